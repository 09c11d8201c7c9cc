/*
 * Acts as a hub screen that routes the user from five buttons, a navigation drawer and an overflow
 * popup to other activities, the phone dialer or a web page. The buttons lead to contacts, the
 * dialer, a registration screen, an external page and an in-app web view. Preferences are loaded
 * into data once in onCreate and decide the language of the overflow labels, while the contacts
 * button re-reads them at click time. mSlideState mirrors whether the drawer is open; only the
 * drawer listener changes it, and the drawer toggle and closeDrawer read it. The two web buttons
 * first check ConnectionDetector and show msg when offline.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.vallefen.Adapters.AdapterOverflowMenu;
import org.vallefen.Adapters.NavigationListAdapter;
import org.vallefen.R;
import org.vallefen.misc.ConnectionDetector;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

public class Forum_1 extends Activity {

	Button btn006, btn007, btn008, btn009, btn0010;
	private ConnectionDetector cd;
	private String msg = "Please check your network connection";
	Context context;

	SharedPreferenceData data;
	MySharedPreference getInfo;

	ImageView overflow;
	private ImageView share1;
	private ImageView home1;

	Intent user_con;
	DrawerLayout myDrawer;
	/**
	 * Starts false and is set only by onDrawerOpened and onDrawerClosed, so it reflects the last
	 * finished open or close.
	 */
	boolean mSlideState = false;
	ListView drawer_list;
	LinearLayout drawerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getInfo = new MySharedPreference(getApplicationContext());
		data = getInfo.getAll();
		setContentView(R.layout.activity_forum);
		
		cd = new ConnectionDetector(Forum_1.this);
		drawerLayout = (LinearLayout) findViewById(R.id.drawerlayout);
		myDrawer = (DrawerLayout) findViewById(R.id.myDrawer);
		// The header is inflated without a parent, so share1 is looked up inside the header rather
		// than in the activity layout.
		LinearLayout header = (LinearLayout) getLayoutInflater().inflate(
				R.layout.header, null);
		
		
		share1 = (ImageView) header.findViewById(R.id.share1);

		drawer_list = (ListView) findViewById(R.id.drawer_list);
		// The header becomes row 0 of drawer_list, so the adapter's first item arrives in
		// navigationClicked as position 1. It is added before setAdapter, which older platform
		// versions require.
		drawer_list.addHeaderView(header);
		drawer_list.setAdapter(new NavigationListAdapter(Forum_1.this));
		
		getActionBar().hide();
		overflow = (ImageView) findViewById(R.id.overflow);
		home1 = (ImageView) findViewById(R.id.home_icon1);

		btn006 = (Button) findViewById(R.id.btn006);
		btn007 = (Button) findViewById(R.id.btn007);
		btn008 = (Button) findViewById(R.id.btn008);
		btn009 = (Button) findViewById(R.id.btn009);
		btn0010 = (Button) findViewById(R.id.btn0010);

		share1.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "share service provider ";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Service");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));

			}
		});

		home1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(Forum_1.this,
						Admin_page1.class);
				startActivity(in);
			}
		});

		btn006.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Preferences are read fresh here so that a login made after onCreate is seen. A
				// phone that is blank after trimming sends the user to login; the role "Doctor"
				// opens patient contacts, and any other role, even empty, opens doctor contacts.
				SharedPreferenceData data = getInfo.getAll();
				if (data.getPhone().trim().length() > 0) {
					if (data.getRole().equals("Doctor"))
						user_con = new Intent(Forum_1.this,
								PatientContacts.class);
					else
						user_con = new Intent(Forum_1.this,
								DoctorContacts.class);
					// Supplies custom enter and exit animations for the contacts screen only.
					Bundle bndlanimation = ActivityOptions
							.makeCustomAnimation(getApplicationContext(),
									R.anim.animation1, R.anim.animation2)
							.toBundle();
					startActivity(user_con, bndlanimation);
				} else {
					Intent in = new Intent(Forum_1.this,
							LoginActivity.class);
					startActivity(in);
				}
			}
		});

		btn007.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				call();
			}
		});
		btn008.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(Forum_1.this,
						Face_to_Reg.class);
				startActivity(in);
			}
		});
		btn009.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The page opens through whatever app handles ACTION_VIEW; when offline, only the
				// dialog with msg appears.
				if (cd.isConnectingToInternet()) {
					Uri uri = Uri
							.parse("https://www.facebook.com/sample.foundation.page");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);

				} else
					cd.showDialog(msg);

			}
		});
		btn0010.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cd.isConnectingToInternet()) {

					Intent in = new Intent(Forum_1.this,
							LinkedClass.class);
					// The target page and a display title travel to LinkedClass as string extras
					// under the keys "url" and "name".
					in.putExtra("url",
							"http://www.foundation.example/#!blog/z7o2a");
					in.putExtra("name", "Blogging");
					startActivity(in);
				} else
					cd.showDialog(msg);

			}
		});

		overflow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getOverFlow(v);
			}
		});
		

		// Tapping this area toggles the drawer: it closes all drawers when mSlideState is true and
		// otherwise opens the start drawer.
		drawerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e("2222222", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
				if (mSlideState){
					Log.e("3333333333", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
					myDrawer.closeDrawers();

				}
				
				else{
					Log.e("444444", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
					myDrawer.openDrawer(Gravity.START);
				}
			}
		});

		drawer_list
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						navigationClicked(position);

					}

				});

		// Only the opened and closed callbacks change state; slide and state-change events just
		// log.
		myDrawer.setDrawerListener(new DrawerLayout.DrawerListener() {

			@Override
			public void onDrawerStateChanged(int newState) {

				Log.e("onDrawerStateChanged1", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			}

			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
				Log.e("onDrawerStateChanged2", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				Log.e("onDrawerStateChanged3", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
				mSlideState = true;
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				Log.e("onDrawerStateChanged4", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
				mSlideState = false;
			}
		});

	}

	protected void getOverFlow(View v) {
		final PopupWindow popup;
		List<String> data1 = new ArrayList<String>();

		// Any language except the exact value "HINDI" gets the English labels. Both lists keep the
		// same order, so positions 0 to 2 in the switch below mean the same item in either
		// language.
		if (!data.getLang().equals("HINDI")) {
			data1.add("Settings");
			data1.add("Make Note");
			data1.add("FeedBack");
		} else {
			data1.add("lsfVax");
			data1.add("uksV cuk;sa");
			data1.add("QhMcSd");
		}

		AdapterOverflowMenu adapter = new AdapterOverflowMenu(Forum_1.this,
				data1);
		popup = new PopupWindow(Forum_1.this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater
				.inflate(R.layout.overflow_icon_layout, null);
		ListView l = (ListView) layout.findViewById(R.id.mListView);
		l.setAdapter(adapter);
		popup.setContentView(layout);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// PopupWindow takes this width in pixels, so it is the same pixel size on every screen
		// density.
		popup.setWidth(280);
		// Outside touches plus focus let a tap outside the popup dismiss it.
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);

		popup.showAsDropDown(v);
		l.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				switch (position) {
				case 0:
					Intent in = new Intent(Forum_1.this, LangSetting.class);
					startActivity(in);
					// This screen is finished after opening the settings screen, so pressing back
					// there does not return here.
					finish();
					
					break;
				case 1:
					Intent in1 = new Intent(Forum_1.this, MakeNotes.class);
					startActivity(in1);
					break;
				case 2:
					Intent in2 = new Intent(Forum_1.this, Feedback.class);
					startActivity(in2);
					break;
				default:
					break;
				}
				// Runs after every item click, including positions outside 0 to 2.
				popup.dismiss();
			}
		});
	}

	/**
	 * ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
	 * number is trimmed and URI-encoded into a tel: URI.
	 */
	private void call() {
		String PhoneNum = "1800-555-0100";
		Intent callIntent = new Intent(Intent.ACTION_DIAL);
		callIntent.setData(Uri.parse("tel:" + Uri.encode(PhoneNum.trim())));
		startActivity(callIntent);
	}

	/**
	 * Does nothing when the drawer is not recorded as open.
	 */
	void closeDrawer() {

		if (mSlideState)
			myDrawer.closeDrawers();

	}

	/**
	 * Position 0 is the header row and falls to the default branch with no action, as does any
	 * position above 12.
	 */
	void navigationClicked(int position) {
		share1 = (ImageView) findViewById(R.id.shared_icon1);
		Log.e("navigationClicked", "#############################################");
		System.out.println(share1);
		switch (position) {
		case 1:

			Intent in = new Intent(Forum_1.this, AboutDetail.class);
			// Cases 1 to 3 open the same AboutDetail screen and differ only in the pageNo string
			// and one extra whose key and value are the same word.
			in.putExtra("pageNo", "1");
			in.putExtra("about", "about");
			startActivity(in);
			closeDrawer();
			break;
		case 2:
			Intent in1 = new Intent(Forum_1.this, AboutDetail.class);
			in1.putExtra("pageNo", "2");
			in1.putExtra("cancerType", "cancerType");
			startActivity(in1);
			closeDrawer();
			break;
		case 3:
			Intent in2 = new Intent(Forum_1.this, AboutDetail.class);
			in2.putExtra("pageNo", "3");
			in2.putExtra("symptoms", "symptoms");
			startActivity(in2);
			closeDrawer();
			break;
		case 4:
			Log.e("PatientRegistration", "####################################################");
			Intent in3 = new Intent(Forum_1.this, PatientRegistration.class);
			Log.e("PatientRegistration", "####################################################");
			startActivity(in3);
			Log.e("PatientRegistration", "####################################################");
			closeDrawer();
			break;
		case 5:
			Intent in4 = new Intent(Forum_1.this, DoctorRegistration.class);
			startActivity(in4);
			closeDrawer();
			break;
		case 6:
			Intent in6 = new Intent(Forum_1.this, EmotionalFactor.class);
			// Cases 6 and 7 both open EmotionalFactor; only case 6 adds the "CWF" extra and also
			// finishes this screen.
			in6.putExtra("CWF", "CWF");
			startActivity(in6);
			closeDrawer();
			finish();
			break;
		case 7:
			Intent in7 = new Intent(Forum_1.this, EmotionalFactor.class);
			startActivity(in7);
			closeDrawer();
			break;
		case 8:
			Intent in8 = new Intent(Forum_1.this, Prevention.class);
			startActivity(in8);
			break;
		case 9:
			Intent in9 = new Intent(Forum_1.this, BenefitFromApp.class);
			in9.putExtra("healthTools", "healthTools");
			startActivity(in9);
			break;
		case 10:

			// This case and case 9 open the same BenefitFromApp screen and differ only in their
			// extras: here a page address and a title under "url" and "name".
			Intent in10 = new Intent(Forum_1.this, BenefitFromApp.class);
			in10.putExtra("url",
					"http://www.foundation.example");
			in10.putExtra("name", "Foundation Website");
			startActivity(in10);
			break;
		case 11:

			Intent in11 = new Intent(Forum_1.this, HealthWellness.class);
			startActivity(in11);
			closeDrawer();
			break;
		case 12:

			Intent in12 = new Intent(Forum_1.this, HelpMe.class);
			startActivity(in12);
			closeDrawer();
			break;
		default:
			break;
		}

	}

}
