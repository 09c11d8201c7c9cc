/*
 * Tests the Feedback screen, reached through the menu's overflow, against the local AppServer. A
 * filled form is posted and the line it produces is then looked for in the server's outbox file. A
 * form with any empty or blank field sends nothing, and a stopped server leads to the retry
 * dialog. start() runs both before and after each test, so a test that stops the server leaves it
 * running again for the next one.
 */
package org.vallefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.vallefen.AppTestSupport.clickRow;
import static org.vallefen.AppTestSupport.nextStarted;
import static org.vallefen.AppTestSupport.openOverflow;
import static org.vallefen.AppTestSupport.toast;
import static org.vallefen.AppTestSupport.waitForToast;
import static org.vallefen.AppTestSupport.waitUntil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;

import appserver.AppServer;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.vallefen.activities.Feedback;
import org.vallefen.activities.MenuActivity;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	/**
	 * In the order send fills them: name, email, message.
	 */
	static final int[] FIELDS = { R.id.name, R.id.email, R.id.feedback };

	@Before
	@After
	public void start() {
		AppServer.start();
	}

	/** The Feedback screen as the menu's overflow opens it. */
	static Activity open() throws Exception {
		Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// Overflow row 2 is the one that starts Feedback.
		clickRow(openOverflow(menu), 2);
		return Robolectric.buildActivity(Feedback.class, nextStarted(menu)).setup().get();
	}

	static void send(Activity feedback, String... values) {
		// Needs at least three values; with fewer, values[i] throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < 3; i++)
			((EditText) feedback.findViewById(FIELDS[i])).setText(values[i]);
		feedback.findViewById(R.id.Send).performClick();
	}

	static String outbox() throws Exception {
		// Reads the whole outbox; earlier sends stay in it, which is why tests check with contains
		// and a unique word.
		return new String(Files.readAllBytes(AppServer.start().outbox()), "UTF-8");
	}

	@Test
	public void filledFormReachesTheServerAndTheReplyIsShown() throws Exception {
		String word = "tired-" + System.nanoTime();
		send(open(), "Asha", "asha@mail.example", "I feel " + word);
		waitForToast("Thank you Asha, your feedback was sent");
		assertTrue(outbox().contains("Name: Asha, Email: asha@mail.example, Message: I feel " + word + "\n"));
		// The "Sending" dialog must be closed once the reply has arrived.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void emptyOrBlankFieldSendsNothing() throws Exception {
		Activity feedback = open();
		for (int blank = 0; blank < 3; blank++) {
			String[] values = { "Asha", "asha@mail.example", "hello" };
			// Position 0 gets an empty string and the others three spaces, so both empty and
			// whitespace-only fields are covered, one field at a time, on the same screen.
			values[blank] = blank == 0 ? "" : "   ";
			send(feedback, values);
			assertEquals("Please Enter All Fields", toast());
			// A request would have shown the "Sending" dialog.
			assertNull(ShadowDialog.getLatestDialog());
		}
	}

	@Test
	public void noAnswerGivesTheRetryDialog() throws Exception {
		Activity feedback = open();
		// The server is stopped only after the screen is built, so it is the send itself that gets
		// no answer.
		AppServer.stop();
		send(feedback, "Asha", "asha@mail.example", "hello");
		// The retry dialog comes up and the "Sending" dialog, which the user cannot cancel, goes.
		waitUntil(() -> {
			boolean sending = false;
			for (Dialog dialog : ShadowDialog.getShownDialogs())
				sending |= dialog instanceof ProgressDialog && dialog.isShowing();
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			return !sending && alert != null && alert.isShowing();
		});
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		// Either retry message is accepted; the message text is passed to assertTrue so a failure
		// reports it.
		assertTrue(message, message.equals("Please Retry") || message.equals("Error During Slow Network\n Please Retry "));
		assertFalse(feedback.isFinishing());
	}
}
