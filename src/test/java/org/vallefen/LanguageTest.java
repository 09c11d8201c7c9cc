/*
 * Tests switching the display language. choose goes from the menu overflow's Settings row to
 * LangSetting, picks the spinner item and builds the MenuActivity that it restarts. The test first
 * records the typefaces of a dashboard label, a drawer row and an overflow row on the English
 * menu. After switching to HINDI the texts and typefaces must differ from those, and after
 * switching back to ENGLISH they must be the same again.
 */
package org.vallefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.vallefen.AppTestSupport.app;
import static org.vallefen.AppTestSupport.clickRow;
import static org.vallefen.AppTestSupport.nextStarted;
import static org.vallefen.AppTestSupport.openOverflow;
import static org.vallefen.AppTestSupport.startedClass;
import static org.vallefen.AppTestSupport.toast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.vallefen.activities.HelpMe;
import org.vallefen.activities.LangSetting;
import org.vallefen.activities.MenuActivity;
import org.vallefen.misc.MySharedPreference;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

	/**
	 * Expected texts of drawer rows 1 to 12, in order, compared as exact strings.
	 */
	static final String[] HINDI = { "Lusg ds ckjs esa", "gsYi xkbM", "dSalj ds y{k.k", "jksxh iathdj.k", "MkDVj iathdj.k",
			"ckrphr", "bejtsalh", "gekjs lkFk tqMsa", "Cyk\u00a1x", "csolkbV", "midj.k", "gsYi eh" };

	/** Settings in the menu's overflow, then the language chosen in LangSetting; returns the menu it opens. */
	static Activity choose(Activity menu, String lang) throws Exception {
		clickRow(openOverflow(menu), 0);
		Intent settings = nextStarted(menu);
		assertEquals(LangSetting.class, startedClass(settings));
		Activity setting = Robolectric.buildActivity(LangSetting.class, settings).setup().get();
		Spinner spinner = (Spinner) setting.findViewById(R.id.spinner);
		// Selects the last item that equals lang; if none does, the selection stays and the toast
		// check below fails.
		for (int i = 0; i < spinner.getCount(); i++)
			if (lang.equals(spinner.getItemAtPosition(i)))
				spinner.setSelection(i);
		setting.findViewById(R.id.change).performClick();
		// The toast and the stored language are checked before the restarted menu is followed.
		assertEquals(lang + " Selected", toast());
		assertEquals(lang, new MySharedPreference(app()).getAll().getLang());
		Intent next = nextStarted(setting);
		assertEquals(MenuActivity.class, startedClass(next));
		return Robolectric.buildActivity(MenuActivity.class, next).setup().get();
	}

	static TextView row(ListView list, int position) {
		// Each call builds a fresh view with no convertView, so its text and typeface reflect the
		// current language.
		return (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.items);
	}

	@Test
	public void hindiLabelsInTheirFontThenEnglishAgain() throws Exception {
		Activity english = Robolectric.buildActivity(MenuActivity.class).setup().get();
		TextView drReg = (TextView) english.findViewById(R.id.dr_reg);
		Typeface labelFace = drReg.getTypeface();
		Typeface rowFace = row((ListView) english.findViewById(R.id.drawer_list), 1).getTypeface();
		Typeface menuFace = row(openOverflow(english), 0).getTypeface();

		Activity hindi = choose(english, "HINDI");
		drReg = (TextView) hindi.findViewById(R.id.dr_reg);
		assertEquals("MkDVj iathdj.k", drReg.getText().toString());
		assertNotEquals(labelFace, drReg.getTypeface());
		assertEquals("gsYi eh", ((TextView) hindi.findViewById(R.id.help_me)).getText().toString());
		ListView drawer = (ListView) hindi.findViewById(R.id.drawer_list);
		// 13 rows: the header plus the 12 labelled rows.
		assertEquals(13, drawer.getCount());
		for (int i = 0; i < 12; i++) {
			assertEquals(HINDI[i], row(drawer, i + 1).getText().toString());
			assertNotEquals(rowFace, row(drawer, i + 1).getTypeface());
		}
		// The last row still opens HelpMe in Hindi.
		clickRow(drawer, 12);
		assertEquals(HelpMe.class, startedClass(nextStarted(hindi)));
		ListView menu = openOverflow(hindi);
		String[] labels = { "lsfVax", "uksV cuk;sa", "QhMcSd" };
		for (int i = 0; i < 3; i++) {
			assertEquals(labels[i], row(menu, i).getText().toString());
			assertNotEquals(menuFace, row(menu, i).getTypeface());
		}

		Activity back = choose(hindi, "ENGLISH");
		drReg = (TextView) back.findViewById(R.id.dr_reg);
		assertEquals("Doctor Registration", drReg.getText().toString());
		// Back in English, the dashboard label, drawer row and overflow row must again have the
		// typefaces recorded at the start.
		assertEquals(labelFace, drReg.getTypeface());
		drawer = (ListView) back.findViewById(R.id.drawer_list);
		assertEquals("Initial Confusion", row(drawer, 1).getText().toString());
		assertEquals("Help Me", row(drawer, 12).getText().toString());
		assertEquals(rowFace, row(drawer, 1).getTypeface());
		menu = openOverflow(back);
		assertEquals("Settings", row(menu, 0).getText().toString());
		assertEquals(menuFace, row(menu, 0).getTypeface());
	}
}
