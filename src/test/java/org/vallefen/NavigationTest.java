/*
 * Checks, for every screen in SCREENS, that each row of the side drawer and of the three-row
 * overflow menu starts the expected activity with the expected extras. A Patient is signed in
 * before each test so that the contact screens can start. Rows are clicked one at a time, and each
 * started intent is taken with nextStarted before the next click, so each assertion sees only that
 * row's intent.
 */
package org.vallefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.vallefen.AppTestSupport.app;
import static org.vallefen.AppTestSupport.clickRow;
import static org.vallefen.AppTestSupport.nextStarted;
import static org.vallefen.AppTestSupport.openOverflow;
import static org.vallefen.AppTestSupport.startedClass;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.vallefen.activities.*;
import org.vallefen.misc.MySharedPreference;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/**
	 * Entry row-1 is the activity that drawer row must start. Row 0 of the 13-entry drawer is
	 * never clicked in the loop below.
	 */
	static final Class<?>[] ROWS = { AboutDetail.class, AboutDetail.class, AboutDetail.class, PatientRegistration.class,
			DoctorRegistration.class, EmotionalFactor.class, EmotionalFactor.class, Prevention.class, BenefitFromApp.class,
			BenefitFromApp.class, HealthWellness.class, HelpMe.class };
	// Hausla_Support_1's own switch: rows 7 to 10 open linked pages, 11 the health tools.
	static final Class<?>[] HAUSLA_ROWS = { AboutDetail.class, AboutDetail.class, AboutDetail.class,
			PatientRegistration.class, DoctorRegistration.class, EmotionalFactor.class, LinkedClass.class, LinkedClass.class,
			LinkedClass.class, LinkedClass.class, HealthTools.class, HelpMe.class };
	/**
	 * Every screen listed here must carry both a 13-entry drawer and the overflow menu.
	 */
	static final Class<?>[] SCREENS = { Admin_page1.class, MenuActivity.class, Forum_1.class, Hausla_Support_1.class,
			Help_Faq.class, HealthWellness.class, BenefitFromApp.class, DoctorContacts.class, PatientContacts.class,
			PatientRegistration.class, DoctorRegistration.class, Face_to_Reg.class, HelpGuide_1.class };

	@Before
	public void login() {
		// The contact screens need a signed-in user.
		new MySharedPreference(app()).setLoginUser("9" + System.nanoTime() % 1000000000L, "Patient", "Asha", "");
	}

	/**
	 * asSubclass throws ClassCastException when a listed class is not an Activity, which fails the
	 * test at once.
	 */
	static Activity start(Class<?> screen) {
		return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
	}

	@Test
	public void drawerRowsOpenTheirScreens() throws Exception {
		for (Class<?> screen : SCREENS) {
			Activity activity = start(screen);
			ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
			assertEquals(screen.getSimpleName(), 13, drawer.getAdapter().getCount());
			// The table is later compared by reference: rows == ROWS holds for every screen except
			// Hausla_Support_1.
			Class<?>[] rows = screen == Hausla_Support_1.class ? HAUSLA_ROWS : ROWS;
			for (int row = 1; row <= 12; row++) {
				clickRow(drawer, row);
				Intent started = nextStarted(activity);
				String at = screen.getSimpleName() + " row " + row;
				assertEquals(at, rows[row - 1], startedClass(started));
				// Rows 1 to 3 pass pageNo "1" to "3", row 6 passes CWF, and row 9 passes
				// healthTools only from the shared table. Every other row must carry none of
				// these; for example, row 7 reaches EmotionalFactor without CWF.
				assertEquals(at, row <= 3 ? "" + row : null, started.getStringExtra("pageNo"));
				assertEquals(at, row == 6 ? "CWF" : null, started.getStringExtra("CWF"));
				assertEquals(at, row == 9 && rows == ROWS ? "healthTools" : null, started.getStringExtra("healthTools"));
			}
		}

		// HelpGuide1's drawer has no header: its rows 0 to 3 are the first four entries, row 0 the about page.
		Activity guide = start(HelpGuide1.class);
		ListView drawer = (ListView) guide.findViewById(R.id.drawer_list);
		for (int row = 0; row < 4; row++) {
			clickRow(drawer, row);
			Intent started = nextStarted(guide);
			assertEquals(ROWS[row], startedClass(started));
			// Rows here count from 0, so pageNo is row + 1: row 0 carries "1" and row 3 carries
			// none.
			assertEquals(row < 3 ? "" + (row + 1) : null, started.getStringExtra("pageNo"));
		}
	}

	@Test
	public void overflowRowsOpenSettingsNoteAndFeedback() throws Exception {
		Class<?>[] targets = { LangSetting.class, MakeNotes.class, Feedback.class };
		String[] labels = { "Settings", "Make Note", "FeedBack" };
		for (int s = 0; s < SCREENS.length; s++) {
			Activity activity = start(SCREENS[s]);
			for (int row = 0; row < 3; row++) {
				// The overflow is opened again for every row because clicking a row must close it,
				// as the popup check below requires.
				ListView menu = openOverflow(activity);
				String at = SCREENS[s].getSimpleName() + " row " + row;
				assertEquals(at, 3, menu.getAdapter().getCount());
				// Labels are compared by exact spelling and position, for example FeedBack at row
				// 2.
				assertEquals(at, labels[row], menu.getAdapter().getItem(row));
				clickRow(menu, row);
				assertEquals(at, targets[row], startedClass(nextStarted(activity)));
				assertFalse(at, shadowOf(app()).getLatestPopupWindow().isShowing());
			}
		}
	}
}
