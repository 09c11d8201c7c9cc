/*
 * Lets the user choose the app language from a spinner and save it to preferences. After saving,
 * it opens MenuActivity and closes itself. Another button opens the user settings screen, and back
 * simply closes this one.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;

public class LangSetting extends Activity {
	Button change, upgrade;
	Spinner spinner;
	LinearLayout back;
	String lang;
	MySharedPreference getInfo;
	private static final int RESULT_SETTINGS = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lang_select);
		getActionBar().hide();
		getInfo = new MySharedPreference(getApplicationContext());
		change = (Button) findViewById(R.id.change);
		upgrade = (Button) findViewById(R.id.upgrade);
		spinner = (Spinner) findViewById(R.id.spinner);
		back = (LinearLayout) findViewById(R.id.back);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		change.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only a selection equal to "HINDI" is stored as Hindi; every other choice is
				// saved as "ENGLISH". The toast shows the raw spinner text.
				lang = spinner.getSelectedItem().toString();
				if (lang.equals("HINDI")) {
					getInfo.setLang("HINDI");

				} else {
					getInfo.setLang("ENGLISH");
				}

				Toast.makeText(LangSetting.this, lang + " Selected",
						Toast.LENGTH_LONG).show();
				// Finishing here keeps this screen off the back stack once the menu opens.
				Intent i = new Intent(LangSetting.this, MenuActivity.class);
				startActivity(i);
				finish();
			}
		});

		upgrade.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(LangSetting.this,
						UserSettingActivity.class);
				startActivity(i);
			}
		});
	}
}
