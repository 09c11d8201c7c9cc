// Stand-in for the Firebase Android client's FirebaseError (com.firebase.client). The real client
// needs Google's server, which can't be had here; this holds only the members the app calls.
package com.firebase.client;

public class FirebaseError {

	private final int code;
	private final String message;

	public FirebaseError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "FirebaseError: " + message;
	}
}
