/*
 * Lists every patient stored under a Firebase users location and opens a chat screen for the one
 * tapped. onCreate loads the saved login data and wires the navigation drawer and the header
 * icons. It then shows a progress dialog and registers a value listener whose callbacks rebuild
 * the list or close the screen. The listener and the Utility.isVisible flag are set in onCreate
 * and undone in onDestroy, so the two steps must stay paired. The drawer and the overflow popup
 * only start other screens, and most choices finish this one.
 */
package org.vallefen.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import org.vallefen.Adapters.NavigationListAdapter;
import org.vallefen.Adapters.PatientAdapter;
import org.vallefen.Beans.PatientList;
import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;
import org.vallefen.misc.Utility;

public class PatientContacts extends Activity implements AdapterView.OnItemClickListener {

	private String countryCode;
	// ListView
	private ListView listView;
	/**
	 * Owned by this activity and handed to each new PatientAdapter; it is refilled in place, so
	 * the previous adapter sees the same list object.
	 */
	private List<PatientList> listContacts = new ArrayList<PatientList>();
	TextView title_act;

	LinearLayout back;
	private Button bottom_layout;

	Firebase ref = new Firebase("https://YOUR_FIREBASE_APP.firebaseio.com/users");
	ValueEventListener valueListener;

	private ImageView home1;
	private ImageView overflow;

	// navigation drawer
	boolean mSlideState = false;
	/**
	 * Clicking this view toggles the drawer, using mSlideState to choose between opening and
	 * closing.
	 */
	LinearLayout drawerLayout;
	ListView drawer_list;
	DrawerLayout myDrawer;

	@SuppressLint("DefaultLocale")
	ProgressDialog pd;
	

	/** Declaration for Phone Number Library **/
	private PhoneNumberUtil phoneUtil;

