/*
 * Shows doctor records read live from the Doctor node of a Firebase database and, on a tap, opens
 * UserActivity with that doctor's name, mobile and image plus the signed-in user's own phone.
 * onCreate wires the views, the navigation drawer and the overflow button, shows a progress
 * dialog, then registers a value listener whose callbacks close the dialog and rebuild the list on
 * each change. The language saved in MySharedPreference picks the title text and the overflow
 * labels. The listener and the static Utility.isVisible flag are set in onCreate and undone in
 * onDestroy, so the two methods must stay paired.
 */
package org.vallefen.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;

import org.vallefen.Adapters.AdapterOverflowMenu;
import org.vallefen.Adapters.DoctorAdapter;
import org.vallefen.Adapters.NavigationListAdapter;
import org.vallefen.Beans.DoctorList;
import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;
import org.vallefen.misc.Utility;

/**
 * Acts as its own item-click listener for the doctor list; the drawer and overflow lists use
 * separate anonymous listeners.
 */
public class DoctorContacts extends Activity implements
		AdapterView.OnItemClickListener {

	private ListView listView;
	/**
	 * Filled only inside onDataChange; the same list object goes to each new DoctorAdapter, so it
	 * must be cleared before every refill.
	 */
	private List<DoctorList> listContacts = new ArrayList<DoctorList>();
	ProgressDialog pd;
	LinearLayout back,drawerLayout;

	/**
	 * Each child under this node is read as one DoctorList row.
	 */
	Firebase ref = new Firebase("https://YOUR_FIREBASE_APP.firebaseio.com/Doctor");
	/**
	 * Held so onDestroy can unregister exactly the listener added in onCreate.
	 */
	ValueEventListener valueListener;
	MySharedPreference getInfo;
	SharedPreferenceData getloginUserData;
	TextView title_act;
	private Button bottom_layout;
	private String countryCode;
	private PhoneNumberUtil phoneUtil;
	private ImageView home1,overflow;
	private ImageView share1;
	DrawerLayout myDrawer;
	ListView drawer_list;
	/**
	 * Mirrors whether the drawer is open; set only by the drawer callbacks and read to choose
	 * between opening and closing.
	 */
	boolean mSlideState = false;
	

@SuppressLint("DefaultLocale") @Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_contacts);

   getActionBar().hide();
   
    getInfo = new MySharedPreference(getApplicationContext());
	// Read once per onCreate; the language and phone taken from it below are not reloaded while
	// the screen lives.
	getloginUserData = getInfo.getAll();

	title_act = (TextView) findViewById(R.id.title_act);
	bottom_layout = (Button) findViewById(R.id.bottom_layout);
	LayoutInflater inflater = getLayoutInflater();
    drawerLayout = (LinearLayout) findViewById(R.id.drawerlayout);
    myDrawer = (DrawerLayout) findViewById(R.id.myDrawer);
    // Inflated without a parent so it can serve as the drawer list's header; it takes row position
    // 0 and shifts every menu row down by one.
    LinearLayout header = (LinearLayout) inflater.inflate(R.layout.header, null);
   
    share1 = ((ImageView) header.findViewById(R.id.share1));
    System.out.println(share1);
    
    
    drawer_list = (ListView) findViewById(R.id.drawer_list);
    // Added before setAdapter, which ListView on older platform versions requires for header
    // views.
    drawer_list.addHeaderView(header);
    
    drawer_list.setAdapter(new NavigationListAdapter(this));
    initializeDrawer();
    


	bottom_layout.setText("Doctor Contacts");
	home1 = (ImageView)findViewById(R.id.home_icon1);
	overflow = (ImageView)findViewById(R.id.overflow);
	overflow.setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			 getOverFlow(v);
		}
	});

	home1.setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View v) {

			// Opens Admin_page1 without finishing, so this screen stays on the back stack beneath
			// it.
			Intent in = new Intent(DoctorContacts.this,Admin_page1.class);
			startActivity(in);
		}
	});

	// Any saved language other than HINDI falls to the English title; the HINDI branch switches to
	// a bold font loaded from assets and a string meant for that font.
	if(getloginUserData.getLang().equals("HINDI")){
		title_act.setTypeface(Typeface.createFromAsset(getAssets(), "Kruti_Dev_010.ttf"),Typeface.BOLD);
		title_act.setText("ckrphr");
	}else{
		title_act.setText("Doctor");
	}
	// Static flag that stays true from here until onDestroy clears it.
	Utility.isVisible = true;
	new Listener(this, getloginUserData.getPhone());
	listView = (ListView) findViewById(R.id.contact_listview);
 	pd = new ProgressDialog(DoctorContacts.this);
	// The back key may cancel the dialog but touches outside it may not; otherwise it stays up
	// until onDataChange or onCancelled cancels it.
	pd.setCancelable(true);
	pd.setMessage("Connecting to server ........");
	pd.setIndeterminate(false);
     pd.setCanceledOnTouchOutside(false);
	pd.show();
	
	listView.setOnItemClickListener(this);
	// This fires once with the current data, then again on every change under the node, for as
	// long as the listener stays registered.
	// Removed again in onDestroy, so a closed screen is told of no later change.
	valueListener = ref.addValueEventListener(new ValueEventListener() {
		@Override
		public void onDataChange(DataSnapshot snapshot) {

			// On the repeat calls the dialog is already closed, so cancelling again has no effect.
			pd.cancel();

			// An empty node, whether at first load or after a later change removes every doctor,
			// shows a toast and closes the screen.
			if(snapshot.getChildrenCount()>0)
			{
				// the listener fires again on every change, so rebuild the list from scratch
				listContacts.clear();
				for (DataSnapshot postSnapshot: snapshot.getChildren()) {
					// Maps the child's fields onto a DoctorList, one entry per child in snapshot
					// order.
					DoctorList post = postSnapshot.getValue(DoctorList.class);
					listContacts.add(post);

				}
				// A fresh adapter on each change replaces the old one, so the view shows the
				// rebuilt contents.
				DoctorAdapter objAdapter = new DoctorAdapter(DoctorContacts.this, R.layout.list_item,
						listContacts);
				listView.setAdapter(objAdapter);  
			}
			else
			{
				Toast.makeText(DoctorContacts.this, "No Doctor Register Yet", Toast.LENGTH_SHORT).show();
				finish();
			}
		}

		// A failed read closes the dialog and says so.
		@Override
		public void onCancelled(FirebaseError firebaseError) {
			pd.cancel();
			Toast.makeText(DoctorContacts.this, "Retry Again", Toast.LENGTH_SHORT).show();
		}

	});

 }


