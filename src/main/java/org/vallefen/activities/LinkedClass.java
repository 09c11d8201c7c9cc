/*
 * Shows a web page whose address and title come from the intent extras "url" and "name". In Hindi
 * mode the title uses a font from the assets, and four known names map to fixed title strings. A
 * chrome client passes the load progress to a progress bar through setValue.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

public class LinkedClass extends Activity {
	LinearLayout back;
	String url, name;
	Typeface font;
	WebView webview;
	MySharedPreference getInfo;
	SharedPreferenceData getloginUserData;
	TextView title_act;
	private ProgressBar progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_linked);
		getActionBar().hide();
		url = getIntent().getStringExtra("url");
		name = getIntent().getStringExtra("name");
		getInfo = new MySharedPreference(getApplicationContext());
		getloginUserData = getInfo.getAll();
		title_act = (TextView) findViewById(R.id.title_act);
		if (getloginUserData.getLang().equals("HINDI")) {
			font = Typeface.createFromAsset(getAssets(), "Kruti_Dev_010.ttf");
			title_act.setTypeface(font);
			// A name other than these four leaves the title at its layout text in Hindi mode.
			if (name.equals("Emergency")) {
				title_act.setText("bejtsalh");
			} else if (name.equals("Connect to Us")) {
				title_act.setText("gekjs lkFk tqMsa");
			} else if (name.equals("Blogging")) {
				title_act.setText("Cyk\u00a1x");
			} else if (name.equals("GSF Website")) {
				title_act.setText("csolkbV");
			}
		} else {
			title_act.setText(name);
		}
		back = (LinearLayout) findViewById(R.id.back);
		webview = (WebView) findViewById(R.id.webview);
		webview.setWebChromeClient(new MyWebChromeClient());
		progress = (ProgressBar) findViewById(R.id.progressBar);
		// Set to 100 to match the 0–100 range that onProgressChanged reports.
		progress.setMax(100);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// JavaScript is turned on before loadUrl, so scripts run on the first page loaded.
		webview.getSettings().setJavaScriptEnabled(true);
		webview.loadUrl(url);
		// Starts the bar at 0; the chrome client's callbacks then move it up as the page loads.
		progress.setProgress(0);

	}

	/**
	 * Used only to report load progress to the bar.
	 */
	private class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			LinkedClass.this.setValue(newProgress);
			super.onProgressChanged(view, newProgress);
		}

	}

	/**
	 * Called from MyWebChromeClient on each progress callback.
	 */
	public void setValue(int progress) {
		this.progress.setProgress(progress);
	}
}
