/*
 * Shows the face_to_registration layout with the same navigation drawer, home button and overflow
 * popup as DoctorContacts, and nothing else. onCreate loads the saved user data, attaches a header
 * to the drawer list and wires the drawer toggle and both toolbar icons; onResume rebuilds the
 * drawer rows. The drawer callbacks keep mSlideState in step with the drawer, while
 * navigationClicked and getOverFlow turn row positions into screens to open.
 */
package org.vallefen.activities;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

import org.vallefen.Adapters.AdapterOverflowMenu;
import org.vallefen.Adapters.NavigationListAdapter;
import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

public class Face_to_Reg extends Activity{
	/**
	 * The clickable bar that toggles the drawer, distinct from the DrawerLayout held in myDrawer.
	 */
	LinearLayout drawerLayout;
	MySharedPreference getInfo;
	SharedPreferenceData getloginUserData;
	DrawerLayout myDrawer;
	ListView drawer_list;
	/**
	 * Mirrors whether the drawer is open; changed only by the drawer callbacks.
	 */
	boolean mSlideState = false;
	private ImageView home1,overflow;
	private ImageView share1;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.face_to_registration);
	
		getActionBar().hide();
		getInfo = new MySharedPreference(getApplicationContext());
		// Loaded once here; getOverFlow later reads the language from this snapshot.
		getloginUserData = getInfo.getAll();
		LayoutInflater inflater = getLayoutInflater();
	    drawerLayout = (LinearLayout) findViewById(R.id.drawerlayout);
	    myDrawer = (DrawerLayout) findViewById(R.id.myDrawer);
	    // Inflated without a parent so it can be the drawer list's header, taking position 0 and
	    // shifting the menu rows to 1 and up.
	    LinearLayout header = (LinearLayout) inflater.inflate(R.layout.header, null);
	   
	    share1 = ((ImageView) header.findViewById(R.id.share1));
	    System.out.println(share1);
	    
	    
	    drawer_list = (ListView) findViewById(R.id.drawer_list);
	    // Added before setAdapter, which ListView on older platform versions requires for header
	    // views.
	    drawer_list.addHeaderView(header);
	    
	    drawer_list.setAdapter(new NavigationListAdapter(this));
	    initializeDrawer();
		home1 = (ImageView)findViewById(R.id.home_icon1);
		overflow = (ImageView)findViewById(R.id.overflow);
		overflow.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Face_to_Reg.this.getOverFlow(v);
			}
		});

		home1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {

				// Opens Admin_page1 without finishing, so this screen remains underneath.
				Intent in = new Intent(Face_to_Reg.this,Admin_page1.class);
				startActivity(in);


			}
		});


	}
	
	private void initializeDrawer()
	{
		drawerLayout.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) 
			{
				// Opens or closes depending on the last state the drawer callbacks reported.
				if(mSlideState)
					myDrawer.closeDrawers();
				else
					myDrawer.openDrawer(Gravity.START);
				
			}
		});
		drawer_list.setOnItemClickListener(new ListView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,	long id) 
			{
				
				navigationClicked(position);	
				
			}
		});
		
		// Only the opened and closed callbacks act; the other two are required by the interface.
		myDrawer.setDrawerListener(new DrawerLayout.DrawerListener() {			
			@Override
			public void onDrawerStateChanged(int arg0) 
			{
			}			
			@Override
			public void onDrawerSlide(View arg0, float arg1) 
			{
			}			
			@Override
			public void onDrawerOpened(View arg0) 
			{
				mSlideState = true;
			}			
			@Override
			public void onDrawerClosed(View arg0) 
			{
				mSlideState =false;				
			}
		});
		
	}
	/**
	 * Does nothing when the drawer is already closed.
	 */
	void closeDrawer()
	{
		if(mSlideState)
		{
			myDrawer.closeDrawers();
		}
	}
	/**
	 * Position 0 is the header and hits default, so menu rows start at 1; position 2, for example,
	 * opens AboutDetail with pageNo "2". Every case except 4 finishes this screen after starting
	 * the next.
	 */
	void navigationClicked(int position)
	{
		share1= ((ImageView)findViewById(R.id.shared_icon1));
		Log.e("navigationClicked", "#############################################");
		System.out.println(share1);
		switch (position) {
		case 1: Intent in = new Intent(this,AboutDetail.class);
		in.putExtra("pageNo" ,"1");
		in.putExtra("about", "about");
		startActivity(in);
		closeDrawer();
		finish();
			break;
		case 2: 
		in= new Intent(this,AboutDetail.class);
		in.putExtra("pageNo" ,"2");
		in.putExtra("cancerType", "cancerType");
		startActivity(in);
		closeDrawer();
		finish();
			break;
		case 3: in= new Intent(this,AboutDetail.class);
		in.putExtra("pageNo" ,"3");
		in.putExtra("symptoms", "symptoms");
		startActivity(in);
		closeDrawer();
		finish();			
			break;
			
		// This row leaves the current screen open on the back stack.
		case 4:Log.e("PatientRegistration","####################################################");
		in= new Intent(this,PatientRegistration.class);
		Log.e("PatientRegistration","####################################################");
		startActivity(in);
		Log.e("PatientRegistration","####################################################");
		closeDrawer();
			break;
		case 5:in= new Intent(this,DoctorRegistration.class);
		startActivity(in);
		closeDrawer();
		finish();
			break;
		case 6:in= new Intent(this,EmotionalFactor.class);
		in.putExtra("CWF", "CWF");
		startActivity(in);
		closeDrawer();
		finish();
			break;
		case 7: in= new Intent(this,EmotionalFactor.class);
		startActivity(in);
		closeDrawer();
		finish();
			break;
		// Cases 8 to 10 skip closeDrawer; finish ends the screen anyway.
		case 8: in= new Intent(this,Prevention.class);
		startActivity(in);
		finish();
		break;
		case 9:in= new Intent(this,BenefitFromApp.class);
		in.putExtra("healthTools", "healthTools");
		startActivity(in);
		finish();	
			break;
			
			
		case 10:in= new Intent(this,BenefitFromApp.class);
		in.putExtra("url" ,"http://www.foundation.example");
		in.putExtra("name" ,"Foundation Website");
		startActivity(in);
		finish();
		break;
		
		case 11:in= new Intent(this,HealthWellness.class);
		startActivity(in);
		closeDrawer();
		finish();
			break;
		case 12:in= new Intent(this,HelpMe.class);
		startActivity(in);
		closeDrawer();
		finish();
			break;
		default:
			break;
		}
	
	}
	@Override
	protected void onResume() {
		super.onResume();
		Log.e("onResume","@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		// Rebuilds the drawer rows from a new adapter each time the screen comes back to the
		// front.
		drawer_list.setAdapter(new NavigationListAdapter(this));
		
	}

	/**
	 * Builds a new popup on every call; the label order must match the cases in the click handler
	 * below.
	 */
	protected void getOverFlow(View v) {
		List<String> data1=new ArrayList<String>();
		if(!getloginUserData.getLang().equals("HINDI")){
			data1.add("Settings");
			data1.add("Make Note");
			data1.add("FeedBack");
		}
		else{
			data1.add("lsfVax");
			data1.add("uksV cuk;sa");
			data1.add("QhMcSd");
		}


		AdapterOverflowMenu adapter = new AdapterOverflowMenu(this,data1);
		final PopupWindow popup=new PopupWindow(this);
		LayoutInflater layoutInflater=(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		View layout = layoutInflater.inflate(R.layout.overflow_icon_layout,null);

		ListView l=(ListView)layout.findViewById(R.id.mListView);
		l.setAdapter(adapter);
		popup.setContentView(layout);
		// Set height and width
		popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// Width is in pixels, so the physical size differs between screen densities.
		popup.setWidth(280);
		// Set the outside touchable property
		popup.setOutsideTouchable(true);
		// Focusable lets the popup take key input, so the back key closes it first.
		popup.setFocusable(true);
		popup.showAsDropDown(v);
		l.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position,
									long arg3) {
				switch (position) {
				case 0:
				{
					// Settings also finishes this screen; the other two entries keep it open.
					Intent in = new Intent(Face_to_Reg.this,LangSetting.class);
					startActivity(in);
					finish();
				}break;

				case 1:
				{
					Intent in = new Intent(Face_to_Reg.this,MakeNotes.class);
					startActivity(in);
				}break;
				case 2:
				{
					Intent in = new Intent(Face_to_Reg.this,Feedback.class);
					startActivity(in);
				}break;
				default:
					break;
				}

				// Runs after every click, including an unmatched position.
				popup.dismiss();
			}
		});
	}
}
