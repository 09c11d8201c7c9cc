// Stand-in for the Firebase Android client's ValueEventListener (com.firebase.client). The real
// client needs Google's server, which can't be had here; this holds only the members the app calls.
package com.firebase.client;

public interface ValueEventListener {

	void onDataChange(DataSnapshot snapshot);

	/**
	 * Never called by this stub.
	 */
	void onCancelled(FirebaseError error);
}
