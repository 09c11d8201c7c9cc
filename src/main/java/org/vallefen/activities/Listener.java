/*
 * Watches a Firebase chat node and shows a notification for chats that involve this user's number.
 * This happens only while `Utility.isVisible` is false. When a chat key that includes the number
 * as a whole segment is added or changed, that chat is read once with a limit of one child. Each
 * child that comes back is turned into a Chat and posted as a notification.
 */
package org.vallefen.activities;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import org.vallefen.Beans.Chat;
import org.vallefen.R;
import org.vallefen.misc.Utility;

public class Listener {

	private String url = "https://YOUR_FIREBASE_APP.firebaseio.com/";
	/**
	 * Built when the object is created and points at the "sneh_chat" child under the base url.
	 */
	Firebase ref = new Firebase(url).child("sneh_chat");

	Context mContext;
	String myNo;

	public Listener(Context mContext, String myNo) {
		this.mContext = mContext;
		this.myNo = myNo;

		// The constructor starts listening at once, so creating a Listener is enough to begin
		// receiving chat events.
		listen();

	}

	void listen() {

		MyListener list = new MyListener();
		ref.removeEventListener(list);
		ref.addChildEventListener(list);

	}

	void listenChild(String chatKey) {

		// Builds the same node path as `ref`'s child, then appends the chat key.
		Firebase ref1 = new Firebase(url + "sneh_chat/" + chatKey);
		MyChildListener list = new MyChildListener();
		ref1.removeEventListener(list);
		// A single-value listener fires once and is not kept, so each add or change event triggers
		// a fresh one-time read.
		ref1.limit(1).addListenerForSingleValueEvent(list);

	}

	private void Notify(Chat chat) {

		Uri alarmSound = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationManager notificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.ic_launcher,
				"Sneh", System.currentTimeMillis());
		notification.sound = alarmSound;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// Tapping the notification opens UserActivity with the sender's name, number and image,
		// plus this user's number.
		Intent notificationIntent = new Intent(mContext, UserActivity.class);
		notificationIntent.putExtra("user", chat.getName());
		notificationIntent.putExtra("num", chat.getSender());
		notificationIntent.putExtra("image", chat.getImage());
		notificationIntent.putExtra("myNo", myNo);

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent each time and replaces
		// its extras with the latest chat's.
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(mContext, chat.getName(),
				chat.getMessage(), pendingIntent);
		// The fixed id makes each new notification replace the previous one instead of stacking.
		notificationManager.notify(9999, notification);

	}

	class MyListener implements ChildEventListener {

		@Override
		public void onChildAdded(DataSnapshot snapshot, String arg1) {

			// A chat key is the two numbers joined by '_'; only a whole number of it counts.
			if (("_" + snapshot.getName() + "_").contains("_" + myNo + "_") && !Utility.isVisible)
				listenChild(snapshot.getName());
		}

		@Override
		public void onCancelled(FirebaseError arg0) {
		}

		@Override
		public void onChildChanged(DataSnapshot snapshot, String arg1) {

			// Same check as on add. For example, key "98_12" with myNo "12" becomes "_98_12_",
			// which contains "_12_", so it matches; myNo "2" looks for "_2_", which is not found.
			if (("_" + snapshot.getName() + "_").contains("_" + myNo + "_") && !Utility.isVisible)
				listenChild(snapshot.getName());
		}

		@Override
		public void onChildMoved(DataSnapshot arg0, String arg1) {
		}

		@Override
		public void onChildRemoved(DataSnapshot arg0) {
		}

	}

	class MyChildListener implements ValueEventListener {

		@Override
		public void onCancelled(FirebaseError arg0) {

		}

		@Override
		public void onDataChange(DataSnapshot snapshot) {

			// Each child read becomes one notification. With the limit of one, a single read posts
			// at most one.
			for (DataSnapshot messageSnapshot : snapshot.getChildren()) {
				// Each field is cast to String; a missing child's value is null.
				String name = (String) messageSnapshot.child("name").getValue();
				String sent_time = (String) messageSnapshot.child("sent_time")
						.getValue();
				String message = (String) messageSnapshot.child("message")
						.getValue();
				String sender = (String) messageSnapshot.child("sender")
						.getValue();
				String image = (String) messageSnapshot.child("image")
						.getValue();

				Chat chat = new Chat(message, sender, sent_time, name, image);
				Notify(chat);
			}

		}
	}

}
