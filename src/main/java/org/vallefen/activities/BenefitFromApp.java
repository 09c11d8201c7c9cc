/*
 * Shows one of two information screens, chosen by the extras of the launching intent, beneath a
 * navigation drawer and an overflow popup that both lead to other activities. onCreate binds the
 * views, fills the drawer list behind an inflated header and wires every click. Drawer rows reach
 * navigationClicked and popup rows reach the popup's own listener, and each turns a list position
 * into an intent. mSlideState is kept in step by the drawer listener and tells the header toggle
 * and closeDrawer whether the drawer is open. The embedded WebView loads a page either at start,
 * from a url extra, or when the link text is tapped.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.ellarix.JustifiedTextView;

import java.util.ArrayList;
import java.util.List;

import org.vallefen.Adapters.AdapterOverflowMenu;
import org.vallefen.Adapters.NavigationListAdapter;
import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

public class BenefitFromApp extends Activity{

	private ImageView home1,share1,overflow;
	/**
	 * True only between onDrawerOpened and onDrawerClosed; while the drawer is still sliding it
	 * keeps its previous value.
	 */
	boolean mSlideState=false;
	DrawerLayout myDrawer;
	ListView drawer_list;
	LinearLayout drawerLayout;
	MySharedPreference getInfo;
	SharedPreferenceData  getloginUserData;
	WebView webview;
	private TextView url_tv;

	private JustifiedTextView benefit_tv;
	private Button bottom_layout_button;
	/**
	 * Fixed page loaded by webview() when the link text is tapped; a url extra does not change it.
	 */
	private String url="https://www.facebook.com/examplefoundation/"; 
	private ProgressBar progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_benefit_from_app);

		getActionBar().hide();
		bottom_layout_button = (Button)findViewById(R.id.bottom_layout);
		benefit_tv = (JustifiedTextView)findViewById(R.id.benefit_tv);
		url_tv = (TextView)findViewById(R.id.url_tv);

		home1=(ImageView)findViewById(R.id.home_icon1);
		overflow = (ImageView)findViewById(R.id.overflow);

		LayoutInflater inflater = getLayoutInflater();
		drawerLayout=(LinearLayout)findViewById(R.id.drawerlayout);
		myDrawer = (DrawerLayout)findViewById(R.id.myDrawer);
		LinearLayout header = (LinearLayout)inflater.inflate(R.layout.header, null);
		share1=(ImageView)header.findViewById(R.id.share1);
		System.out.println(share1);

		drawer_list = (ListView)findViewById(R.id.drawer_list);
		// The header takes list position 0, so the adapter's rows start at 1, matching the cases
		// in navigationClicked; a tap on the header reaches no case.
		drawer_list.addHeaderView(header);
		drawer_list.setAdapter(new NavigationListAdapter(this));

		getInfo = new MySharedPreference(getApplicationContext());
		// Read once here; getOverFlow uses its language to choose the popup labels, so a language
		// change made elsewhere is seen only by a new instance of this activity.
		getloginUserData = getInfo.getAll();
		initializeDrawer();

		webview =(WebView)findViewById(R.id.webview);
		webview.setWebChromeClient( new WebChromeClient());
		progress =(ProgressBar)findViewById(R.id.progressBar);

		benefit_tv.setAlignment(Paint.Align.LEFT);
		benefit_tv.setMinimumHeight(0);

		// healthTools takes precedence: with it, any url extra is ignored and nothing is loaded
		// into the WebView at start.
		if(getIntent().hasExtra("healthTools")){
			benefit_tv.setText(R.string.health_tools);
			bottom_layout_button.setText("Health Tools");
		}else{
			benefit_tv.setText(R.string.benefit_text);
			url_tv.setText("(Clicking on This should redirect to URL \nhttps://www.facebook.com/examplefoundation/)");
			bottom_layout_button.setText("Application Benefit");
			// Drawer entry 10 names the foundation's page: it opens below the benefit text.
			if(getIntent().hasExtra("url")){
				// JavaScript is switched on just before each load, both here and in webview().
				webview.getSettings().setJavaScriptEnabled(true);
				webview.loadUrl(getIntent().getStringExtra("url"));
			}
		}


		home1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in=new Intent(BenefitFromApp.this, Admin_page1.class);
				startActivity(in);
			}
		});


		overflow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getOverFlow(v);
			}
		});

		url_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webview();
			}
		});
	}

	/**
	 * Wires the drawer: the toggle view opens or closes it according to mSlideState, a row tap
	 * passes the raw list position to navigationClicked, and the drawer listener keeps mSlideState
	 * current.
	 */
	private void initializeDrawer(){
		drawerLayout.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if(mSlideState){
					myDrawer.closeDrawers();
				}else{
					myDrawer.openDrawer(Gravity.START);
				}
			}
		});

		drawer_list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				navigationClicked(position);
			}
		});

		myDrawer.setDrawerListener(new DrawerLayout.DrawerListener(){
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
			}
			@Override
			public void onDrawerOpened(View drawerView) { mSlideState=true; }
			@Override
			public void onDrawerClosed(View drawerView) { mSlideState=false; }
			@Override
			public void onDrawerStateChanged(int newState) {
			}
		});
	}

	/**
	 * Does nothing unless the listener has recorded the drawer as open.
	 */
	void closeDrawer(){
		if(mSlideState){
			myDrawer.closeDrawers();}
	}

	/**
	 * Maps a drawer position to an activity. Positions 1 to 3 open AboutDetail with pageNo and a
	 * matching page flag, and 9 and 10 relaunch this activity with the extras that onCreate
	 * checks. Position 6 also finishes this one. Positions outside 1 to 12 do nothing.
	 */
	void navigationClicked(int position) {
		Intent in;
		share1 = (ImageView)findViewById(R.id.shared_icon1);
		Log.e("navigationClicked", "#############################################");
		System.out.println(share1);
		switch(position){
		case 1:
			in=new Intent(BenefitFromApp.this, AboutDetail.class);
			in.putExtra("pageNo", "1");
			in.putExtra("about", "about");
			startActivity(in);
			closeDrawer();
			break;
		case 2: in=new Intent(BenefitFromApp.this, AboutDetail.class);
		in.putExtra("pageNo", "2");
		in.putExtra("cancerType", "cancerType");
		startActivity(in);
		closeDrawer();
		break;
		case 3:	in=new Intent(BenefitFromApp.this, AboutDetail.class);
		in.putExtra("pageNo", "3");
		in.putExtra("symptoms", "symptoms");
		startActivity(in);
		closeDrawer();
		break;
		case 4:
			Log.e("PatientRegistration", "####################################################");
			in=new Intent(BenefitFromApp.this, PatientRegistration.class);
			Log.e("PatientRegistration", "####################################################");
			startActivity(in);
			Log.e("PatientRegistration", "####################################################");
			closeDrawer();
			break;
		case 5:	 in=new Intent(BenefitFromApp.this, DoctorRegistration.class);
		startActivity(in);
		closeDrawer();
		break;
		case 6:	in=new Intent(BenefitFromApp.this, EmotionalFactor.class);
		in.putExtra("CWF", "CWF");
		startActivity(in);
		closeDrawer();
		finish();
		break;
		case 7:	in=new Intent(BenefitFromApp.this, EmotionalFactor.class);
		startActivity(in);
		closeDrawer();
		break;
		case 8: in=new Intent(BenefitFromApp.this,Prevention.class);
		startActivity(in);
		break;
		case 9:	in=new Intent(BenefitFromApp.this, BenefitFromApp.class);
		in.putExtra("healthTools", "healthTools");
		startActivity(in);
		break;
		case 10: in=new Intent(BenefitFromApp.this, BenefitFromApp.class);
		in.putExtra("url", "http://www.foundation.example");
		in.putExtra("name", "Foundation Website");
		startActivity(in);
		break;
		case 11: in=new Intent(BenefitFromApp.this,HealthWellness.class);
		startActivity(in);
		closeDrawer();
		break;
		case 12: in=new Intent(BenefitFromApp.this,HelpMe.class);
		startActivity(in);
		closeDrawer();
		break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("onResume", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		// A new adapter is set each time the activity comes back to the foreground, replacing the
		// one set in onCreate, so the list is rebuilt from whatever NavigationListAdapter reads at
		// that moment.
		drawer_list.setAdapter(new NavigationListAdapter(this));
	}

	/**
	 * Builds a three-row popup anchored below v; both language branches add exactly three labels
	 * in the same order, so positions 0 to 2 open the same screens whatever the language.
	 */
	protected void getOverFlow(View v)
	{
		List<String> data1=new ArrayList<String>();

		if(!(getloginUserData.getLang().equals("HINDI")))
		{
			data1.add("Settings");
			data1.add("Make Note");
			data1.add("FeedBack");
		}
		else
		{
			data1.add("lsfVax");
			data1.add("uksV cuk;sa");
			data1.add("QhMcSd");

		}

		AdapterOverflowMenu adapter=new AdapterOverflowMenu(this,data1);
		final  PopupWindow popup = new PopupWindow(this);
		final View layout =((LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.overflow_icon_layout, null);
		ListView l=(ListView)layout.findViewById(R.id.mListView);
		l.setAdapter(adapter);
		popup.setContentView(layout);
		popup.setHeight(LayoutParams.WRAP_CONTENT);
		// setWidth takes pixels, so the popup is 280 pixels wide at every screen density.
		popup.setWidth(280);
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		popup.showAsDropDown(v);	

		l.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				switch(position)
				{ 
				//setting
				case 0:Intent in=new Intent(BenefitFromApp.this,LangSetting.class);
				startActivity(in);
				// Settings, like drawer position 6, finishes this activity, so going back does not
				// return here.
				finish();
				break;
				case 1:
					in=new Intent(BenefitFromApp.this,MakeNotes.class);
				startActivity(in);	
				break;
				case 2:in=new Intent(BenefitFromApp.this,Feedback.class);
				startActivity(in);	
				break;
				default:break;
				}
				// Runs after every row tap, including unmatched positions, so the popup closes
				// whichever row was chosen.
				popup.dismiss();
			}
		});

	}

	/**
	 * Loads the fixed url field rather than any url extra, and resets the bar to 0 out of 100.
	 */
	private void webview(){
		progress.setMax(100);	
		webview.getSettings().setJavaScriptEnabled(true);
		webview.loadUrl(url);
		progress.setProgress(0);

	}
}
