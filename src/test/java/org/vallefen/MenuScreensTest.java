/*
 * Taps the buttons of the main menu, the forum screen and the health tools screen, and checks
 * which screen each tap starts. It uses the click, what, open, offline and dialog helpers of
 * InfoScreensTest. Each tap yields the started intent, and what turns it into a short string that
 * must equal an entry of a parallel expected array. Buttons that need a network are tapped again
 * after offline: then no intent may start and the dialog must carry OFFLINE.
 */
package org.vallefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.vallefen.AppTestSupport.app;
import static org.vallefen.AppTestSupport.startedClass;
import static org.vallefen.InfoScreensTest.click;
import static org.vallefen.InfoScreensTest.dialog;
import static org.vallefen.InfoScreensTest.offline;
import static org.vallefen.InfoScreensTest.open;
import static org.vallefen.InfoScreensTest.text;
import static org.vallefen.InfoScreensTest.what;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.vallefen.activities.DoctorContacts;
import org.vallefen.activities.Face_to_registration_1;
import org.vallefen.activities.Forum_1;
import org.vallefen.activities.LoginActivity;
import org.vallefen.activities.MenuActivity;
import org.vallefen.activities.PatientContacts;
import org.vallefen.misc.MySharedPreference;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	/**
	 * The message the network dialog must show when an online-only button is tapped offline.
	 */
	static final String OFFLINE = "Please check your network connection";

	/** The chat button: login when no one is signed in, else the other side's contact list. */
	static void chatOpensLoginOrContactsByRole(Activity screen, int button) throws Exception {
		// The signed-out case runs first because each later pass saves a user and nothing here
		// signs it out, so reordering would lose the LoginActivity check. A Doctor then expects
		// PatientContacts and a Patient expects DoctorContacts.
		String[] roles = { null, "Doctor", "Patient" };
		Class<?>[] screens = { LoginActivity.class, PatientContacts.class, DoctorContacts.class };
		for (int i = 0; i < 3; i++) {
			// The user id is "9" plus nanoTime modulo 10^9, so it is at most ten characters: a
			// remainder of 678901234 gives "9678901234". It is new for each role.
			if (roles[i] != null)
				new MySharedPreference(app()).setLoginUser("9" + System.nanoTime() % 1000000000L, roles[i], "N", "");
			assertEquals(screens[i], startedClass(click(screen, button)));
		}
	}

	@Test
	public void menuButtonsOpenTheirScreens() throws Exception {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// buttons and screens are parallel: entry i of one is the tap and entry i of the other is
		// what it must start. A LinkedClass entry also carries the page address and title. btn6 is
		// left out because its target depends on the signed-in role.
		int[] buttons = { R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10,
				R.id.btn11, R.id.btn12 };
		String[] screens = { "HelpGuide_1", "AboutDetail", "PatientRegistration", "DoctorRegistration",
				"LinkedClass file:///android_asset/pages/emergency.html Emergency",
				"LinkedClass https://www.facebook.com/examplefoundation Connect to Us",
				"LinkedClass http://www.foundation.example/#!blog/z7o2a Blogging",
				"LinkedClass http://www.foundation.example Foundation Website", "HealthTools",
				"MainMapSearchActivity" };
		for (int i = 0; i < buttons.length; i++) {
			Intent in = click(menu, buttons[i]);
			assertEquals(screens[i], what(in));
			// Building the started screen from its intent and finding it not finishing shows that
			// the screen accepts what the menu sends.
			assertFalse(screens[i], open(in).isFinishing());
		}
		chatOpensLoginOrContactsByRole(menu, R.id.btn6);
		offline();
		// After offline, btn12, which opens the map search, must start nothing and must raise the
		// network dialog instead.
		assertNull(click(menu, R.id.btn12));
		assertEquals(OFFLINE, dialog());
	}

	@Test
	public void forumOpensChatHelplineFaceToFaceAndItsPagesOnlyOnline() throws Exception {
		Forum_1 forum = Robolectric.buildActivity(Forum_1.class).setup().get();
		chatOpensLoginOrContactsByRole(forum, R.id.btn006);
		int[] buttons = { R.id.btn007, R.id.btn008, R.id.btn009, R.id.btn0010 };
		// Parallel to buttons. Only the last two entries are checked again offline below.
		String[] started = { "DIAL tel:1800-555-0100", "Face_to_Reg",
				"VIEW https://www.facebook.com/sample.foundation.page",
				"LinkedClass http://www.foundation.example/#!blog/z7o2a Blogging" };
		for (int i = 0; i < 4; i++)
			assertEquals(started[i], what(click(forum, buttons[i])));
		offline();
		for (int id : new int[] { R.id.btn009, R.id.btn0010 }) {
			assertNull(click(forum, id));
			assertEquals(OFFLINE, dialog());
		}
	}

	@Test
	public void faceToFaceScreensOpen() throws Exception {
		Forum_1 forum = Robolectric.buildActivity(Forum_1.class).setup().get();
		// The face-to-face screen is reached through the forum tap so that it gets the intent the
		// app builds, while the thank-you screen is built directly.
		Activity reg = open(click(forum, R.id.btn008));
		Activity thanks = Robolectric.buildActivity(Face_to_registration_1.class).setup().get();
		String[] says = { "Face to face meetings", "Thank you for registering" };
		Activity[] screens = { reg, thanks };
		for (int i = 0; i < 2; i++) {
			ArrayList<View> found = new ArrayList<View>();
			// findViewsWithText matches views whose text contains the phrase, ignoring case, so
			// one match means the phrase appears exactly once on screen.
			screens[i].getWindow().getDecorView().findViewsWithText(found, says[i], View.FIND_VIEWS_WITH_TEXT);
			assertEquals(1, found.size());
		}
	}

	@Test
	public void healthToolsOpensItsThreeCalculatorsUnderAHindiTitle() throws Exception {
		// The language is saved before the menu is built, so the menu and the tools screen it
		// opens both read HINDI from the start.
		new MySharedPreference(app()).setLang("HINDI");
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		Activity tools = open(click(menu, R.id.btn11));
		assertEquals("midj.k", text(tools, R.id.title_act));
		int[] buttons = { R.id.bmi, R.id.bsa, R.id.caloric };
		String[] screens = { "BMICalculator", "BSACalculator", "CaloricCounter" };
		for (int i = 0; i < 3; i++)
			assertEquals(screens[i], what(click(tools, buttons[i])));
	}
}