	SharedPreferenceData getloginUserData;
	MySharedPreference getInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_user_contacts);
		getActionBar().hide();
		
		getInfo = new MySharedPreference(this.getApplicationContext());
		// Read once here. getLang picks the title and menu texts, and getPhone identifies the
		// signed-in user for Listener and for the chat screen.
		getloginUserData = getInfo.getAll();
		title_act = (TextView) findViewById(R.id.title_act);
		/** Bottom Layout Details Texts **/
		bottom_layout = (Button) findViewById(R.id.bottom_layout);
		
		// navigation drawer
		LayoutInflater inflater = getLayoutInflater();
		drawerLayout = (LinearLayout) findViewById(R.id.drawerlayout);
		myDrawer = (DrawerLayout) findViewById(R.id.myDrawer);
		
		// The header is inflated without a parent and added before setAdapter, which older
		// ListView versions require. It takes position 0, so drawer items start at 1, matching the
		// cases in navigationClicked.
		LinearLayout header = (LinearLayout) inflater.inflate(  
                R.layout.header, null);  
        share1 = (ImageView) header.findViewById(R.id.share1);
        System.out.println(share1);
        drawer_list = (ListView) findViewById(R.id.drawer_list);  
        drawer_list.addHeaderView(header);  
        drawer_list.setAdapter(new NavigationListAdapter(this));
        initializeDrawer();
		
		
		bottom_layout.setText("Patient Contacts");

		home1 = (ImageView) findViewById(R.id.home_icon1);
		overflow = (ImageView) findViewById(R.id.overflow);
		overflow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getOverFlow(v);
			}
		});

		home1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// This screen is not finished, so back returns here from Admin_page1.
				Intent in = new Intent(PatientContacts.this,
						Admin_page1.class);
				startActivity(in);

			}
		});

		/** Title Hindi or English **/
		
		if (getloginUserData.getLang().equals("HINDI")) {
			// For Hindi the title is drawn in the bundled Kruti_Dev_010 font, which the following
			// string is written for; any other language setting shows the English title.
			title_act.setTypeface(Typeface.createFromAsset(getAssets(),
					"Kruti_Dev_010.ttf"), Typeface.BOLD);
			
			title_act.setText("ckrphr");
		} else {

			title_act.setText("Chat");

		}

		Utility.isVisible = true;
		new Listener(this, getloginUserData.getPhone());
		// Initiate listview
		listView = (ListView) findViewById(R.id.contact_listview);
		
		// Show progress while the list loads from the server
		pd = new ProgressDialog(this);
		// Back can cancel the dialog but a touch outside cannot. Cancelling only hides the dialog,
		// and the listener stays registered.
		pd.setCancelable(true);
		pd.setMessage("Connecting to server ........");
		pd.setIndeterminate(false);
		pd.setCanceledOnTouchOutside(false);
		pd.show();

		listView.setOnItemClickListener(this);

		// get Users
		// Removed again in onDestroy, so a closed screen is told of no later change.
		valueListener = ref.addValueEventListener(new ValueEventListener() {

			@Override
			public void onDataChange(DataSnapshot snapshot) {

				// Both callbacks cancel the dialog; on later updates it is already closed.
				pd.cancel();
				// Any update with no children, including one after all patients are removed, shows
				// the toast and closes the screen.
				if (snapshot.getChildrenCount() > 0) {

					// Called again on every change, so rebuild the list
					listContacts.clear();
					for (DataSnapshot postSnapshot : snapshot.getChildren()) {

						// Each child is mapped onto PatientList by matching its keys to the bean's
						// properties.
						PatientList post = postSnapshot
								.getValue(PatientList.class);

						listContacts.add(post);

					}

					// A fresh adapter replaces the old one on each update rather than notifying
					// it.
					PatientAdapter objAdapter = new PatientAdapter(
							PatientContacts.this, R.layout.list_item,
							listContacts);
					listView.setAdapter(objAdapter);

				} else {
					Toast.makeText(PatientContacts.this,
							"No Patient Register Yet", Toast.LENGTH_SHORT)
							.show();
					finish();
				}
			}

			@Override
			public void onCancelled(FirebaseError firebaseError) {
				// On failure the screen stays open with whatever list it last showed.
				pd.cancel();
				Toast.makeText(PatientContacts.this, "Retry Again", Toast.LENGTH_SHORT).show();
			}
		});
		
	}

	/** To get the callback of the contacts item from list **/

	@SuppressLint("DefaultLocale")
	@Override
	public void onItemClick(AdapterView<?> listView, View view, int position,
			long id) {

		String myNo = getloginUserData.getPhone();
		// The clicked row's PatientList comes from the adapter. Its name, image and number, plus
		// the user's own number, travel to UserActivity as the extras user, image, num and myNo.
		PatientList patient = (PatientList) listView.getItemAtPosition(position);

		String name = patient.getName();
		String mobile = patient.getMobno();
		String image = patient.getImage();

		Intent user = new Intent(this, UserActivity.class);

		user.putExtra("user", name);
		user.putExtra("image", image);
		user.putExtra("num", mobile);
		user.putExtra("myNo", myNo);

		// Supplies custom enter and exit animations for the move to the chat screen.
		Bundle bndlanimation = ActivityOptions.makeCustomAnimation(
				getApplicationContext(), R.anim.animation1, R.anim.animation2)
				.toBundle();

		startActivity(user, bndlanimation);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Utility.isVisible = false;
		ref.removeEventListener(valueListener);
	}

	// navigation drawer
	private ImageView share1;
	/**
	 * The drawer listener keeps mSlideState in step with the drawer. The toggle view reads that
	 * flag, so a click closes an open drawer and opens a closed one.
	 */
	private void initializeDrawer() {

		drawerLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mSlideState) {
					myDrawer.closeDrawers();
				} else {
					myDrawer.openDrawer(Gravity.START | Gravity.LEFT);
				}
			}
		});

		drawer_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				navigationClicked(position);

			}
		});

		myDrawer.setDrawerListener(new DrawerLayout.DrawerListener() {

			@Override
			public void onDrawerStateChanged(int arg0) {
			}

			@Override
			public void onDrawerSlide(View arg0, float arg1) {
			}

			@Override
			public void onDrawerOpened(View arg0) {
				mSlideState = true;
			}

			@Override
			public void onDrawerClosed(View arg0) {
				mSlideState = false;

			}
		});

	}

	/** Option in the Navigation Drawer **/
	void closeDrawer() {
		if (mSlideState) {
			myDrawer.closeDrawers();
		}
	}

	/**
	 * Position 0 is the header and matches no case. Cases 1 to 3 open AboutDetail with pageNo and
	 * a marker extra; for example, position 2 sends pageNo "2" and cancerType. Every case finishes
	 * this screen except 4, which keeps it on the back stack, and cases 8 to 10 skip closeDrawer.
	 */
	void navigationClicked(int position) {
		
		// Looks the icon up in this activity's layout, replacing the header icon found in
		// onCreate; the result is only printed.
		share1 = (ImageView) findViewById(R.id.shared_icon1);
		Log.e("navigationClicked","#############################################");
		System.out.println(share1);
		switch (position) {

		case 1:
			Intent in = new Intent(this, AboutDetail.class);
			in.putExtra("pageNo", "1");
			in.putExtra("about", "about");
			startActivity(in);
			closeDrawer();
			finish();
			break;

		case 2:
			Intent in2 = new Intent(this, AboutDetail.class);
			in2.putExtra("pageNo", "2");
			in2.putExtra("cancerType", "cancerType");
			startActivity(in2);
			closeDrawer();
			finish();
			break;

		case 3:
			Intent in3 = new Intent(this, AboutDetail.class);
			in3.putExtra("pageNo", "3");
			in3.putExtra("symptoms", "symptoms");
			startActivity(in3);
			closeDrawer();
			finish();
			break;

		case 4:
			Log.e("PatientRegistration","####################################################");
			Intent in4 = new Intent(this, PatientRegistration.class);
			Log.e("PatientRegistration","####################################################");
			startActivity(in4);
			Log.e("PatientRegistration","####################################################");
			closeDrawer();
			break;

		case 5:
			Intent in55 = new Intent(this, DoctorRegistration.class);
			startActivity(in55);
			closeDrawer();
			finish();
			break;

		case 6:
			Intent in7 = new Intent(this, EmotionalFactor.class);
			in7.putExtra("CWF", "CWF");
			startActivity(in7);
			closeDrawer();
			finish();
			break;

		case 7:
			Intent in8 = new Intent(this, EmotionalFactor.class);
			startActivity(in8);
			closeDrawer();
			finish();
			break;

		case 8:
			Intent in9 = new Intent(this, Prevention.class);
			startActivity(in9);
			finish();
			break;

		case 9:
			Intent in100 = new Intent(this, BenefitFromApp.class);
			in100.putExtra("healthTools", "healthTools");
			startActivity(in100);
			finish();
			break;

		case 10:
			Intent in1 = new Intent(this, BenefitFromApp.class);
			in1.putExtra("url", "http://www.foundation.example");
			in1.putExtra("name", "Foundation Website");
			startActivity(in1);
			finish();
			break;

		case 11:
			Intent healthWellness = new Intent(this, HealthWellness.class);
			startActivity(healthWellness);
			closeDrawer();
			finish();
			break;

		case 12:
			Intent help = new Intent(this, HelpMe.class);
			startActivity(help);
			closeDrawer();
			finish();
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log.e("onResume","@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		// A new drawer adapter is built each time the screen comes to the front, so the rows are
		// recreated from current state instead of kept from onCreate.
		drawer_list.setAdapter(new NavigationListAdapter(this));
	}

	protected void getOverFlow(View v) {
		// The order of these labels must match the switch below: 0 opens settings, 1 notes and 2
		// feedback, in either language.
		List<String> data1 = new ArrayList<String>();
		if (!getloginUserData.getLang().equals("HINDI")) {
			data1.add("Settings");
			data1.add("Make Note");
			data1.add("FeedBack");
		} else {
			data1.add("lsfVax");
			data1.add("uksV cuk;sa");
			data1.add("QhMcSd");

		}

		AdapterOverflowMenu adapter = new AdapterOverflowMenu(this, data1);
		final PopupWindow popup = new PopupWindow(this);
		View layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.overflow_icon_layout, null);
		ListView l = (ListView) layout.findViewById(R.id.mListView);
		l.setAdapter(adapter);
		popup.setContentView(layout);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// PopupWindow takes the width in pixels, so the menu is 280 px wide whatever the screen
		// density.
		popup.setWidth(280);
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		popup.showAsDropDown(v);

		l.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				switch (position) {
				case 0:
					Intent in = new Intent(PatientContacts.this, LangSetting.class);
					startActivity(in);
					// Only the settings choice finishes this screen; after notes or feedback, back
					// returns here.
					finish();
					break;
				case 1:
					Intent in1 = new Intent(PatientContacts.this, MakeNotes.class);
					startActivity(in1);
					break;
				case 2:
					Intent in2 = new Intent(PatientContacts.this, Feedback.class);
					startActivity(in2);
					break;

				}
				popup.dismiss();

			}
		});
	}
}
