/*
 * Robolectric tests for the contact lists, the one-to-one chat screen, documents sent in chat and
 * message notifications, run against the local AppServer and the Firebase reference at
 * AppTestSupport.FIREBASE. Each test writes users straight under the "Doctor" or "users" node,
 * puts their photo in the server's images folder and signs a user in through MySharedPreference.
 * It then builds activities and polls with waitUntil until the asynchronous loads settle. register
 * supplies the mobiles that checkRow looks up: rowOf finds the row by name, waitForPicture waits
 * for its photo, and the tap's intent is checked. chat, send, messages and checkMessage drive
 * UserActivity the same way from both sides of a conversation.
 */
package org.vallefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.vallefen.AppTestSupport.app;
import static org.vallefen.AppTestSupport.clickRow;
import static org.vallefen.AppTestSupport.nextStarted;
import static org.vallefen.AppTestSupport.shown;
import static org.vallefen.AppTestSupport.waitForToast;
import static org.vallefen.AppTestSupport.waitUntil;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import appserver.AppServer;

import com.firebase.client.Firebase;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.vallefen.activities.DoctorContacts;
import org.vallefen.activities.PatientContacts;
import org.vallefen.activities.ReportPreview;
import org.vallefen.activities.UserActivity;
import org.vallefen.misc.MySharedPreference;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	/**
	 * The server's images folder, set again before every test; photos and documents are written
	 * here so the app's image loader can fetch them.
	 */
	Path images;

	@Before
	public void startServer() throws Exception {
		// Runs before each test, so every test has the server running and a fresh path to its
		// images folder.
		images = AppServer.start().root().resolve("android/images");
	}

	static void signIn(String mobile, String role, String name) {
		// Writes the login that the contact and chat screens read; the image is always name +
		// ".png", matching what register stores.
		new MySharedPreference(app()).setLoginUser(mobile, role, name, name + ".png");
	}

	static String number() {
		// Keeps the last ten decimal digits of nanoTime, e.g. 1234567890123 % 10000000000 =
		// 4567890123, so each call gives a new mobile-like key; with leading zeros dropped it may
		// be shorter than ten digits.
		return String.valueOf(System.nanoTime() % 10000000000L);
	}

	/** Stores a user as the registrations do, with a photo on the server; returns the mobile. */
	String register(String node, String name) throws Exception {
		String mobile = number();
		Map<String, Object> user = new HashMap<>();
		user.put("Mobile", mobile);
		user.put("Password", "secret");
		user.put("Name", name);
		user.put("Image", name + ".png");
		// Doctors get role "1" and everyone else "0", the same coding LoginTest uses.
		user.put("Role", node.equals("Doctor") ? "1" : "0");
		user.put("Hospital", "City Hospital");
		// Written without waiting for completion; the screens under test pick the user up later,
		// which is why rowOf polls.
		new Firebase(AppTestSupport.FIREBASE).child(node).child(mobile).setValue(user);
		// Real PNG bytes, so the loader can decode a bitmap that waitForPicture accepts.
		Files.write(images.resolve(name + ".png"), RegistrationTest.PNG);
		return mobile;
	}

	/** Waits until the list has a row showing the name; returns its position. */
	static int rowOf(final ListView list, final String name) throws Exception {
		// A one-element array because the lambda can only capture effectively final locals; -1
		// means no match yet.
		final int[] at = { -1 };
		waitUntil(() -> {
			// The null check covers a list whose adapter is set only after data arrives; if
			// several rows show the name, the last one wins.
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
				if (name.equals(text(list.getAdapter().getView(i, null, list), R.id.tv1)))
					at[0] = i;
			return at[0] >= 0;
		});
		return at[0];
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Waits until the image loader has put the picture from the server (not its stub or failure image) in the view. */
	static void waitForPicture(final ImageView view) throws Exception {
		// A drawable decoded from downloaded bytes reports -1 as its source resource id, while
		// stub and failure images are inflated from resources and so never pass this check.
		waitUntil(() -> view.getDrawable() instanceof BitmapDrawable
				&& shadowOf(view.getDrawable()).getCreatedFromResId() == -1);
	}

	/** Checks a contact row and that tapping it opens the chat with that contact. */
	static void checkRow(Activity screen, String name, String mobile, String second, String myNo) throws Exception {
		// second is the line under the name: the hospital for a doctor row, the patient's own
		// mobile for a patient row; myNo is the signed-in user's mobile, which the chat intent
		// must carry.
		ListView list = (ListView) screen.findViewById(R.id.contact_listview);
		int at = rowOf(list, name);
		View row = list.getAdapter().getView(at, null, list);
		assertEquals(second, text(row, R.id.mobile));
		waitForPicture((ImageView) row.findViewById(R.id.profile_image));
		clickRow(list, at);
		Intent chat = nextStarted(screen);
		assertEquals(UserActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(name, chat.getStringExtra("user"));
		assertEquals(mobile, chat.getStringExtra("num"));
		assertEquals(name + ".png", chat.getStringExtra("image"));
		assertEquals(myNo, chat.getStringExtra("myNo"));
	}

	@Test
	public void contactListsShowTheOtherRole() throws Exception {
		// Names carry a fresh number so rowOf matches only this run's users, even though the nodes
		// keep users from earlier runs.
		String ravi = "Ravi" + number(), asha = "Asha" + number();
		String doctor = register("Doctor", ravi), patient = register("users", asha);
		signIn(patient, "Patient", asha);
		ActivityController<DoctorContacts> doctors = Robolectric.buildActivity(DoctorContacts.class).setup();
		checkRow(doctors.get(), ravi, doctor, "City Hospital", patient);
		ListView list = (ListView) doctors.get().findViewById(R.id.contact_listview);
		ListAdapter shown = list.getAdapter();
		// After the screen is destroyed, a newly registered doctor must not make it replace its
		// list's adapter; assertSame checks that the adapter is still the same object.
		doctors.destroy();
		register("Doctor", "Vik" + number());
		ShadowLooper.idleMainLooper();
		assertSame(shown, list.getAdapter());
		// Signing in as the doctor switches to PatientContacts, where the second line is the
		// patient's mobile.
		signIn(doctor, "Doctor", ravi);
		checkRow(Robolectric.buildActivity(PatientContacts.class).setup().get(), asha, patient, patient, doctor);
	}

	@Test
	public void emptyContactListsSaySoAndClose() throws Exception {
		// Both nodes are cleared so that each contact screen starts with no one to show.
		new Firebase(AppTestSupport.FIREBASE).child("Doctor").setValue(null);
		new Firebase(AppTestSupport.FIREBASE).child("users").setValue(null);
		signIn(number(), "Patient", "Asha");
		Activity list = Robolectric.buildActivity(DoctorContacts.class).setup().get();
		waitForToast("No Doctor Register Yet");
		// An empty list shows its toast and then closes the screen.
		assertTrue(list.isFinishing());
		signIn(number(), "Doctor", "Ravi");
		list = Robolectric.buildActivity(PatientContacts.class).setup().get();
		waitForToast("No Patient Register Yet");
		assertTrue(list.isFinishing());
	}

	/** Opens the chat screen as a contact row does. */
	static UserActivity chat(String myNo, String num, String user) {
		// Carries the same four extras that checkRow expects from a contact tap, so the chat tests
		// skip the contact lists.
		Intent in = new Intent(app(), UserActivity.class).putExtra("user", user).putExtra("num", num)
				.putExtra("image", user + ".png").putExtra("myNo", myNo);
		return Robolectric.buildActivity(UserActivity.class, in).setup().get();
	}

	static ListView messages(UserActivity a, final int count) throws Exception {
		final ListView list = (ListView) a.findViewById(R.id.chat_list);
		// Waits until the row count equals count exactly, so a missing or extra message keeps the
		// condition false.
		waitUntil(() -> list.getAdapter().getCount() == count);
		return list;
	}

	static void send(UserActivity a, String text) {
		((TextView) a.findViewById(R.id.message)).setText(text);
		a.findViewById(R.id.send).performClick();
	}

	static void checkMessage(UserActivity a, int at, String text, boolean own) throws Exception {
		// Always waits for two rows, so it is only called once two messages exist; own messages
		// use bubble_a and are pushed right, the other side's use bubble_b and are pushed left.
		ListView list = messages(a, 2);
		TextView row = (TextView) list.getAdapter().getView(at, null, list).findViewById(R.id.tv_chat);
		assertEquals(text, row.getText().toString());
		assertEquals(own ? R.drawable.bubble_a : R.drawable.bubble_b, shadowOf(row.getBackground()).getCreatedFromResId());
		// The mask drops the vertical gravity bits so that only the horizontal side is compared.
		assertEquals(own ? Gravity.RIGHT : Gravity.LEFT, row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
	}

	@Test
	public void patientAndDoctorChat() throws Exception {
		String patient = number(), doctor = number();
		// Each screen has myNo and num swapped, so both show the same conversation.
		UserActivity p = chat(patient, doctor, "Ravi"), d = chat(doctor, patient, "Asha");
		assertEquals("Ravi", text(p.getWindow().getDecorView(), R.id.title_act));
		send(p, "Hello doctor");
		assertEquals("", text(p.getWindow().getDecorView(), R.id.message));
		send(d, "Hello patient");
		// A message of only spaces must not be sent: the checks below still find exactly two rows.
		send(p, "  ");
		checkMessage(p, 0, "Hello doctor", true);
		checkMessage(p, 1, "Hello patient", false);
		checkMessage(d, 0, "Hello doctor", false);
		checkMessage(d, 1, "Hello patient", true);
	}

	@Test
	public void documentsOpenAndDownload() throws Exception {
		// Gives "D9" plus a nine-digit number from 100000000 to 999999999, e.g. nanoTime %
		// 900000000 = 5 gives "D9100000005_scan.png"; the file is put under documents/ before the
		// name is sent as a message.
		String name = "D9" + (System.nanoTime() % 900000000L + 100000000L) + "_scan.png";
		Files.write(images.resolve("documents/" + name), RegistrationTest.PNG);
		String me = number(), other = number();
		UserActivity p = chat(me, other, "Ravi");
		send(p, name);
		ListView list = messages(p, 1);
		View row = list.getAdapter().getView(0, null, list);
		// A document row hides its text and shows the picture instead.
		assertFalse(shown(row.findViewById(R.id.tv_chat)));
		ImageView doc = (ImageView) row.findViewById(R.id.doc_pic);
		waitForPicture(doc);
		doc.performClick();
		Intent open = nextStarted(p);
		assertEquals(ReportPreview.class.getName(), open.getComponent().getClassName());
		assertEquals(name, open.getStringExtra("name"));
		send(p, "Did you see the scan?");
		// checkMessage waits for two rows here: the document and this text.
		checkMessage(p, 1, "Did you see the scan?", true);
		// The other side sends the same document, so p's list grows to three rows.
		send(chat(other, me, "Asha"), name);
		list = messages(p, 3);
		View own = list.getAdapter().getView(0, null, list).findViewById(R.id.doc_pic);
		// Row 2, the other side's document, is rendered after row 0's view has been taken, so the
		// margin check below shows that rendering it leaves the own row's left margin of 150
		// unchanged.
		list.getAdapter().getView(2, null, list);
		assertEquals(150, ((ViewGroup.MarginLayoutParams) own.getLayoutParams()).leftMargin);

		File folder = new File(Environment.getExternalStorageDirectory(), "Sneh");
		// The download folder must not exist yet, so the byte check below proves that the download
		// created it.
		assertFalse(folder.exists());
		ReportPreview preview = Robolectric.buildActivity(ReportPreview.class, open).setup().get();
		waitForPicture((ImageView) preview.findViewById(R.id.repo_image));
		preview.findViewById(R.id.download).performClick();
		waitForToast("Image Downloaded");
		assertArrayEquals(RegistrationTest.PNG, Files.readAllBytes(new File(folder, name).toPath()));

		// A document name that is not on the server: downloading it must show the error toast and
		// leave no file behind.
		String missing = "D" + number() + "_none.png";
		preview = Robolectric.buildActivity(ReportPreview.class, new Intent().putExtra("name", missing)).setup().get();
		preview.findViewById(R.id.download).performClick();
		waitForToast("Downloading Error!");
		assertFalse(new File(folder, missing).exists());
	}

	@Test
	public void messageNotifiesOnlyWhileTheListIsClosed() throws Exception {
		String patient = number(), ravi = "Ravi" + number();
		String doctor = register("Doctor", ravi);
		signIn(patient, "Patient", "Asha");
		ActivityController<DoctorContacts> list = Robolectric.buildActivity(DoctorContacts.class).setup();
		NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);

		// Signing in as the doctor replaces the stored login while the patient's contact screen is
		// still running.
		signIn(doctor, "Doctor", ravi);
		UserActivity d = chat(doctor, patient, "Asha");
		send(d, "Are you well?");
		messages(d, 1);
		send(d, "Hello?");
		messages(d, 2);
		// Idling first lets any pending notification post run before the check that none was shown
		// while the list was open.
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(manager).getNotification(9999));

		// Once the contact screen is destroyed, the next message must raise the notification,
		// titled with the sender's name and opening the chat with the sender as num and the
		// patient as myNo.
		list.destroy();
		send(d, "Please call me");
		waitUntil(() -> shadowOf(manager).getNotification(9999) != null);
		Notification n = shadowOf(manager).getNotification(9999);
		assertEquals(ravi, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Please call me", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(UserActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(doctor, open.getStringExtra("num"));
		assertEquals(patient, open.getStringExtra("myNo"));
		assertEquals(ravi, open.getStringExtra("user"));

		String other = number(), vik = "Vik" + number();
		signIn(other, "Doctor", vik);
		send(chat(other, patient, "Asha"), "From another doctor");
		// The wait compares by reference until a new Notification object replaces n under the same
		// id.
		waitUntil(() -> shadowOf(manager).getNotification(9999) != n);
		open = shadowOf(shadowOf(manager).getNotification(9999).contentIntent).getSavedIntent();
		assertEquals(other, open.getStringExtra("num"));
		assertEquals(vik, open.getStringExtra("user"));
	}
}
