/*
 * Drives patient and doctor registration end to end. The photo step plays the camera into the file
 * the app asks for, the app uploads the image into the server's folder, and the register tap
 * writes a record that is read back through firebaseValue. The server is started and a media-store
 * provider registered before each test, and each test uses a new mobile number. Steps must run in
 * order: name first, then the photo, then the other fields, then the register tap.
 * registrationRules walks the form's checks one at a time, filling each missing field before the
 * next tap.
 */
package org.vallefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.vallefen.AppTestSupport.firebaseValue;
import static org.vallefen.AppTestSupport.shown;
import static org.vallefen.AppTestSupport.toast;
import static org.vallefen.AppTestSupport.waitForToast;
import static org.vallefen.AppTestSupport.waitUntil;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import appserver.AppServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.vallefen.activities.DoctorContacts;
import org.vallefen.activities.DoctorRegistration;
import org.vallefen.activities.PatientContacts;
import org.vallefen.activities.PatientRegistration;
import org.vallefen.misc.Utility;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	static final byte[] PNG = Base64.decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);

	Path root;

	@Before
	public void startServer() {
		// root is the folder where the server keeps uploads; photos are looked up under
		// android/images below it.
		root = AppServer.start().root();
		// Registered under the media-store authority so that the app's scan of the camera file
		// reaches MediaScanner.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
	}

	/** The device's media store: under targetSdk 22 the camera intent's file Uri is scanned first; it stays a file Uri. */
	public static class MediaScanner extends ContentProvider {
		public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}
		/**
		 * The remaining provider methods do nothing: the query and insert return null, and the
		 * update and delete report 0 rows.
		 */
		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	static String mobile() {
		// nanoTime modulo 10^10 gives at most ten digits: 123456789012345 gives "6789012345".
		// Leading zeros are dropped, so the result can be shorter.
		return String.valueOf(System.nanoTime() % 10000000000L);
	}

	/** Types the given fields: pairs of view id and text. */
	static void type(Activity a, Object... fields) {
		// Steps by two, reading an id and then its text. An odd count throws
		// ArrayIndexOutOfBoundsException, and a non-Integer id or non-String text throws
		// ClassCastException.
		for (int i = 0; i < fields.length; i += 2)
			((TextView) a.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
	}

	/** Types the name, taps the photo field, plays the camera (a 400x300 photo) and waits for the upload; returns the photo's name. */
	static String photo(Activity a, int nameId, String name, int picId) throws Exception {
		// The name must go first: tapping the photo field with no name only shows a toast and
		// starts no camera, as registrationRules checks.
		type(a, nameId, name);
		a.findViewById(picId).performClick();
		Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The photo is written to the requested output path before the result is delivered, so the
		// file is in place when the app handles the result.
		try (FileOutputStream photo = new FileOutputStream(out.getPath())) {
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
		}
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
		final TextView pic = (TextView) a.findViewById(picId);
		// Once the upload is done, the field shows the typed name, eight digits, an underscore,
		// six digits and .png. The name goes into the pattern unchanged, so it must hold no regex
		// metacharacters.
		waitUntil(() -> pic.getText().toString().matches(name + "\\d{8}_\\d{6}\\.png"));
		return pic.getText().toString();
	}

	PatientRegistration patient(String mobile, String email) throws Exception {
		PatientRegistration a = Robolectric.buildActivity(PatientRegistration.class).setup().get();
		// The photo step runs before the other fields are typed, so the returned screen already
		// holds an uploaded image.
		photo(a, R.id.pati_name, "Asha", R.id.pati_pic);
		type(a, R.id.pati_email, email, R.id.pati_mobile, mobile, R.id.pati_suffering, "cough",
				R.id.pati_password, "pw1");
		return a;
	}

	@Test
	public void patientRegisters() throws Exception {
		String mobile = mobile();
		PatientRegistration a = patient(mobile, "asha@mail.example");
		String image = ((TextView) a.findViewById(R.id.pati_pic)).getText().toString();
		Bitmap stored = BitmapFactory.decodeFile(root.resolve("android/images/" + image).toString());
		// The 400x300 photo is stored at 100x75: each side is cut to a quarter and the 4:3 ratio
		// is kept.
		assertEquals(100, stored.getWidth());
		assertEquals(75, stored.getHeight());
		a.findViewById(R.id.pati_register).performClick();
		waitForToast("Register Success");
		Map<?, ?> user = (Map<?, ?>) firebaseValue("users/" + mobile);
		assertEquals(mobile, user.get("Mobile"));
		// The stored password must differ from the typed one, yet logging in with the typed one
		// must still succeed, and a patient is then sent to DoctorContacts.
		assertNotEquals("pw1", user.get("Password"));
		assertEquals(DoctorContacts.class.getName(), LoginTest.opened(LoginTest.login(mobile, "pw1")).getComponent().getClassName());
		assertEquals("Asha", user.get("Name"));
		assertEquals(image, user.get("Image"));
		// Role "0" marks a patient record; doctorRegisters expects "1".
		assertEquals("0", user.get("Role"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void doctorRegisters() throws Exception {
		String mobile = mobile();
		DoctorRegistration a = Robolectric.buildActivity(DoctorRegistration.class).setup().get();
		String image = photo(a, R.id.doc_name, "Ravi", R.id.doc_pic);
		assertTrue(Files.size(root.resolve("android/images/" + image)) > 0);
		type(a, R.id.doc_email, "ravi@mail.example", R.id.doc_mobile, mobile, R.id.doc_associated, "City Hospital",
				R.id.doc_clinic_address, "1 Main Road", R.id.doc_office_no, "011", R.id.doc_register_no, "R9",
				R.id.doc_special, "Oncology", R.id.doc_passwprd, "pw2");
		a.findViewById(R.id.doc_register).performClick();
		waitForToast("Register Success");
		// Doctors are stored under Doctor/<mobile>, while patients are stored under
		// users/<mobile>.
		Map<?, ?> doctor = (Map<?, ?>) firebaseValue("Doctor/" + mobile);
		assertEquals(mobile, doctor.get("Mobile"));
		assertNotEquals("pw2", doctor.get("Password"));
		// A doctor who logs in is sent to PatientContacts, the reverse of a patient.
		assertEquals(PatientContacts.class.getName(), LoginTest.opened(LoginTest.login(mobile, "pw2")).getComponent().getClassName());
		assertEquals("Ravi", doctor.get("Name"));
		assertEquals(image, doctor.get("Image"));
		assertEquals("1", doctor.get("Role"));
		assertEquals("City Hospital", doctor.get("Hospital"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void registrationRules() throws Exception {
		PatientRegistration a = Robolectric.buildActivity(PatientRegistration.class).setup().get();
		// With no name typed, the photo tap must toast and queue no camera request.
		a.findViewById(R.id.pati_pic).performClick();
		assertEquals("please enter your name first", toast());
		assertNull(shadowOf(a).getNextStartedActivityForResult());

		String mobile = mobile();
		// asha@mail is rejected with Wrong email while every other field is filled, so only the
		// email rule fails on this tap.
		a = patient(mobile, "asha@mail");
		a.findViewById(R.id.pati_register).performClick();
		assertEquals("Wrong email", toast());
		// With the email now accepted, emptying the password must give the generic empty-field
		// toast.
		type(a, R.id.pati_email, "asha@mail.example", R.id.pati_password, "");
		a.findViewById(R.id.pati_register).performClick();
		assertEquals("Please fill the all fields", toast());

		type(a, R.id.pati_password, "pw1");
		// Each radio group is cleared on its own, and its first button is checked again before the
		// next pass, so each toast comes from that group alone.
		for (int group : new int[] { R.id.pati_gender_status, R.id.pati_cancer_status }) {
			((RadioGroup) a.findViewById(group)).clearCheck();
			a.findViewById(R.id.pati_register).performClick();
			assertEquals("Please fill the all fields", toast());
			((RadioButton) ((RadioGroup) a.findViewById(group)).getChildAt(0)).setChecked(true);
		}
		Spinner state = (Spinner) a.findViewById(R.id.pati_state);
		state.setSelection(state.getCount() - 1);
		// Idling runs the spinner's selection callback, which must reveal the other-state row when
		// the last entry is picked.
		ShadowLooper.idleMainLooper();
		assertTrue(shown(a.findViewById(R.id.otherstate)));
		a.findViewById(R.id.pati_register).performClick();
		assertEquals("Please enter state", toast());
		// Typing a state supplies the last missing value, so this tap must register.
		type(a, R.id.pati_other_state, "Goa");
		a.findViewById(R.id.pati_register).performClick();
		waitForToast("Register Success");

		// Same mobile, new email and password: registration must be refused, the first password
		// must still check against the stored value, and the screen must stay open.
		a = patient(mobile, "other@mail.example");
		type(a, R.id.pati_password, "pw9");
		a.findViewById(R.id.pati_register).performClick();
		waitForToast("You are Registered Already");
		assertTrue(Utility.checkPassword("pw1", firebaseValue("users/" + mobile + "/Password")));
		assertTrue(!a.isFinishing());
	}
}
