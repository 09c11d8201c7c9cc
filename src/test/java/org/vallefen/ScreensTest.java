/*
 * Opens single screens from the menu, the drawer or the settings and checks what they show and
 * compute. The checks cover page titles and bundled pages, saved notes, FAQ lists built from
 * string arrays, calculator results, the saved language and the map search address. Each step
 * takes the intent a tap started through nextStarted and hands it to open, which builds the named
 * activity from that intent. Saved preferences outlive the activities within a test, and the note
 * and language checks depend on that.
 */
package org.vallefen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.vallefen.AppTestSupport.app;
import static org.vallefen.AppTestSupport.clickRow;
import static org.vallefen.AppTestSupport.nextStarted;
import static org.vallefen.AppTestSupport.openOverflow;
import static org.vallefen.AppTestSupport.startedClass;
import static org.vallefen.AppTestSupport.toast;

import android.app.Activity;
import android.content.Intent;
import android.preference.ListPreference;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.vallefen.activities.Admin_page1;
import org.vallefen.activities.DoctorQuestion;
import org.vallefen.activities.Help_Faq;
import org.vallefen.activities.LangSetting;
import org.vallefen.activities.MenuActivity;
import org.vallefen.activities.Question2BaskdDoctor;
import org.vallefen.activities.UserSettingActivity;
import org.vallefen.misc.MySharedPreference;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** Builds the screen an intent the app started names, from that intent. */
	static Activity open(Intent in) throws Exception {
		// startedClass names the class to build; passing the intent to buildActivity lets the new
		// screen read the extras the tap put into it.
		return Robolectric.buildActivity(startedClass(in).asSubclass(Activity.class), in).setup().get();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		// Searching from the decor view finds an id anywhere in the window's layout.
		return text(a.getWindow().getDecorView(), id);
	}

	static Activity menu() {
		return Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	@Test
	public void drawerEntriesSixToEightShowTheirPages() throws Exception {
		String[] titles = { "Communicating with Family", "Emotional Factor", "Prevention" };
		String[] pages = { "communicating", "emotional", "prevention" };
		for (int i = 0; i < 3; i++) {
			// A fresh menu on each pass keeps nextStarted from returning an earlier row's intent.
			Activity menu = menu();
			clickRow((ListView) menu.findViewById(R.id.drawer_list), 6 + i);
			Activity page = open(nextStarted(menu));
			assertEquals(titles[i], text(page, R.id.title_act));
			String url = "file:///android_asset/pages/" + pages[i] + ".html";
			assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
			// substring(22) drops the 22 characters before pages/, leaving a path such as
			// pages/emotional.html. open throws IOException if that asset is not bundled.
			app().getAssets().open(url.substring(22)).close(); // the page is bundled
		}
	}

	@Test
	public void savedNoteIsShownNextTime() throws Exception {
		Activity menu = menu();
		// Overflow row 1 starts the note screen.
		clickRow(openOverflow(menu), 1);
		Intent in = nextStarted(menu);
		Activity notes = open(in);
		assertEquals("", text(notes, R.id.note));
		((TextView) notes.findViewById(R.id.note)).setText("Ask about diet");
		notes.findViewById(R.id.save).performClick();
		assertEquals("Note Saved", toast());
		// A second screen built from the same intent must show the saved text, so the note
		// outlives the activity that saved it.
		assertEquals("Ask about diet", text(open(in), R.id.note));
	}

	@Test
	public void helpFaqTopicsShowTheirQuestionsAndAnswers() throws Exception {
		Activity faq = Robolectric.buildActivity(Help_Faq.class).setup().get();
		// entries and arrays are parallel. Topic t must show question g of its first array as
		// group g, with answer g of its second array as that group's only child.
		int[] entries = { R.id.text1, R.id.text3, R.id.text4, R.id.text5, R.id.text6, R.id.text7 };
		int[][] arrays = { { R.array.doctor_questions, R.array.doctor_answers },
				{ R.array.diet_questions, R.array.diet_answers },
				{ R.array.beautytips_questions, R.array.beautytips_answers },
				{ R.array.pre_treatment_questions, R.array.pre_treatment_answers },
				{ R.array.during_treatment_questions, R.array.during_treatment_answers },
				{ R.array.after_treatment_questions, R.array.after_treatment_answers } };
		for (int t = 0; t < 6; t++) {
			faq.findViewById(entries[t]).performClick();
			Intent in = nextStarted(faq);
			assertEquals(DoctorQuestion.class, startedClass(in));
			Activity answers = open(in);
			ExpandableListView list = (ExpandableListView) answers.findViewById(R.id.list_id);
			ExpandableListAdapter a = list.getExpandableListAdapter();
			String[] q = app().getResources().getStringArray(arrays[t][0]);
			String[] ans = app().getResources().getStringArray(arrays[t][1]);
			assertEquals(q.length, a.getGroupCount());
			for (int g = 0; g < q.length; g++) {
				// Group and child views are built through the adapter with no view to reuse, just
				// as the list would build them.
				assertEquals(q[g], text(a.getGroupView(g, false, null, list), R.id.heading_item));
				assertEquals(1, a.getChildrenCount(g));
				assertEquals(ans[g], text(a.getChildView(g, 0, true, null, list), R.id.child_item));
			}
			// Each answer screen's home icon must start Admin_page1.
			answers.findViewById(R.id.home_icon1).performClick();
			assertEquals(Admin_page1.class, startedClass(nextStarted(answers)));
		}
		// text2 opens a plain list of questions_to_ask instead of the expandable
		// question-and-answer screen.
		faq.findViewById(R.id.text2).performClick();
		Intent in = nextStarted(faq);
		assertEquals(Question2BaskdDoctor.class, startedClass(in));
		ListView list = (ListView) open(in).findViewById(R.id.list);
		String[] q = app().getResources().getStringArray(R.array.questions_to_ask);
		assertEquals(q.length, list.getCount());
		for (int i = 0; i < q.length; i++)
			assertEquals(q[i], list.getItemAtPosition(i));
	}

	@Test
	public void healthToolsCalculate() throws Exception {
		Activity tools = menu();
		tools.findViewById(R.id.btn11).performClick();
		tools = open(nextStarted(tools));
		int[] buttons = { R.id.bmi, R.id.bmi, R.id.bsa, R.id.bsa };
		// Each case is weight, height and result. The results equal weight over height in metres
		// squared, and √(height × weight / 3600), both to two places. For example, 70 / 1.75² =
		// 22.857 → 22.86, 90 / 1.8² = 27.778 → 27.78, √(175 × 70 / 3600) = 1.845 → 1.84, and √(180
		// × 90 / 3600) = 2.121 → 2.12.
		String[][] cases = { { "70", "175", "22.86" }, { "90", "180", "27.78" }, { "70", "175", "1.84" },
				{ "90", "180", "2.12" } };
		// After the loop, calc holds the last calculator, the second BSA screen, which the
		// empty-height check reuses.
		Activity calc = null;
		for (int i = 0; i < 4; i++) {
			tools.findViewById(buttons[i]).performClick();
			calc = open(nextStarted(tools));
			((TextView) calc.findViewById(R.id.weight)).setText(cases[i][0]);
			((TextView) calc.findViewById(R.id.height)).setText(cases[i][1]);
			calc.findViewById(R.id.calculate).performClick();
			assertEquals(cases[i][2], text(calc, R.id.result));
		}
		((TextView) calc.findViewById(R.id.height)).setText("");
		calc.findViewById(R.id.calculate).performClick();
		assertEquals("Please enter weight and height", toast());
		tools.findViewById(R.id.caloric).performClick();
		Activity cal = open(nextStarted(tools));
		// Each row is weight, height, age and the expected figure to one decimal. Row 0 runs with
		// male checked and row 1 with female.
		String[][] sexes = { { "70", "68", "30", "1161.7" }, { "130", "64", "30", "1380.3" } };
		int[] radios = { R.id.male, R.id.female };
		for (int i = 0; i < 2; i++) {
			((RadioButton) cal.findViewById(radios[i])).setChecked(true);
			int[] fields = { R.id.weight, R.id.height, R.id.age };
			for (int f = 0; f < 3; f++)
				((TextView) cal.findViewById(fields[f])).setText(sexes[i][f]);
			cal.findViewById(R.id.calculate_calori).performClick();
			// The result view must be visible after a calculation.
			assertEquals(View.VISIBLE, cal.findViewById(R.id.result).getVisibility());
			assertEquals(sexes[i][3], text(cal, R.id.result));
		}
		((TextView) cal.findViewById(R.id.age)).setText("");
		cal.findViewById(R.id.calculate_calori).performClick();
		assertEquals("Please enter weight, height and age", toast());
	}

	@Test
	@SuppressWarnings("deprecation")
	public void settingsLanguageIsTheOneTheScreensRead() throws Exception {
		Activity lang = Robolectric.buildActivity(LangSetting.class).setup().get();
		lang.findViewById(R.id.upgrade).performClick();
		Intent in = nextStarted(lang);
		assertEquals(UserSettingActivity.class, startedClass(in));
		clickRow(((UserSettingActivity) open(in)).getListView(), 0);
		// Idling lets the preference's list dialog appear before the item click, and lets the
		// choice be saved after it.
		ShadowLooper.idleMainLooper();
		// Item 1 is the second language entry. After it, the saved language must read HINDI and a
		// new menu must show the registration label in that language.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowLooper.idleMainLooper();
		assertEquals("HINDI", new MySharedPreference(app()).getAll().getLang());
		assertEquals("MkDVj iathdj.k", text(menu(), R.id.dr_reg));

		// After the change button, a settings screen built from the same intent must find the lang
		// preference set to ENGLISH.
		lang.findViewById(R.id.change).performClick();
		ListPreference pref = (ListPreference) ((UserSettingActivity) open(in)).findPreference("lang");
		assertEquals("ENGLISH", pref.getValue());
	}

	@Test
	public void mapSearchLoadsTheTypedPlace() throws Exception {
		Activity menu = menu();
		menu.findViewById(R.id.btn12).performClick();
		Activity map = open(nextStarted(menu));
		WebView web = (WebView) map.findViewById(R.id.mapview);
		TextView place = (TextView) map.findViewById(R.id.place);
		place.setText("New Delhi");
		map.findViewById(R.id.search).performClick();
		// The typed place is appended to the search address with its space encoded as %20.
		assertEquals("https://www.google.co.in/maps?q=New%20Delhi", shadowOf(web).getLastLoadedUrl());
		// Whitespace-only input must raise a toast and leave the last loaded address unchanged.
		place.setText("  ");
		map.findViewById(R.id.search).performClick();
		assertEquals("Please enter a place", toast());
		assertEquals("https://www.google.co.in/maps?q=New%20Delhi", shadowOf(web).getLastLoadedUrl());
	}
}
