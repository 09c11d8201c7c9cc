/*
 * Runs the app as it looks at launch. The server is started, and the package's launch intent is
 * resolved to its activity class. That activity is built and set up with the intent, and its
 * window's visible text and loaded pages are printed depth-first.
 */
package org.vallefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start: `mvn -q test -Dtest=StartApp`. Starts the app-server stand-in, launches the
 * manifest's launcher activity under Robolectric and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		AppServer server = AppServer.start();
		System.out.println("App server stand-in on port 80, folder " + server.root());
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry, and its component names the
		// class to build.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Idling runs work posted during setup, so the printed screen is the settled one.
		ShadowLooper.idleMainLooper();
		System.out.println("Screen: " + activity.getClass().getName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Returning here skips a hidden view together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof WebView)
			System.out.println("  page: " + shadowOf((WebView) view).getLastLoadedUrl());
		else if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
