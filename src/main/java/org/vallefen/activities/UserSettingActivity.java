/*
 * Shows the settings XML as preferences stored in the app's shared file.
 */
package org.vallefen.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;

/**
 * Settings screen; its language preference is the one LangSetting stores.
 */
public class UserSettingActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before addPreferencesFromResource so the preferences bind to the sneh
		// file that MySharedPreference reads.
		getPreferenceManager().setSharedPreferencesName(MySharedPreference.PREF_NAME);
		addPreferencesFromResource(R.xml.settings);
	}
}
