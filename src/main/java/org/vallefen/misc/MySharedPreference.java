/*
 * Wraps the private sneh preference file. getAll reads every key into a fresh
 * SharedPreferenceData, and the setters write with commit.
 */
package org.vallefen.misc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference store: the chosen language and what the login learned of the
 * signed-in user.
 */
public class MySharedPreference {

	public static final String PREF_NAME = "sneh";
	static final String KEY_LANG = "lang";
	static final String KEY_PHONE = "phone";
	static final String KEY_ROLE = "role";
	static final String KEY_NAME = "name";
	static final String KEY_IMAGE = "image";

	SharedPreferences pref;

	public MySharedPreference(Context context) {
		pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public SharedPreferenceData getAll() {
		// The defaults are language ENGLISH and every user field empty, which is what getAll
		// returns before any login.
		return new SharedPreferenceData(pref.getString(KEY_LANG, "ENGLISH"),
				pref.getString(KEY_PHONE, ""), pref.getString(KEY_ROLE, ""),
				pref.getString(KEY_NAME, ""), pref.getString(KEY_IMAGE, ""));
	}

	public void setLang(String lang) {
		pref.edit().putString(KEY_LANG, lang).commit();
	}

	public void setLoginUser(String phone, String role, String name, String image) {
		// All four user fields go in one commit, so a read never sees a mix of two logins.
		pref.edit().putString(KEY_PHONE, phone).putString(KEY_ROLE, role)
				.putString(KEY_NAME, name).putString(KEY_IMAGE, image).commit();
	}
}
