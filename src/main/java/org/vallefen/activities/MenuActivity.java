/*
 * Drives the app's main menu screen. onCreate reads a snapshot of stored preferences and builds
 * the layout with a navigation drawer whose list gets a header holding a share icon. It then
 * attaches click handlers to the voice button, the overflow and home icons, the drawer toggle and,
 * through init(), the eleven tile buttons. The snapshot in data decides whether labels and
 * overflow entries use the Hindi font strings, while mSlideState is written only by the drawer
 * listener and read by the toggle and closeDrawer(). Voice input is a round trip: the microphone
 * button starts the speech recognizer, onActivityResult lists the returned phrases in a dialog,
 * and a picked phrase goes to OpenPageOnSpeeak.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.vallefen.Adapters.AdapterOverflowMenu;
import org.vallefen.Adapters.NavigationListAdapter;
import org.vallefen.Beans.OpenPageOnSpeeak;
import org.vallefen.R;
import org.vallefen.map.MainMapSearchActivity;
import org.vallefen.misc.ConnectionDetector;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

public class MenuActivity extends Activity{
	/**
	 * Message passed to the connection dialog when the voice button or the map tile finds no
	 * network.
	 */
	private String msg="Please check your network connection";
	/**
	 * Holds the recognizer's phrases from the latest result so the dialog's item listener can look
	 * up the tapped row by position after onActivityResult has returned.
	 */
	ArrayList<String> matches_text;
	/**
	 * A new Dialog is built for each successful recognition result; the field lets the item
	 * listener hide the one currently shown.
	 */
	Dialog match_text_dialog;
	
	
	
	TextView dr_reg,chat,connect,blog,web,health,help_me;
	Typeface font;

	private Button btn01;
	Button btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn10, btn11, btn12;
	/**
	 * Request code passed to startActivityForResult for speech recognition; onActivityResult
	 * ignores any result that does not carry it.
	 */
	private static final int REQUEST_CODE = 1234;
	Intent user_con;
	private ConnectionDetector cd;
	/**
	 * Preference reader created in onCreate; getAll() returns a snapshot, so code that needs
	 * current values, such as the btn6 handler, calls it again.
	 */
	MySharedPreference getInfo;
	/**
	 * Snapshot taken once in onCreate; the language check in onCreate and in getOverFlow both read
	 * this copy, so a language change made while the activity is alive is not seen here.
	 */
	SharedPreferenceData data;
	SharedPreferenceData getloginUserData;
	DrawerLayout myDrawer;
	/**
	 * True only after onDrawerOpened and false again after onDrawerClosed; during a slide it still
	 * holds the previous settled state.
	 */
	boolean mSlideState=false;
	LinearLayout drawerlayout;
	ListView drawer_list;
	/**
	 * First set to the share icon inside the inflated drawer header, which receives the share
	 * click listener in onCreate.
	 */
	private ImageView share1;

	/**
	 * Setup order matters: preferences and the connection helper come first because the language
	 * check and the button handlers use them, and the layout must be set before any findViewById
	 * call.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		getInfo = new MySharedPreference(getApplicationContext());
		cd = new ConnectionDetector(this);
		data = getInfo.getAll();
		
		
		setContentView(R.layout.activity_menu);
		getActionBar().hide();
		drawerlayout = (LinearLayout) findViewById(R.id.drawerlayout);
		myDrawer = (DrawerLayout) findViewById(R.id.myDrawer);
		// The header is inflated without a parent, so its root layout params come from the
		// ListView once it is added as a header.
		LinearLayout header = (LinearLayout) getLayoutInflater().inflate(R.layout.header,null);
		share1 = (ImageView) header.findViewById(R.id.share1);
		System.out.println(share1);
		
		drawer_list = (ListView) findViewById(R.id.drawer_list);
		// The header is added before setAdapter; on older platform versions adding one afterwards
		// throws. It also takes list position 0, which shifts every adapter row up by one in
		// navigationClicked.
		drawer_list.addHeaderView(header);	
		
		drawer_list.setAdapter(new NavigationListAdapter(this));

		
		home1 = (ImageView) findViewById(R.id.home_icon1);
		overflow = (ImageView) findViewById(R.id.overflow);
		btn01=(Button)findViewById(R.id.btn001);
		// Voice navigation: the recognizer's phrases come back in onActivityResult.
		btn01.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isConnected()) {
					Intent in = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
					in.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
					startActivityForResult(in, REQUEST_CODE);
				} else {
					cd.showDialog(msg);
				}
			}
		});
		
		  Log.e("111111111111111", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
			System.out.println(overflow);

			overflow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					   Log.e("111111111111111", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
					
	            	getOverFlow(v);

				}

			});
			 System.out.println(share1);
		home1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
		
				Intent in =new Intent(MenuActivity.this,Admin_page1.class);
				startActivity(in);
				finish();
				
			}
			
		});

		
		
		// Applies only when the stored language is exactly "HINDI"; any other value keeps the
		// layout's own labels. getLang() must not return null here or this call fails.
		if(data.getLang().equals("HINDI")){
			// The font is loaded from the app's assets, and the label strings below are written as
			// the character codes that this font draws, so they are shown as given and only
			// display as intended with it.
			font=Typeface.createFromAsset(getAssets(), "Kruti_Dev_010.ttf");
			 dr_reg = (TextView) findViewById(R.id.dr_reg);
			  chat = (TextView) findViewById(R.id.chat);
			  connect = (TextView) findViewById(R.id.connect);
			  blog = (TextView) findViewById(R.id.blog);
			  web = (TextView) findViewById(R.id.web);
			  health = (TextView) findViewById(R.id.health);
			  help_me = (TextView) findViewById(R.id.help_me);
			
			  dr_reg.setTypeface(font, Typeface.BOLD);
			  dr_reg.setText("MkDVj iathdj.k");
			  chat.setTypeface(font, Typeface.BOLD);
			  chat.setText("ckrphr");
			  connect.setTypeface(font, Typeface.BOLD);
			  connect.setText("gekjs lkFk tqMsa");
			  blog.setTypeface(font, Typeface.BOLD);
			  blog.setText("Cyk\u00a1x");
			  web.setTypeface(font, Typeface.BOLD);
			  web.setText("csolkbV");
			  health.setTypeface(font, Typeface.BOLD);
			  health.setText("midj.k");
			  help_me.setTypeface(font, Typeface.BOLD);
			  help_me.setText("gsYi eh");
		}
		
		// Toggles the drawer from the drawer layout's clicks: if the last settled state was open
		// it closes every drawer, otherwise it opens the start-side drawer.
		drawerlayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mSlideState){
					Log.e("22222222222222", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
				myDrawer.closeDrawers();}else{
					Log.e("3333333333333", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
					myDrawer.openDrawer(Gravity.START);
				}
				
				
			}
		});
		
		// Only the opened and closed callbacks change state; the slide and state-change callbacks
		// just log, so mSlideState flips only when the drawer comes to rest.
		myDrawer.setDrawerListener(new DrawerLayout.DrawerListener() {
			
			@Override
			public void onDrawerStateChanged(int newState) {
				Log.e("myDrawer1", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
				
			}
			
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
				Log.e("myDrawer2", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
				
			}
			
			@Override
			public void onDrawerOpened(View drawerView) {
				Log.e("myDrawer3", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
				mSlideState=true;
				
			}
			
			@Override
			public void onDrawerClosed(View drawerView) {
				Log.e("myDrawer4", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
				mSlideState=false;
			}
		});
		
		// Shares a fixed plain-text body and subject through the system chooser, so the user picks
		// the receiving app each time.
		share1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String shareBody;
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				shareBody = "share service provider ";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Service");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});


		btn2 = (Button) findViewById(R.id.btn2);
		btn3 = (Button) findViewById(R.id.btn3);
		btn4 = (Button) findViewById(R.id.btn4);
		btn5 = (Button) findViewById(R.id.btn5);
		btn6 = (Button) findViewById(R.id.btn6);
		btn7 = (Button) findViewById(R.id.btn7);
		btn8 = (Button) findViewById(R.id.btn8);
		btn9 = (Button) findViewById(R.id.btn9);
		btn10 = (Button) findViewById(R.id.btn10);
		btn11 = (Button) findViewById(R.id.btn11);
		btn12 = (Button) findViewById(R.id.btn12);
		// Called only after every button from btn2 to btn12 has been looked up, because init()
		// sets a listener on each one and would fail on a null field.
		init();
		drawer_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Log.e("888888888888888", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
				navigationClicked(position);
				
			}
		});
	}

	/**
	 * Gives each tile button its own listener that starts one screen. Some pass a "pageNo" or a
	 * "url" and "name" pair as extras, which the target activity reads.
	 */
	void init() {
		
	btn2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(MenuActivity.this, HelpGuide_1.class);
				in.putExtra("pageNo", "2");
				startActivity(in);
				
			}

		});
	Log.e("555555555555555", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
	btn3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(MenuActivity.this, AboutDetail.class);
				in.putExtra("pageNo", "3");
				startActivity(in);
				
			}

		});
	Log.e("3333333333333", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
	btn4.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent in = new Intent(MenuActivity.this, PatientRegistration.class);
			startActivity(in);
		}
	});
	Log.e("444444444444", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
	btn5.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent in = new Intent(MenuActivity.this, DoctorRegistration.class);
			startActivity(in);
			
		}

	});
	
	
	Log.e("5555555555", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
	btn6.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Reads preferences again on every click instead of using the onCreate snapshot, so a
			// login finished after this screen opened is seen here.
			SharedPreferenceData data = getInfo.getAll();
			// A non-blank phone counts as signed in. For example, a phone of "  " trims to length
			// 0 and the user is sent to LoginActivity; otherwise role "Doctor" opens
			// PatientContacts and any other role opens DoctorContacts.
			if (data.getPhone().trim().length()>0) {
				if(data.getRole().equals("Doctor")){
				user_con=new Intent(MenuActivity.this,PatientContacts.class);
				}else{
				user_con=new Intent(MenuActivity.this,DoctorContacts.class);
				}
				// Builds the enter and exit animation bundle that startActivity applies to this
				// transition only.
				Bundle bndlanimation = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1,R.anim.animation2).toBundle();
				
				startActivity(user_con, bndlanimation);
			} else {
				Intent in = new Intent(MenuActivity.this, LoginActivity.class);
				startActivity(in);
			}

		}

	});
	
	
	Log.e("66666666666", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
	btn7.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent in = new Intent(MenuActivity.this, LinkedClass.class);
			in.putExtra("url", "file:///android_asset/pages/emergency.html");
			in.putExtra("name", "Emergency");
			startActivity(in);
		}

	});
	
	
	Log.e("77777777777777", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
	btn8.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent in = new Intent(MenuActivity.this, LinkedClass.class);
			in.putExtra("url", "https://www.facebook.com/examplefoundation");
			in.putExtra("name", "Connect to Us");
			startActivity(in);
		}

	});
	
	
	Log.e("888888888888888", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
	btn9.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent in = new Intent(MenuActivity.this, LinkedClass.class);
			in.putExtra("url", "http://www.foundation.example/#!blog/z7o2a");
			in.putExtra("name", "Blogging");
			startActivity(in);
			
		}

		
	});
	btn10.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent in = new Intent(MenuActivity.this, LinkedClass.class);
			in.putExtra("url", "http://www.foundation.example");
			in.putExtra("name", "Foundation Website");
			startActivity(in);
			
		}

	});
	btn11.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent in = new Intent(MenuActivity.this, HealthTools.class);
			startActivity(in);
		}

	});
	
	btn12.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if(cd.isConnectingToInternet()){
				Intent in = new Intent(MenuActivity.this, MainMapSearchActivity.class);
				startActivity(in);
			}else{
				cd.showDialog(msg);
			}
			
		}

	});
	}
	
	/**
	 * Closes the drawer only when the last settled state was open, so calling it with the drawer
	 * already shut does nothing.
	 */
	void closeDrawer(){
		if(mSlideState){
			Log.e("888888888888888", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			myDrawer.closeDrawers();		
		}
	}
	
	/**
	 * Handles only the speech request; cancelled or failed recognition leaves no dialog, and every
	 * other result passes straight to the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == REQUEST_CODE) {
			// Populate the list with the String values the recognition
			// engine thought it heard
			if (resultCode == RESULT_OK) {
				match_text_dialog = new Dialog(this);
				match_text_dialog.setContentView(R.layout.dialog_matches_frag);
				match_text_dialog.setTitle("Select Matching Text");
				ListView textlist = (ListView) match_text_dialog.findViewById(R.id.list);
				// The recognizer's phrases are listed in its own order; a tap on row n passes
				// matches_text.get(n) to OpenPageOnSpeeak and then hides the dialog.
				matches_text = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_list_item_1, matches_text);
				textlist.setAdapter(adapter);
				textlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						new OpenPageOnSpeeak(MenuActivity.this, matches_text.get(position));
						match_text_dialog.hide();
						
					}
				});
				match_text_dialog.show();
			}

		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	
    /**
     * Assigned in onCreate before its listener is set; the home listener opens Admin_page1 and
     * finishes this activity, so back does not return to this menu.
     */
    private ImageView home1;
    ImageView overflow;
	
	//method for checking the availability of network
	public boolean isConnected(){
		// Returns true only when an active network exists and reports both available and
		// connected; with no active network, getActiveNetworkInfo returns null and the result is
		// false.
		ConnectivityManager cm =
				(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Builds a three-row popup anchored below the tapped view, with Hindi-font or English labels
	 * chosen from the onCreate snapshot. Row positions are fixed, so both label sets must stay in
	 * the order settings, notes, feedback to match the switch.
	 */
	void getOverFlow(View v){
		
		List<String> data1= new ArrayList<String>();
		if(data.getLang().equals("HINDI"))
		{
			data1.add("lsfVax");
			data1.add("uksV cuk;sa");
		    data1.add("QhMcSd");
		}
	else{
			data1.add("Settings");
		     data1.add("Make Note");
		data1.add("FeedBack");
	}
	
		AdapterOverflowMenu adapter = new AdapterOverflowMenu(MenuActivity.this, data1);
		 PopupWindow popup = new PopupWindow(MenuActivity.this);
			 LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE); 
             View layout = layoutInflater.inflate(R.layout.overflow_icon_layout, null);
	          ListView l = (ListView) layout.findViewById(R.id.mListView);
		        l.setAdapter(adapter);
		        
		        popup.setContentView(layout);
		
 		      // Set height of popup window
	 		  popup.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
	          // Width is a fixed 280 pixels; height wraps the list.
	          popup.setWidth(280);
	     
	         // Closes the popup window when touch outside of it - when looses focus
	           popup.setOutsideTouchable(true);
	          popup.setFocusable(true);
	         // Show anchored to button
	          popup.showAsDropDown(v);
				
	          
	          
	          l.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
						// Position 0 also finishes this activity, so back from the settings screen
						// does not return here. Positions 1 and 2 leave it on the stack, and the
						// popup is dismissed after any row.
						switch (position) {
						case 0:
							Intent in = new Intent(MenuActivity.this, LangSetting.class);
							startActivity(in);
							finish();
							break;
						case 1:
							in = new Intent(MenuActivity.this, MakeNotes.class);
							startActivity(in);
							break;
						case 2:
							in = new Intent(MenuActivity.this, Feedback.class);
							startActivity(in);
							break;
						
						}
						popup.dismiss();
					}
					
				});
	          
		
		}
	/**
	 * Maps drawer positions to screens. Position 0 is the header and matches no case, so the first
	 * adapter row arrives as 1. Positions 1 to 7, 11 and 12 close the drawer after starting their
	 * screen; 8 to 10 leave it open, and 6 also finishes this activity.
	 */
	void navigationClicked(int position){
		// The field is looked up again here from the activity's own layout with a different id
		// from the header icon used in onCreate.
		share1 = (ImageView) findViewById(R.id.shared_icon1);
		Log.e("navigationClicked", "#############################################");
		System.out.println(share1);
		
		switch (position) {
		
		// The three AboutDetail entries differ in their "pageNo" value of 1, 2 or 3 and in which
		// extra key they set.
		case 1:
			Intent in = new Intent(MenuActivity.this, AboutDetail.class);
			in.putExtra("pageNo", "1");
			in.putExtra("about", "about");
			startActivity(in);
			closeDrawer();
			break;
		case 2:
			in = new Intent(MenuActivity.this, AboutDetail.class);
			in.putExtra("pageNo", "2");
			in.putExtra("cancerType", "cancerType");
			startActivity(in);
			closeDrawer();
			break;
		case 3:
			in = new Intent(MenuActivity.this, AboutDetail.class);
			in.putExtra("pageNo", "3");
			in.putExtra("symptoms", "symptoms");
			startActivity(in);
			closeDrawer();
			break;
		case 4:Log.e("PatientRegistration", "####################################################");
			in = new Intent(MenuActivity.this, PatientRegistration.class);
			Log.e("PatientRegistration", "####################################################");
			startActivity(in);
			Log.e("PatientRegistration", "####################################################");
			closeDrawer();
			break;
		case 5:
			in = new Intent(MenuActivity.this, DoctorRegistration.class);
			startActivity(in);
			closeDrawer();
			break;
		case 6:
			in = new Intent(MenuActivity.this, EmotionalFactor.class);
			in.putExtra("CWF", "CWF");
			startActivity(in);
			closeDrawer();
			finish();
			break;
		case 7:
			in = new Intent(MenuActivity.this, EmotionalFactor.class);
			startActivity(in);
			closeDrawer();
			break;
		
		case 8:
			in = new Intent(MenuActivity.this, Prevention.class);
			startActivity(in);
			break;
		case 9:
			in = new Intent(MenuActivity.this, BenefitFromApp.class);
			in.putExtra("healthTools", "healthTools");
			startActivity(in);	
			break;
		// Passes "url" and "name" extras like the web tiles in init(), but to BenefitFromApp
		// instead of LinkedClass.
		case 10:
			 in = new Intent(MenuActivity.this, BenefitFromApp.class);
			in.putExtra("url", "http://www.foundation.example");
			in.putExtra("name", "Foundation Website");
			startActivity(in);	
			break;
		case 11:
			 in = new Intent(MenuActivity.this, HealthWellness.class);
			startActivity(in);	
			closeDrawer();
			break;
		case 12:
			 in = new Intent(MenuActivity.this, HelpMe.class);
			startActivity(in);	
			closeDrawer();
			break;
		}
	}

	/**
	 * Replaces the drawer adapter on every resume, including the first one right after onCreate,
	 * so the rows are rebuilt from a fresh NavigationListAdapter while the header added in
	 * onCreate stays at position 0.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Log.e("99999999999999", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		drawer_list.setAdapter(new NavigationListAdapter(this));
	}


	
	
}
