/*
 * Opens the chat between the number in the myNo extra and the one in num, shows its messages
 * through ChatListAdapter and appends each sent line as a new child. chatKey folds both numbers
 * into one key, so either side reaches the same node.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.firebase.client.Firebase;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.vallefen.Adapters.ChatListAdapter;
import org.vallefen.Beans.Chat;
import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

/**
 * Chat between the signed-in user (myNo) and the contact (num); both sides reach the same
 * sneh_chat child.
 */
public class UserActivity extends Activity {

	private static final String url = "https://YOUR_FIREBASE_APP.firebaseio.com/";
	LinearLayout back;
	TextView title_act;
	ListView chat_list;
	EditText message;
	Button send;
	String myNo, num;
	Firebase chatRef;
	ChatListAdapter adapter;
	MySharedPreference getInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		getActionBar().hide();
		getInfo = new MySharedPreference(getApplicationContext());
		// Both extras must be present, because chatKey calls compareTo on them.
		myNo = getIntent().getStringExtra("myNo");
		num = getIntent().getStringExtra("num");
		back = (LinearLayout) findViewById(R.id.back);
		title_act = (TextView) findViewById(R.id.title_act);
		chat_list = (ListView) findViewById(R.id.chat_list);
		message = (EditText) findViewById(R.id.message);
		send = (Button) findViewById(R.id.send);
		title_act.setText(getIntent().getStringExtra("user"));

		chatRef = new Firebase(url).child("sneh_chat").child(chatKey(myNo, num));
		adapter = new ChatListAdapter(chatRef, this, R.layout.chat_item, myNo);
		chat_list.setAdapter(adapter);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = message.getText().toString().trim();
				// Whitespace-only input sends nothing.
				if (text.length() == 0)
					return;
				SharedPreferenceData data = getInfo.getAll();
				// The time is formatted on the device, in its default locale and time zone, as
				// day, short month and 12-hour time with AM/PM.
				String time = new SimpleDateFormat("dd MMM, hh:mm a").format(new Date());
				// push adds a child under a new generated key. The name and image come from what
				// login stored.
				chatRef.push().setValue(new Chat(text, myNo, time, data.getName(), data.getImage()));
				message.setText("");
			}
		});
	}

	/**
	 * The same key for both numbers, whichever side opens the chat.
	 */
	static String chatKey(String a, String b) {
		// Comparison is by string order, not numeric: "555" and "777" give "555_777" from either
		// side.
		return a.compareTo(b) < 0 ? a + "_" + b : b + "_" + a;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The adapter is told to clean up whenever this screen is destroyed.
		adapter.cleanup();
	}
}
