/*
 * Tests LoginActivity against users written straight under "users" and "Doctor" with hashed
 * passwords. A patient lands on DoctorContacts and a doctor on PatientContacts, and each login is
 * stored in MySharedPreference. A wrong password or an empty field starts nothing and leaves the
 * stored phone and role empty. opened polls because the next screen starts only after the server
 * replies.
 */
package org.vallefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.vallefen.AppTestSupport.app;
import static org.vallefen.AppTestSupport.toast;
import static org.vallefen.AppTestSupport.waitForToast;
import static org.vallefen.AppTestSupport.waitUntil;

import android.content.Intent;
import android.widget.TextView;

import com.firebase.client.Firebase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.vallefen.activities.DoctorContacts;
import org.vallefen.activities.LoginActivity;
import org.vallefen.activities.PatientContacts;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;
import org.vallefen.misc.Utility;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/** Stores a user as the registrations do; returns the mobile. */
	static String register(String node, String name, String role) {
		// The last ten digits of nanoTime, giving a fresh key per user.
		String mobile = String.valueOf(System.nanoTime() % 10000000000L);
		Map<String, Object> user = new HashMap<>();
		user.put("Mobile", mobile);
		// The login screen must match the typed "secret" against this hash.
		user.put("Password", Utility.hashPassword("secret"));
		user.put("Name", name);
		user.put("Image", name + ".png");
		// The role is passed apart from the node: "0" for a patient, "1" for a doctor.
		user.put("Role", role);
		new Firebase(AppTestSupport.FIREBASE).child(node).child(mobile).setValue(user);
		return mobile;
	}

	static LoginActivity login(String mobile, String password) {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((TextView) a.findViewById(R.id.mobile)).setText(mobile);
		((TextView) a.findViewById(R.id.password)).setText(password);
		a.findViewById(R.id.login).performClick();
		return a;
	}

	static Intent opened(final LoginActivity a) throws Exception {
		// peek leaves the intent in the queue; get then takes it off, so later checks do not see
		// it again.
		waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	static SharedPreferenceData stored() {
		return new MySharedPreference(app()).getAll();
	}

	@Test
	public void patientAndDoctorLogIn() throws Exception {
		String patient = register("users", "Asha", "0");
		assertEquals(DoctorContacts.class.getName(), opened(login(patient, "secret")).getComponent().getClassName());
		SharedPreferenceData data = stored();
		assertEquals(patient, data.getPhone());
		assertEquals("Patient", data.getRole());
		assertEquals("Asha", data.getName());
		// The stored image is the one written at registration, name + ".png".
		assertEquals("Asha.png", data.getImage());

		String doctor = register("Doctor", "Ravi", "1");
		assertEquals(PatientContacts.class.getName(), opened(login(doctor, "secret")).getComponent().getClassName());
		assertEquals(doctor, stored().getPhone());
		assertEquals("Doctor", stored().getRole());
		assertEquals("Ravi", stored().getName());
	}

	@Test
	public void wrongPasswordOrEmptyFieldStoresNothing() throws Exception {
		String patient = register("users", "Asha", "0");
		LoginActivity a = login(patient, "guess");
		waitForToast("Wrong mobile or password");
		// The toast means the server has replied, so an empty queue shows that this reply started
		// nothing.
		assertNull(shadowOf(a).getNextStartedActivity());

		a = login("", "secret");
		// Empty fields are rejected at once, so the toast is read without waiting.
		assertEquals("Please enter mobile and password", toast());
		a = login(patient, "");
		assertEquals("Please enter mobile and password", toast());
		assertNull(shadowOf(a).getNextStartedActivity());
		// Nothing from these attempts was stored: the phone and role read back as empty strings.
		assertEquals("", stored().getPhone());
		assertEquals("", stored().getRole());
	}
}
