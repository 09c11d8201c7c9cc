// Stand-in for the Firebase Android client's ChildEventListener (com.firebase.client). The real
// client needs Google's server, which can't be had here; this holds only the members the app calls.
package com.firebase.client;

public interface ChildEventListener {

	void onChildAdded(DataSnapshot snapshot, String previousChildName);

	void onChildChanged(DataSnapshot snapshot, String previousChildName);

	void onChildRemoved(DataSnapshot snapshot);

	/**
	 * Never called by this stub.
	 */
	void onChildMoved(DataSnapshot snapshot, String previousChildName);

	void onCancelled(FirebaseError error);
}
