/*
 * Helpers that drive Robolectric tests. waitUntil idles the main looper and polls a condition, and
 * the toast, popup and Firebase helpers build on it. firebaseValue reads a live path through the
 * same client and URL the app uses.
 */
package org.vallefen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests share: waiting for background work, the overflow popup, the Firebase tree.
 */
public class AppTestSupport {

	public static final String FIREBASE = "https://YOUR_FIREBASE_APP.firebaseio.com/";

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Idles the main looper until the condition holds; fails after ten seconds. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		// Each round first idles the main looper so posted callbacks run, then checks the
		// condition, then sleeps 20 ms. After 10000 ms the assertion fails the test.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			assertTrue("timed out waiting", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits for a toast with the given text. */
	public static void waitForToast(final String text) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Only the latest toast is compared, so an earlier matching toast followed by
				// another does not count.
				return text.equals(toast());
			}
		});
	}

	public static Intent nextStarted(Activity activity) {
		// Takes the next started intent off the shadow's queue, so a second call returns the one
		// after it.
		return shadowOf(activity).getNextStartedActivity();
	}

	public static Class<?> startedClass(Intent intent) throws ClassNotFoundException {
		// An intent without a component throws here.
		return Class.forName(intent.getComponent().getClassName());
	}

	/** Clicks row `position` of a list, as a tap would. */
	public static void clickRow(ListView list, int position) {
		// getView with no recycled view builds a fresh row to pass as the clicked view.
		list.performItemClick(list.getAdapter().getView(position, null, list), position,
				list.getAdapter().getItemId(position));
	}

	/** Taps the overflow icon and returns the list of the popup it shows. */
	public static ListView openOverflow(Activity activity) {
		activity.findViewById(org.vallefen.R.id.overflow).performClick();
		PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return (ListView) popup.getContentView().findViewById(org.vallefen.R.id.mListView);
	}

	/** The value stored at a path of the app's Firebase database, read as the app reads it. */
	public static Object firebaseValue(String path) throws Exception {
		// Slot 0 holds the value and slot 1 marks arrival, since a missing path reads as null and
		// cannot signal completion by itself.
		final Object[] value = { null, null };
		new Firebase(FIREBASE).child(path).addListenerForSingleValueEvent(new ValueEventListener() {
			public void onDataChange(DataSnapshot snapshot) {
				value[0] = snapshot.getValue();
				value[1] = Boolean.TRUE;
			}

			// A cancelled read never sets slot 1, so waitUntil times out.
			public void onCancelled(FirebaseError error) {
			}
		});
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return value[1] != null;
			}
		});
		return value[0];
	}

	public static boolean shown(View view) {
		return view != null && view.getVisibility() == View.VISIBLE;
	}
}
