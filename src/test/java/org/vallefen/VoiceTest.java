/*
 * Checks the main menu's voice command. The microphone tap asks for speech recognition, the test
 * answers with a list of phrases, and tapping each phrase in the dialog must start the matching
 * screen or nothing. The chat phrase is checked again for each signed-in role. With no network,
 * the tap must start nothing and show the network message.
 */
package org.vallefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.vallefen.AppTestSupport.app;
import static org.vallefen.AppTestSupport.clickRow;
import static org.vallefen.AppTestSupport.nextStarted;
import static org.vallefen.AppTestSupport.startedClass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.vallefen.activities.MenuActivity;
import org.vallefen.misc.MySharedPreference;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

	/** The screen an intent opens, with the page number or url it carries. */
	static String seen(Intent in) throws Exception {
		if (in == null)
			return null;
		// url wins over pageNo when both are present. With neither, only the class name is
		// returned, as in "HealthTools" versus "AboutDetail 1".
		String extra = in.hasExtra("url") ? in.getStringExtra("url") : in.getStringExtra("pageNo");
		return startedClass(in).getSimpleName() + (extra == null ? "" : " " + extra);
	}

	/** Taps the microphone, plays the recognizer hearing the phrases, returns the matches list. */
	static ListView speak(Activity menu, String... phrases) {
		menu.findViewById(R.id.btn001).performClick();
		Intent asked = shadowOf(menu).getNextStartedActivityForResult().intent;
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
		// Clearing the queued recognizer request keeps nextStarted from returning it in place of
		// the screen a phrase starts.
		shadowOf(menu).clearNextStartedActivities();
		shadowOf(menu).receiveResult(asked, Activity.RESULT_OK, new Intent()
				.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrases))));
		// The matches dialog is the latest one shown, and its list must hold one row per phrase in
		// the given order.
		return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
	}

	@Test
	public void spokenPhraseOpensItsScreen() throws Exception {
		// Each case pairs a phrase with the seen string it must give; Hello must start nothing.
		String[][] cases = { { "About Us", "AboutDetail 1" }, { "Help", "AboutDetail 2" },
				{ "Cancer", "AboutDetail 3" }, { "Patient", "PatientRegistration" }, { "Doctor", "DoctorRegistration" },
				{ "Emergency", "LinkedClass file:///android_asset/pages/emergency.html" },
				{ "Connect Us", "LinkedClass https://www.facebook.com/examplefoundation" },
				{ "health tools", "HealthTools" }, { "Chat", "LoginActivity" }, { "Hello", null } };
		String[] phrases = new String[cases.length];
		for (int i = 0; i < cases.length; i++)
			phrases[i] = cases[i][0];
		Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		ListView list = speak(menu, phrases);
		assertEquals(cases.length, list.getCount());
		for (int i = 0; i < cases.length; i++) {
			assertEquals(cases[i][0], ((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
			clickRow(list, i);
			assertEquals(cases[i][0], cases[i][1], seen(nextStarted(menu)));
			// A second nextStarted must be null, so each row starts at most one screen.
			assertNull(nextStarted(menu));
		}

		String[][] roles = { { "Doctor", "PatientContacts" }, { "Patient", "DoctorContacts" } };
		for (String[] role : roles) {
			// The id is "98" plus nanoTime modulo 10^8, a new user on each pass. A Doctor then
			// expects PatientContacts and a Patient expects DoctorContacts.
			new MySharedPreference(app()).setLoginUser("98" + System.nanoTime() % 100000000, role[0], "N", "");
			clickRow(speak(menu, "Chat"), 0);
			assertEquals(role[1], seen(nextStarted(menu)));
		}

		// With no active network, the microphone tap must show the network dialog instead of
		// asking for speech.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		menu.findViewById(R.id.btn001).performClick();
		assertNull(nextStarted(menu));
		assertEquals("Please check your network connection",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
