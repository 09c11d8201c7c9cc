/*
 * Takes mobile and password and looks the mobile up first as a child of Doctor, then of users. On
 * a password match it stores the user through MySharedPreference and opens the other role's
 * contact list. Each lookup is one asynchronous single-value read, so the second lookup runs only
 * from the first one's callback. store_mobile and store_password keep the typed values across
 * those callbacks.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.Utility;

/**
 * Signs a registered doctor or patient in with mobile and password, then opens the contact list
 * of the other role.
 */
public class LoginActivity extends Activity {

	private static final String url = "https://YOUR_FIREBASE_APP.firebaseio.com/";
	EditText mobile, password;
	Button login;
	LinearLayout back;
	String store_mobile, store_password;
	MySharedPreference getInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		getActionBar().hide();
		getInfo = new MySharedPreference(getApplicationContext());
		mobile = (EditText) findViewById(R.id.mobile);
		password = (EditText) findViewById(R.id.password);
		login = (Button) findViewById(R.id.login);
		back = (LinearLayout) findViewById(R.id.back);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The mobile is trimmed because it becomes a child key. The password is taken
				// exactly as typed.
				store_mobile = mobile.getText().toString().trim();
				store_password = password.getText().toString();
				if (store_mobile.length() > 0 && store_password.length() > 0)
					checkLogin("Doctor", "Doctor");
				else
					Toast.makeText(LoginActivity.this, "Please enter mobile and password", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Looks the mobile up under the doctors first, then under the patients ("users").
	 */
	void checkLogin(final String node, final String role) {
		new Firebase(url).child(node).child(store_mobile).addListenerForSingleValueEvent(new ValueEventListener() {

			@Override
			public void onDataChange(DataSnapshot snapshot) {
				// A missing record gives a null Password, which checkPassword rejects, so an
				// unknown mobile is handled like a wrong password.
				if (Utility.checkPassword(store_password, snapshot.child("Password").getValue())) {
					getInfo.setLoginUser(store_mobile, role, (String) snapshot.child("Name").getValue(),
							(String) snapshot.child("Image").getValue());
					Intent user_con;
					// A doctor is shown patients, and a patient is shown doctors.
					if (role.equals("Doctor"))
						user_con = new Intent(LoginActivity.this, PatientContacts.class);
					else
						user_con = new Intent(LoginActivity.this, DoctorContacts.class);
					Bundle bndlanimation = ActivityOptions.makeCustomAnimation(getApplicationContext(),
							R.anim.animation1, R.anim.animation2).toBundle();
					startActivity(user_con, bndlanimation);
					// Finishing removes the login screen from the back stack.
					finish();
				} else if (node.equals("Doctor")) {
					// Any failure under Doctor, a wrong password included, retries the same mobile
					// as a patient. Only a failure there shows the toast.
					checkLogin("users", "Patient");
				} else {
					Toast.makeText(LoginActivity.this, "Wrong mobile or password", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onCancelled(FirebaseError error) {
				// A cancelled read ends the chain and does not try the other node.
				Toast.makeText(LoginActivity.this, "Failed. Try Again!", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
