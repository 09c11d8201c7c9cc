/*
 * Shows a bundled HTML page in a WebView and surrounds it with a navigation drawer, a text-size
 * spinner, an overflow popup menu and buttons that open the dialer, a web page, a share chooser or
 * other activities. onCreate binds every view and listener once. The drawer listener keeps
 * mSlideState in step with the drawer, and the layout toggle and closeDrawer read it. The spinner
 * sets one of three size flags, and then webViewSetting and loadWebview run in that order: the
 * first applies the font and looks up the progress bar, and the second reloads the page and resets
 * that bar, which MyWebChromeClient then advances and hides.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.vallefen.Adapters.AdapterOverflowMenu;
import org.vallefen.Adapters.NavigationListAdapter;
import org.vallefen.R;
import org.vallefen.misc.ConnectionDetector;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

public class Hausla_Support_1 extends Activity implements AdapterView.OnItemSelectedListener {

	private WebView wv;
	/**
	 * Asset page loaded on start and reloaded after each text-size change.
	 */
	private String url = "file:///android_asset/pages/Hsg.html";
	private ProgressBar progress;

	private ImageView home1, share1, overflow;
	private ListView drawer_list;
	private LinearLayout drawerlayout;
	/**
	 * True only between onDrawerOpened and onDrawerClosed; the drawerlayout toggle and closeDrawer
	 * decide from it whether to open or close.
	 */
	private boolean mSlideState = false;

	private DrawerLayout myDrawer;
	private Button btn01, btn02, btn03, btn1, btn2, btn3, btn04;
	/**
	 * At most one of these three flags is true, since each onItemSelected branch sets one and
	 * clears the other two; when all are false the WebView keeps its default font size.
	 */
	private boolean isSmallText = false;
	private boolean isMediumText = false;
	private boolean isLargeText = false;
	private ConnectionDetector cd;
	/**
	 * Shown by the connection dialog when btn03 is tapped offline.
	 */
	private String msg = "Please check your network connection";
	private ArrayList<String> matches_text;
	private Spinner spinner;
	private ArrayList<String> listSpinerItem;
	SharedPreferenceData data;
	MySharedPreference getInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cd = new ConnectionDetector(this);
		getInfo = new MySharedPreference(getApplicationContext());
		data = getInfo.getAll();
		setContentView(R.layout.hausla_support_1);
		getActionBar().hide();

		btn01 = (Button) findViewById(R.id.btn0001);
		btn02 = (Button) findViewById(R.id.btn0002);
		btn03 = (Button) findViewById(R.id.btn0003);
		btn04 = (Button) findViewById(R.id.btn0004);
		// The header is inflated on its own and becomes row 0 of drawer_list, so the share icon is
		// found inside it rather than in the content view.
		LinearLayout header = (LinearLayout) getLayoutInflater().inflate(R.layout.header, null);
		share1 = (ImageView) header.findViewById(R.id.share1);

		home1 = (ImageView) findViewById(R.id.home_icon1);
		overflow = (ImageView) findViewById(R.id.overflow);

		// listView
		drawer_list = (ListView) findViewById(R.id.drawer_list);
		// Adding the header shifts every adapter row down by one, which is why navigationClicked
		// starts its cases at 1 and treats 0 as the header.
		drawer_list.addHeaderView(header);
		drawer_list.setAdapter(new NavigationListAdapter(this));

		myDrawer = (DrawerLayout) findViewById(R.id.myDrawer);
		// Only attaches the spinner listener here; a size selection reaches onItemSelected after
		// onCreate returns, when wv and progress have been assigned.
		initToolbar();

		wv = (WebView) findViewById(R.id.webView1);
		wv.setHorizontalScrollBarEnabled(false);
		// Must run before loadWebview, because it is webViewSetting that assigns progress, and
		// loadWebview writes to it.
		webViewSetting();
		loadWebview();

		drawerlayout = (LinearLayout) findViewById(R.id.drawerlayout);
		drawerlayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles the drawer from the recorded state, since the listener below is what
				// sets and clears mSlideState.
				if (mSlideState) {
					Log.e("22222222222222", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
					myDrawer.closeDrawers();
				} else {
					Log.e("3333333333333", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
					myDrawer.openDrawer(Gravity.START);
				}
			}
		});
		myDrawer.setDrawerListener(new DrawerLayout.DrawerListener() {

			@Override
			public void onDrawerStateChanged(int arg0) {

				Log.e("myDrawer1", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");

			}

			@Override
			public void onDrawerSlide(View arg0, float arg1) {

				Log.e("myDrawer2", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
			}

			@Override
			public void onDrawerOpened(View arg0) {
				Log.e("myDrawer3", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
				mSlideState = true;
			}

			@Override
			public void onDrawerClosed(View arg0) {

				Log.e("myDrawer4", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
				mSlideState = false;
			}
		});

		drawer_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				Log.e("888888888888888", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
				navigationClicked(position);

			}
		});

		btn01.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String PhoneNum = "18005550100";
				// ACTION_DIAL only fills in the number in the dialer; the user still places the
				// call, so no call permission is used.
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse("tel:" + Uri.encode(PhoneNum.trim())));

				startActivity(callIntent);

			}
		});
		btn02.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String PhoneNum = "01205550100";
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse("tel:" + Uri.encode(PhoneNum.trim())));

				startActivity(callIntent);
			}
		});

		btn03.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The page opens only when a connection is reported; otherwise the dialog explains
				// why nothing happened.
				if (cd.isConnectingToInternet()) {

					Uri uri = Uri.parse("https://www.facebook.com/groups/examplegroup/");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);

				} else {
					cd.showDialog(msg);
				}
			}
		});

		btn04.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(Hausla_Support_1.this, Face_to_Reg.class);
				startActivity(in);

			}
		});

		share1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "share service provider ";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Service");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				// createChooser makes the system show the app picker every time, even if the user
				// set a default share target.
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});

		home1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(Hausla_Support_1.this, Admin_page1.class);
				startActivity(in);
			}
		});

		overflow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getOverFlow(v);
			}
		});

	}

	// Overflow menu with settings, notes and feedback
	protected void getOverFlow(View v) {
		List<String> data1 = new ArrayList<>();

		// Any language value other than HINDI gets the English labels; both lists have three
		// entries in the same order, so the position switch below serves both.
		if (!data.getLang().equals("HINDI")) {
			data1.add("Settings");
			data1.add("Make Note");
			data1.add("FeedBack");
		} else {
			data1.add("lsfVax");
			data1.add("uksV cuk;sa");
			data1.add("QhMcSd");
		}

		AdapterOverflowMenu adapter = new AdapterOverflowMenu(Hausla_Support_1.this, data1);
		final PopupWindow popup = new PopupWindow(Hausla_Support_1.this);
		LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = mInflater.inflate(R.layout.overflow_icon_layout, null);
		ListView l = (ListView) layout.findViewById(R.id.mListView);
		l.setAdapter(adapter);
		popup.setContentView(layout);
		popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		// Width is in pixels, so the popup is 280 px wide on every screen density.
		popup.setWidth(280);

		// Being focusable and touchable outside lets the popup take key events and receive taps
		// outside its list.
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		popup.showAsDropDown(v);

		l.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent in;
				switch (position) {

				case 0:
					// setting
					in = new Intent(Hausla_Support_1.this, LangSetting.class);
					startActivity(in);
					// Finishing here means a return from the settings screen does not come back to
					// this activity; cases 1 and 2 leave it on the back stack.
					finish();
					break;

				case 1:
					// Make Note
					in = new Intent(Hausla_Support_1.this, MakeNotes.class);
					startActivity(in);
					break;

				case 2:
					// Feedback
					in = new Intent(Hausla_Support_1.this, Feedback.class);
					startActivity(in);
					break;

				default:
					break;
				}
				popup.dismiss();

			}
		});

	}

	/**
	 * Positions count the header as 0, which falls to default and does nothing; for example
	 * tapping the third adapter row gives position 3 and opens AboutDetail with pageNo "3".
	 */
	void navigationClicked(int position) {
		Intent in;
		switch (position) {
		case 1:
			in = new Intent(this, AboutDetail.class);
			in.putExtra("pageNo", "1");
			startActivity(in);
			closeDrawer();
			break;
		case 2:
			in = new Intent(this, AboutDetail.class);
			in.putExtra("pageNo", "2");
			startActivity(in);
			closeDrawer();
			break;
		case 3:
			in = new Intent(this, AboutDetail.class);
			in.putExtra("pageNo", "3");
			startActivity(in);
			closeDrawer();
			break;
		case 4:
			// patient registration
			in = new Intent(this, PatientRegistration.class);
			startActivity(in);
			closeDrawer();
			break;
		case 5:
			// doctor registration
			in = new Intent(this, DoctorRegistration.class);
			startActivity(in);
			closeDrawer();
			break;
		case 6:
			// CWF
			in = new Intent(this, EmotionalFactor.class);
			in.putExtra("CWF", "CWF");
			startActivity(in);
			closeDrawer();
			// This entry also finishes the activity, so going back from EmotionalFactor skips this
			// screen.
			finish();
			break;
		case 7:
			// Emergency
			in = new Intent(this, LinkedClass.class);
			in.putExtra("url", "file:///android_asset/pages/emergency.html");
			in.putExtra("name", "Emergency");
			startActivity(in);
			closeDrawer();
			break;
		case 8:
			// Connect us
			in = new Intent(this, LinkedClass.class);
			in.putExtra("url", "https://www.facebook.com/examplefoundation");
			in.putExtra("name", "Connect Us");
			startActivity(in);
			break;
		case 9:
			// Blogging
			in = new Intent(this, LinkedClass.class);
			in.putExtra("url", "http://www.foundation.example/#!blog/z7o2a");
			in.putExtra("name", "Blogging");
			startActivity(in);
			break;
		case 10:
			// Website
			in = new Intent(this, LinkedClass.class);
			in.putExtra("url", "http://www.foundation.example");
			in.putExtra("name", "GSF Website");
			startActivity(in);
			break;
		case 11:
			// Health tools
			in = new Intent(this, HealthTools.class);
			startActivity(in);
			closeDrawer();
			break;
		case 12:
			// Help me
			in = new Intent(this, HelpMe.class);
			startActivity(in);
			closeDrawer();
			break;
		default:
			break;
		}

	}

	void closeDrawer() {
		// Closes only when the listener has recorded the drawer as open, so calls with a closed
		// drawer do nothing.
		if (mSlideState) {
			Log.e("888888888888888", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			myDrawer.closeDrawers();
		}

	}

	@SuppressWarnings("deprecation")
	private void webViewSetting() {
		WebSettings settings = wv.getSettings(); // Create WebView settings
		settings.setJavaScriptEnabled(true); // Set JavaScript Enabled as true
		// getDimension returns pixels as a float, and the cast truncates it; for example 14.7 px
		// becomes a default font size of 14.
		if (isSmallText) {
			settings.setDefaultFontSize((int) getResources().getDimension(R.dimen.text_webview_size_small)); // set Font Size
		} else if (isMediumText) {
			settings.setDefaultFontSize((int) getResources().getDimension(R.dimen.text_size_small)); // set Font Size
		} else if (isLargeText) {
			settings.setDefaultFontSize((int) getResources().getDimension(R.dimen.text_size_normal)); // set Font Size
		}
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// With caching off and loadWebview clearing the cache, each reload reads the page afresh
		// instead of reusing a stored copy.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAppCacheEnabled(false);
		settings.setLoadsImagesAutomatically(true);
		settings.setGeolocationEnabled(false);
		settings.setNeedInitialFocus(false);
		settings.setSaveFormData(false);
		wv.setWebChromeClient(new MyWebChromeClient());

		progress = (ProgressBar) findViewById(R.id.progressBar);
		// Matches the 0 to 100 range that onProgressChanged reports, so the value can be passed
		// through unchanged.
		progress.setMax(100);

	}

	private void loadWebview() {
		// Progress is reset to 0 and made visible after loadUrl, so a bar hidden by the previous
		// load reappears for this one.
		wv.clearCache(true);
		wv.loadUrl(url);
		progress.setProgress(0);
		progress.setVisibility(View.VISIBLE);
	}

	public void setValue(int progress) {
		this.progress.setProgress(progress);
	}

	/**
	 * Forwards each load percentage to the bar through setValue and hides the bar once loading
	 * reaches 100.
	 */
	private class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			setValue(newProgress);
			super.onProgressChanged(view, newProgress);

			// loadWebview() shows the bar again for the next load.
			if (newProgress == 100) {
				progress.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		String item = parent.getItemAtPosition(position).toString();
		// Items are matched by text, ignoring case; any item other than A, A+ or A++ leaves the
		// flags and the page unchanged.
		if (item.equalsIgnoreCase("A")) {
			{
				isLargeText = false;
				isSmallText = true;
				isMediumText = false;
			}
			// The settings are reapplied before the reload, so the new page uses the new default
			// font size.
			webViewSetting();
			loadWebview();

		} else if (item.equalsIgnoreCase("A+")) {
			{
				isLargeText = false;
				isSmallText = false;
				isMediumText = true;
			}
			webViewSetting();
			loadWebview();
		} else if (item.equalsIgnoreCase("A++")) {
			{
				isLargeText = true;
				isSmallText = false;
				isMediumText = false;
			}
			webViewSetting();
			loadWebview();

		}

	}

	// initToolbar
	private void initToolbar() {
		spinner = (Spinner) findViewById(R.id.spinner);
		spinner.setOnItemSelectedListener(this);
		listSpinerItem = new ArrayList<String>();
		// The spinner items come from the webview_text_Zoom string array, copied in order into the
		// adapter's list.
		String[] listItem = getResources().getStringArray(R.array.webview_text_Zoom);
		for (int i = 0; i < listItem.length; i++) {
			listSpinerItem.add(listItem[i]);
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listSpinerItem);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);

	}

}