@SuppressLint("DefaultLocale") @Override
public void onItemClick(AdapterView<?> listView, View view, int position,
		long id) {
	
	
	String myNo = getloginUserData.getPhone();
	// The doctor list has no header, so the position maps straight to an adapter item, a
	// DoctorList built in onDataChange.
	DoctorList doctor = (DoctorList) listView.getItemAtPosition(position);
	String name = doctor.getName();
	String mobile = doctor.getMobile();
	String image = doctor.getImage();
	   
	// Carries the tapped doctor's details plus the signed-in user's phone from the preferences
	// loaded in onCreate.
	Intent user = new Intent(this, UserActivity.class);
	user.putExtra("user", name);
	user.putExtra("num", mobile);
	user.putExtra("image", image);
	user.putExtra("myNo", myNo);
	
	// Custom enter and exit animations for the switch to UserActivity, passed through the options
	// bundle.
	Bundle bndlanimation = ActivityOptions
			.makeCustomAnimation(getApplicationContext(), R.anim.animation1,
					R.anim.animation2)
					.toBundle();
	startActivity(user, bndlanimation);
}

@Override
protected void onDestroy() {
	super.onDestroy();
	Utility.isVisible = false;
	// Without this, later changes would still call onDataChange and touch the dialog and list of a
	// destroyed screen.
	ref.removeEventListener(valueListener);

}


private void initializeDrawer()
	{
		// Tapping this bar toggles the drawer, using mSlideState to tell which way.
		drawerLayout.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) 
			{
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
		
		// Only the opened and closed callbacks act; they keep mSlideState in step with the drawer.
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
	 * Maps a drawer row to its screen. Position 0 is the header and falls to default, so menu rows
	 * count from 1; for example the first row, position 1, opens AboutDetail with pageNo "1".
	 * Every case except 4 finishes this screen after starting the next.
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
			
		// Unlike the other rows, this one keeps the current screen open beneath the new one.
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
		// Cases 8 to 10 skip closeDrawer; finish ends the screen along with its drawer anyway.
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
		// Replaces the drawer adapter each time the screen returns to the front, so the rows are
		// rebuilt from a new NavigationListAdapter.
		drawer_list.setAdapter(new NavigationListAdapter(this));
		
	}

	/**
	 * Builds a new popup on every call; the three labels depend on the saved language, and their
	 * order must match the cases in the click handler below.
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
		// Width is in pixels, so the popup's physical size differs between screen densities.
		popup.setWidth(280);
		// Set the outside touchable property
		popup.setOutsideTouchable(true);
		// Focusable lets the popup take key input, so the back key dismisses it before leaving the
		// screen.
		popup.setFocusable(true);
		popup.showAsDropDown(v);
		l.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position,
					long arg3) {
				switch (position) {
				// Settings also finishes this screen; the other two entries leave it open.
				case 0:
				{
					Intent in = new Intent(DoctorContacts.this,LangSetting.class);
					startActivity(in);
					finish();
				}break;

				case 1:
				{
					Intent in = new Intent(DoctorContacts.this,MakeNotes.class);
					startActivity(in);
				}break;
				case 2:
				{
					Intent in = new Intent(DoctorContacts.this,Feedback.class);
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
