/*
 * Shows one bundled HTML page in a WebView, chosen by the integer "pageNo" extra, with a toolbar
 * spinner that changes the text size. onCreate sets up the views, applies the default WebView
 * settings through CommonMethods and loads the page for pageNo. onItemSelected applies the chosen
 * size and reloads a page only when the intent holds one of the boolean-style extras "about",
 * "cancerType", "symptoms" or "emer". Back, from the toolbar or the hardware key, steps back
 * through WebView history before it closes the activity.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.vallefen.R;
import org.vallefen.misc.CommonMethods;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

public class AboutDetail extends Activity implements
		AdapterView.OnItemSelectedListener {
	Button desc;
	TextView title_act;
	WebView webView;
	String text;
	SharedPreferenceData data;
	LinearLayout back;
	Typeface font;
	int pageNo;

	/**
	 * Local asset pages. loadWebview is given one of these in onCreate and again after a text-size
	 * change.
	 */
	String url_symptom = "file:///android_asset/pages/symptom.html";
	String url_about = "file:///android_asset/pages/about.html";
	String url_emer = "file:///android_asset/pages/emer.html";
	String url_cancerType = "file:///android_asset/pages/TypesOfCancer.html";

	private CommonMethods commonMethods = null;
	private Context ctx = null;

	/***
	 * Variables of Settings for Webview
	 ********/
	private Resources res;
	/**
	 * At most one of these flags is true after a spinner choice. They start all false, which is
	 * what the first webViewSetting call receives.
	 */
	private boolean isSmallText = false, isMediumText = false, isLargeText = false;

	MySharedPreference getInfo;
	private ArrayList<String> listSpinerItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_description);
		font = Typeface.createFromAsset(getAssets(), "Kruti_Dev_010.ttf");

		desc = (Button) findViewById(R.id.desc);
		getActionBar().hide();
		ctx = AboutDetail.this;
		commonMethods = new CommonMethods(ctx);

		webView = (WebView) findViewById(R.id.webView1);

		initToolbarSpinner();
		getInfo = new MySharedPreference(getApplicationContext());
		data = getInfo.getAll();
		/********************************SETTINGS FOR WEBVIEW******************************************/
		res = getResources();
		// res must be set before this call and before any spinner callback, because both pass it
		// to webViewSetting.
		commonMethods.webViewSetting(isSmallText, isMediumText, isLargeText, webView, res);
		title_act = (TextView) findViewById(R.id.title_act);

		back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The toolbar back arrow behaves like the hardware back key in onKeyDown.
				if (webView.canGoBack())
					webView.goBack();
				else
					finish();

			}
		});

		// A missing "pageNo" extra gives parseInt a null, which throws NumberFormatException; a
		// value such as "2" parses to case 2.
		pageNo = Integer.parseInt(getIntent().getStringExtra("pageNo"));

		// "1" shows about, "2" shows cancer types, "3" shows symptoms and "7" shows emergency. Any
		// other number leaves the WebView empty.
		switch (pageNo) {
		// finishes, then falls through to the about page
		case -1: {
			finish();
		}
		// about
		case 1:
			desc.setText("Initial confusion");
			commonMethods.loadWebview(webView, url_about);
			break;
		// cancer types
		case 2:
			desc.setText("Types of cancer");
			commonMethods.loadWebview(webView, url_cancerType);
			break;

		// symptoms
		case 3: {
			desc.setText("Symptoms");
			commonMethods.loadWebview(webView, url_symptom);
			break;
		}
		// emer
		case 7: {
			desc.setText("Emeregency");
			commonMethods.loadWebview(webView, url_emer);
			break;
		}

		// Unknown page numbers load nothing and leave the description button with its layout text.
		default:

			break;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	// ------------- Toolbar Spinner Start-----------------------------/
	private void initToolbarSpinner() {
		// The spinner labels come from the webview_text_Zoom string array, and onItemSelected
		// compares them by text.
		Spinner spinner = (Spinner) findViewById(R.id.spinner);
		spinner.setOnItemSelectedListener(this);
		listSpinerItem = new ArrayList<String>();
		String[] listItem = getResources().getStringArray(
				R.array.webview_text_Zoom);
		for (int i = 0; i < listItem.length; i++) {
			listSpinerItem.add(listItem[i]);
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listSpinerItem);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The labels "A", "A+" and "A++" select small, medium and large text. Any other label
		// changes nothing.
		String item = parent.getItemAtPosition(position).toString();
		if (item.equalsIgnoreCase("A")) {
			isLargeText = false;
			isSmallText = true;
			isMediumText = false;
			commonMethods.webViewSetting(isSmallText, isMediumText, isLargeText, webView, res);

			// The reload depends on these extras, not on pageNo, so an intent that carries only
			// pageNo gets the new settings without a reload.
			if (getIntent().hasExtra("about")) {
				commonMethods.loadWebview(webView, url_about);
			} else if (getIntent().hasExtra("cancerType")) {
				commonMethods.loadWebview(webView, url_cancerType);

			} else if (getIntent().hasExtra("symptoms")) {
				commonMethods.loadWebview(webView, url_symptom);
			} else if (getIntent().hasExtra("emer")) {
				commonMethods.loadWebview(webView, url_emer);
			}

		} else if (item.equalsIgnoreCase("A+")) {
			isLargeText = false;
			isSmallText = false;
			isMediumText = true;
			commonMethods.webViewSetting(isSmallText, isMediumText, isLargeText, webView, res);

			if (getIntent().hasExtra("about")) {
				commonMethods.loadWebview(webView, url_about);
			} else if (getIntent().hasExtra("cancerType")) {
				commonMethods.loadWebview(webView, url_cancerType);

			} else if (getIntent().hasExtra("symptoms")) {
				commonMethods.loadWebview(webView, url_symptom);
			} else if (getIntent().hasExtra("emer")) {
				commonMethods.loadWebview(webView, url_emer);
			}
		} else if (item.equalsIgnoreCase("A++")) {
			isLargeText = true;
			isSmallText = false;
			isMediumText = false;
			commonMethods.webViewSetting(isSmallText, isMediumText, isLargeText, webView, res);

			if (getIntent().hasExtra("about")) {
				commonMethods.loadWebview(webView, url_about);
			} else if (getIntent().hasExtra("cancerType")) {
				commonMethods.loadWebview(webView, url_cancerType);
			} else if (getIntent().hasExtra("symptoms")) {
				commonMethods.loadWebview(webView, url_symptom);
			} else if (getIntent().hasExtra("emer")) {
				commonMethods.loadWebview(webView, url_emer);
			}

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/** Back Button Pressed Event */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the key-down event of back is handled and consumed. Key-up and every other key go
		// to the default handler.
		if (event.getAction() == KeyEvent.ACTION_DOWN)
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Stepping back through pages opened inside the WebView comes first; the activity
				// closes only when there is no history left.
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
				return true;
			}

		return super.onKeyDown(keyCode, event);
	}

}
