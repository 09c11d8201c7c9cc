/*
 * Runs the help and FAQ screen. Seven text entries each open a question screen, passing extras
 * that name the topic. The screen also has a slide-out navigation list with a share header, an
 * overflow popup whose labels follow the saved language, and a home button. The drawer listener
 * keeps `mSlideState` in step with whether the drawer is open. The drawer toggle and `closeDrawer`
 * read that flag to decide whether to close or open.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.vallefen.Adapters.AdapterOverflowMenu;
import org.vallefen.Adapters.NavigationListAdapter;
import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

public class Help_Faq extends Activity{
	private ImageView home1, share1;
	TextView txtView1, txtview2, txtView3, txtView4, txtView5, txtView6, txtView7;
	/**
	 * Filled once in onCreate from the stored preferences. `getOverFlow` reads its language to
	 * choose the popup labels.
	 */
	SharedPreferenceData data;
	MySharedPreference getInfo;
	
	DrawerLayout myDrawer;
	ListView drawer_list;
	LinearLayout drawerlayout;

	/**
	 * Starts false, matching a closed drawer. It is true only between onDrawerOpened and
	 * onDrawerClosed.
	 */
	boolean mSlideState=false;
	
	ImageView overflow;

	ArrayList<String> matches_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faq);
		getInfo = new MySharedPreference(getApplicationContext());
		data = getInfo.getAll();
		getActionBar().hide();
		
		// The header is added before `setAdapter`, which older ListView versions require. The
		// header then takes list position 0, so the navigation rows start at position 1 in
		// navigationClicked.
		LinearLayout header = (LinearLayout) getLayoutInflater().inflate(R.layout.header, null);
		share1 = (ImageView)header.findViewById(R.id.share1);
		drawer_list = (ListView) findViewById(R.id.drawer_list);
		drawer_list.addHeaderView(header);
		drawer_list.setAdapter(new NavigationListAdapter(this));
		myDrawer = (DrawerLayout) findViewById(R.id.myDrawer);
		drawerlayout = (LinearLayout) findViewById(R.id.drawerlayout);
        
		overflow=(ImageView)findViewById(R.id.overflow);
		
		home1=(ImageView)findViewById(R.id.home_icon1);
		
		txtView1 = (TextView)findViewById(R.id.text1);
		txtview2 = (TextView)findViewById(R.id.text2);
		txtView3 = (TextView)findViewById(R.id.text3);
		txtView4 = (TextView)findViewById(R.id.text4);
		txtView5 = (TextView)findViewById(R.id.text5);
		txtView6 = (TextView)findViewById(R.id.text6);
		txtView7 = (TextView)findViewById(R.id.text7);
		
		// Each FAQ entry except the second opens DoctorQuestion with two extras. Each extra's
		// value is the same as its key. The first extra names the topic and the second names its
		// group ("dQuestion" here).
		txtView1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Help_Faq.this, DoctorQuestion.class);
				i.putExtra("doctorQuestion", "doctorQuestion");
				i.putExtra("dQuestion", "dQuestion");
				startActivity(i);
			}
		});
		
		txtview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This entry opens a different screen and sends no extras.
				Intent i = new Intent(Help_Faq.this, Question2BaskdDoctor.class);
				startActivity(i);
				
			}
		});
		
		txtView3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Help_Faq.this, DoctorQuestion.class);
				i.putExtra("dietQuestion", "dietQuestion");
				i.putExtra("dQuestion", "dQuestion");
				startActivity(i);
			}
		});
		
		txtView4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Help_Faq.this, DoctorQuestion.class);
				i.putExtra("beautytipsQuestion", "beautytipsQuestion");
				i.putExtra("dQuestion", "dQuestion");
				startActivity(i);
			}
		});
		
		txtView5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Help_Faq.this, DoctorQuestion.class);
				// Entries five to seven use the "dTreatment" group key instead of "dQuestion".
				i.putExtra("preTreatment", "preTreatment");
				i.putExtra("dTreatment", "dTreatment");
				startActivity(i);
			}
		});
		
		txtView6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Help_Faq.this, DoctorQuestion.class);
				i.putExtra("duringTreatment", "duringTreatment");
				i.putExtra("dTreatment", "dTreatment");
				startActivity(i);
			}
		});
		
		txtView7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Help_Faq.this, DoctorQuestion.class);
				i.putExtra("afterTreatment", "afterTreatment");
				i.putExtra("dTreatment", "dTreatment");
				startActivity(i);
			}
		});
		
		overflow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getOverFlow(v);
			}
		});
		
		drawerlayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// If the flag says the drawer is open, the drawer closes; otherwise it opens from
				// the start edge.
				if (mSlideState) {
					Log.e("22222222222222", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
					myDrawer.closeDrawers();
				} else {
					Log.e("3333333333333", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
					myDrawer.openDrawer(Gravity.START);
				}
			}
		});
		// Only the opened and closed callbacks change the flag. While the drawer is sliding, the
		// flag keeps its last settled value.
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
				mSlideState = true;
			}
			@Override
			public void onDrawerClosed(View drawerView) {
				Log.e("myDrawer4", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
				mSlideState = false;
			}
		});
		share1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Offers a fixed plain-text subject and body through the system chooser, so the
				// user picks the target app.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);  
				sharingIntent.setType("text/plain");  
				String shareBody = "share service provider ";  
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Service");  
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);  
				startActivity(Intent.createChooser(sharingIntent, "Share via"));  
			}     
		});
	
		home1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				Intent in=new Intent(Help_Faq.this, Admin_page1.class);
				
				startActivity(in);	
			}
		});
		
		drawer_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Log.e("888888888888888", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
					// The position counts the header row, so a tap on the header arrives as 0.
					navigationClicked(position);
				}
		});		
	}

	/* create overflow menu */
	protected void getOverFlow(View v) {
		
		List<String> data1=new ArrayList<String>();
		// The three labels must stay in the same order as cases 0, 1 and 2 in the item listener
		// below, in both languages. Any language value other than exactly "HINDI" gets the English
		// labels.
		if(!data.getLang().equals("HINDI")){
			data1.add("Settings");
			data1.add("Make Note");
			data1.add("FeedBack");
		}else{
			data1.add("lsfVax");
			data1.add("uksV cuk;sa");
			data1.add("QhMcSd");
		}
		AdapterOverflowMenu adapter=new AdapterOverflowMenu(Help_Faq.this, data1);
		final PopupWindow popup = new PopupWindow(Help_Faq.this);
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.overflow_icon_layout, null);
		ListView l = (ListView) layout.findViewById(R.id.mListView);
		l.setAdapter(adapter);
		
		popup.setContentView(layout);
		// Set content width and height
		popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// PopupWindow takes this width in pixels, so the on-screen size changes with screen
		// density.
		popup.setWidth(280);
		// Closes the popup window when touch outside of it - when looses focus
		popup.setOutsideTouchable(true);
		// Being focusable together with outside touch lets a tap outside the popup, or the back
		// key, dismiss it.
		popup.setFocusable(true);
		
		// show the popup below the anchor view
		popup.showAsDropDown(v);
		
		l.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Case 0 also finishes this screen, so the language screen does not return here.
				// The other two items keep this screen on the back stack.
				switch (position) {
					case 0:
						Intent in=new Intent(Help_Faq.this, LangSetting.class);
						startActivity(in);
						finish();
						break;
					case 1:
						Intent in1=new Intent(Help_Faq.this, MakeNotes.class);
						startActivity(in1);
						break;
					case 2:
						Intent in4=new Intent(Help_Faq.this,Feedback.class);
						startActivity(in4);
						break;
				}
				// Runs after any item, including positions with no case, so every tap closes the
				// popup.
				popup.dismiss();
			}
		});
	}
	
	void closeDrawer(){
		// Uses the tracked flag rather than asking the drawer, so a call made while the drawer is
		// still sliding does nothing.
		if(mSlideState){
			Log.e("888888888888888", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			myDrawer.closeDrawers();
		}
	}
	
	void navigationClicked(int position) {
		share1=(ImageView)findViewById(R.id.shared_icon1);
	    Log.e("navigationClicked", "#############################################");
		System.out.println(share1);
		// Position 0 is the header and matches no case, so it does nothing. Cases 8 to 10 leave
		// the drawer open. Case 6 also finishes this screen.
		switch (position) {
			case 1:
				Intent in = new Intent(Help_Faq.this,AboutDetail.class);
				// Cases 1 to 3 open the same detail screen with a page number as a string ("1" to
				// "3") plus a topic key.
				in.putExtra("pageNo", "1");
				in.putExtra("about", "about");
				startActivity(in);
				closeDrawer();
				break;
			case 2:
				Intent in2 = new Intent(Help_Faq.this,AboutDetail.class);
				in2.putExtra("pageNo", "2");
				in2.putExtra("cancerType", "cancerType");
				startActivity(in2);
				closeDrawer();
				break;
			case 3:
				Intent in3 = new Intent(Help_Faq.this,AboutDetail.class);
				in3.putExtra("pageNo", "3");
				in3.putExtra("symptoms", "symptoms");
				startActivity(in3);
				closeDrawer();
				break;
			case 4:
				Log.e("PatientRegistration", "####################################################");
				Intent in4 = new Intent(Help_Faq.this,PatientRegistration.class);
				Log.e("PatientRegistration", "####################################################");
				startActivity(in4);
				Log.e("PatientRegistration", "####################################################");
				closeDrawer();
				break;
			case 5:
				Intent in5 = new Intent(Help_Faq.this,DoctorRegistration.class);
				startActivity(in5);
				closeDrawer();
				break;
			case 6:
				// Cases 6 and 7 open the same screen; only case 6 adds the "CWF" extra.
				Intent r = new Intent(Help_Faq.this, EmotionalFactor.class);
				r.putExtra("CWF", "CWF");
				startActivity(r);
				closeDrawer();
				finish();
				break;
			case 7:
				Intent in7 = new Intent(Help_Faq.this,EmotionalFactor.class);
				startActivity(in7);
				closeDrawer();
				break;
			case 8:
				Intent in8 = new Intent(Help_Faq.this,Prevention.class);
				startActivity(in8);
				break;
			case 9:
				Intent in9 = new Intent(Help_Faq.this,BenefitFromApp.class);
				in9.putExtra("healthTools", "healthTools");
				startActivity(in9);
				break;
			case 10:
				Intent r2 = new Intent(Help_Faq.this,BenefitFromApp.class);
				// Passes a page address and display name under the keys "url" and "name".
				r2.putExtra("url", "http://www.foundation.example");
				r2.putExtra("name", "GSF Website");
				startActivity(r2);
				break;
			case 11:
				Intent in11 = new Intent(Help_Faq.this,HealthWellness.class);
				startActivity(in11);
				closeDrawer();
				break;
			case 12:
				Intent in12 = new Intent(Help_Faq.this,HelpMe.class);
				startActivity(in12);
				closeDrawer();
				break;
		}
	}
}
