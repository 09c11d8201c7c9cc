/*
 * Opens a full-screen WebView on a web maps page with JavaScript enabled, plus a back control that
 * simply finishes the activity.
 */
package org.vallefen.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

public class HelpMe extends Activity {
	LinearLayout back;
	WebView map;
	TextView title_act;
	SharedPreferenceData getloginUserData;
	MySharedPreference getInfo;
	/**
	 * Silences the lint warning raised by the setJavaScriptEnabled call below.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_helpme);
		getActionBar().hide();
		Log.e("Help_Me", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
		back=(LinearLayout)findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing returns the user to whichever screen started this one.
				finish();
			}
		});
		
		
		title_act=(TextView)findViewById(R.id.title_act);		
		
		
		map = (WebView) findViewById(R.id.mapview);
        map.getSettings().setJavaScriptEnabled(true);
        // Redirects and links after this first load stay in this view.
        map.setWebViewClient(new WebViewClient());
        map.loadUrl("https://www.google.co.in/maps?source=tldso");
       
        // Called right after loadUrl starts the load, before the page has rendered.
        map.zoomOut();
        
		Log.e("Help_Me", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
	}

	
	
}
