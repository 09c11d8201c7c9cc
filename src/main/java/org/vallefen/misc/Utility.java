package org.vallefen.misc;

import android.util.Patterns;

public class Utility {

	/**
	 * True while a contact list is open; Listener posts no notification then.
	 */
	public static boolean isVisible = false;

	public static boolean isEmailValid(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
