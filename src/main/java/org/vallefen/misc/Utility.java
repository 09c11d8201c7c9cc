/*
 * Holds app-wide helpers: a shared visibility flag, email syntax checking against the platform
 * pattern, and salted PBKDF2 hashing and checking of passwords.
 */
package org.vallefen.misc;

import android.util.Base64;
import android.util.Patterns;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class Utility {

	/**
	 * True while a contact list is open; Listener posts no notification then.
	 */
	public static boolean isVisible = false;

	public static boolean isEmailValid(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/**
	 * What the registrations store in place of the password: "salt:hash", both Base64, the hash
	 * PBKDF2 of the password with a new random salt.
	 */
	public static String hashPassword(String password) {
		byte[] salt = new byte[16];
		// A new 16-byte salt is drawn on each call, so hashing one password twice gives different
		// strings.
		new SecureRandom().nextBytes(salt);
		return hashPassword(password, salt);
	}

	/** True when the password gives the stored "salt:hash" again with the stored salt. */
	public static boolean checkPassword(String password, Object stored) {
		// A null value, a non-string or a string without ':' counts as no match.
		if (!(stored instanceof String) || ((String) stored).indexOf(':') < 0)
			return false;
		String s = (String) stored;
		byte[] salt = Base64.decode(s.substring(0, s.indexOf(':')), Base64.NO_WRAP);
		// The password is hashed again with the stored salt, and the whole "salt:hash" string is
		// compared in constant time.
		return MessageDigest.isEqual(s.getBytes(), hashPassword(password, salt).getBytes());
	}

	private static String hashPassword(String password, byte[] salt) {
		try {
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
			return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
