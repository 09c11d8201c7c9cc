/*
 * Launches the app the way the launcher does and checks the home screen, Admin_page1. It checks
 * the Home.html asset page, the spinner that sets the page's font size, the screens its four
 * buttons open and the exit question shown on back.
 */
package org.vallefen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.vallefen.AppTestSupport.app;
import static org.vallefen.AppTestSupport.nextStarted;
import static org.vallefen.AppTestSupport.startedClass;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.vallefen.activities.Admin_page1;
import org.vallefen.activities.Forum_1;
import org.vallefen.activities.Hausla_Support_1;
import org.vallefen.activities.Help_Faq;
import org.vallefen.activities.MenuActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void launcherIsTheHomeScreen() throws Exception {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		// startedClass resolves the launch intent to its activity class; asSubclass throws unless
		// that class is Admin_page1 or a subclass of it.
		Admin_page1 home = (Admin_page1) Robolectric.buildActivity(startedClass(launch).asSubclass(Admin_page1.class), launch)
				.setup().get();
		WebView web = (WebView) home.findViewById(R.id.webView1);
		assertEquals("file:///android_asset/pages/Home.html", shadowOf(web).getLastLoadedUrl());

		Spinner spinner = (Spinner) home.findViewById(R.id.spinner);
		int[] dimens = { R.dimen.text_webview_size_small, R.dimen.text_size_small, R.dimen.text_size_normal };
		for (int i = 0; i < 3; i++) {
			spinner.setSelection(i);
			// Idling runs the spinner's selection listener before the font size is read; the
			// dimension is cast to int, which truncates any fraction.
			ShadowLooper.idleMainLooper();
			assertEquals((int) home.getResources().getDimension(dimens[i]), web.getSettings().getDefaultFontSize());
		}

		int[] buttons = { R.id.btn001, R.id.btn002, R.id.btn003, R.id.btn004 };
		Class<?>[] screens = { MenuActivity.class, Hausla_Support_1.class, Help_Faq.class, Forum_1.class };
		for (int i = 0; i < 4; i++) {
			home.findViewById(buttons[i]).performClick();
			// nextStarted takes each started intent off the queue, so each check sees only the
			// intent that its own click started.
			assertEquals(screens[i], startedClass(nextStarted(home)));
		}

		home.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure want to exit?", shadowOf(exit).getMessage().toString());
	}
}
