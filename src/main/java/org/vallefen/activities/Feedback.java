/*
 * Collects a name, an email and a message, and posts them to a remote mail endpoint through
 * CommonAsynTask, but only when all three are non-empty after trimming. onCreate binds the views,
 * loads the stored preferences and applies the language setting, then attaches the click
 * listeners. sendMail checks connectivity first and shows a progress dialog from preSuccess. It
 * then either toasts the server's reply text or shows a retry message through the
 * ConnectionDetector. The back row only finishes the activity.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.vallefen.R;
import org.vallefen.misc.ConnectionDetector;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;
import org.vallefen.serverapi.CommonAsynTask;
import org.vallefen.serverapi.GetResponse;

public class Feedback extends Activity {

	EditText name;
	LinearLayout back;
	EditText feedback;
	EditText email;
	TextView title_act;
	Button Send;
	String storeName, storeFeedback, storeEmail;
	ProgressDialog prgDialog;
	ConnectionDetector dector;
	// Http Request Params Object
	RequestParams params = new RequestParams();
	/**
	 * Filled once in onCreate from MySharedPreference; initHindi reads the language from it.
	 */
	SharedPreferenceData getloginUserData;
	MySharedPreference getInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		getActionBar().hide();
		name = (EditText) findViewById(R.id.name);
		email = (EditText) findViewById(R.id.email);
		feedback = (EditText) findViewById(R.id.feedback);

		Send = (Button) findViewById(R.id.Send);
		back = (LinearLayout) findViewById(R.id.back);
		title_act = (TextView) findViewById(R.id.title_act);
		getInfo = new MySharedPreference(getApplicationContext());
		getloginUserData = getInfo.getAll();
		// Must follow the load of getloginUserData just above, because initHindi calls getLang on
		// it and would hit a null field if run earlier.
		initHindi();
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				storeName = name.getText().toString().trim();
				storeFeedback = feedback.getText().toString().trim();
				storeEmail = email.getText().toString().trim();

				// Whitespace-only input trims to length zero and counts as empty, so a name of "
				// " shows the toast instead of sending.
				if ((storeName != null && storeName.length() > 0)
						&& (storeFeedback != null && storeFeedback.length() > 0)
						&& (storeEmail != null && storeEmail.length() > 0))
					sendMail(storeName, storeEmail, storeFeedback);

				else
					Toast.makeText(Feedback.this, "Please Enter All Fields",
							Toast.LENGTH_SHORT).show();

			}
		});

	}

	/**
	 * Called only after all three values passed the non-empty check; dector is reassigned here so
	 * the callbacks below use this instance.
	 */
	void sendMail(String userName, String userEmail, String msg) {
		final ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		final ProgressDialog pd = new ProgressDialog(this);
		dector = new ConnectionDetector(this);
		if (dector.isConnectingToInternet()) {
			// These keys are the form field names the endpoint receives, added in this fixed
			// order.
			nameValuePairs.add(new BasicNameValuePair("Name", userName));
			nameValuePairs.add(new BasicNameValuePair("Email", userEmail));
			nameValuePairs.add(new BasicNameValuePair("Message", msg));
			new CommonAsynTask(new GetResponse() {

				@Override
				public void preSuccess() {
					pd.setCancelable(true);
					pd.setMessage("Sending.........");
					pd.setIndeterminate(false);
					pd.setCanceledOnTouchOutside(false);
					pd.setCancelable(false);
					pd.show();
				}

				@Override
				public void onSuccess(String result) {
					// The user cannot cancel the dialog, so it is closed whatever came back.
					pd.cancel();
					// A reply counts as a failure when it is null, empty, a single space, or the
					// literal text "null"; for example " " opens the retry message, while any
					// other text is shown as a long toast.
					if (result != null && !result.equals(" ")
							&& result.length() > 0
							&& !result.equals("null"))
						Toast.makeText(getApplicationContext(), result,
								Toast.LENGTH_LONG).show();
					else
						dector.open("Please Retry");

				}

				@Override
				public void getException() {
					// Called by CommonAsynTask on a request failure instead of onSuccess; the user
					// is shown a slow-network retry message.
					dector.open("Error During Slow Network\n Please Retry ");

				}
			}, nameValuePairs).execute(new String[] { "http://api.feedback-service.example//api/Email/SendEmail" });

		} else {
			dector.open("You Are Not Connected To Internet Please Connect To Internet First");
		}
	}
	
	void initHindi() {
		// The comparison is exact and case-sensitive; only then is the title given the bundled
		// font and replacement text, and every other language keeps the layout's title.
		if (getloginUserData.getLang().equals("HINDI")) {
			Typeface font = Typeface.createFromAsset(getAssets(),
					"Kruti_Dev_010.ttf");
			title_act.setTypeface(font, Typeface.BOLD);
			title_act.setText("QhMcSd");

		}

	}
}
