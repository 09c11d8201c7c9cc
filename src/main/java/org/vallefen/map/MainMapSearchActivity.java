/*
 * Turns the typed place into a Google Maps query URL and loads it in an in-screen WebView. Empty
 * input only shows a toast.
 */
package org.vallefen.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.vallefen.R;

/**
 * Loads the map of a typed place.
 */
public class MainMapSearchActivity extends Activity {

	LinearLayout back;
	EditText place;
	Button search;
	WebView map;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_search);
		getActionBar().hide();
		back = (LinearLayout) findViewById(R.id.back);
		place = (EditText) findViewById(R.id.place);
		search = (Button) findViewById(R.id.search);
		map = (WebView) findViewById(R.id.mapview);
		map.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps links and redirects inside this WebView instead of handing
		// them to a browser.
		map.setWebViewClient(new WebViewClient());

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is trimmed so that spaces alone count as empty.
				String text = place.getText().toString().trim();
				if (text.length() > 0)
					map.loadUrl("https://www.google.co.in/maps?q=" + Uri.encode(text));
				else
					Toast.makeText(MainMapSearchActivity.this, "Please enter a place", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
