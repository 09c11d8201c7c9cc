/*
 * Shows a health and wellness screen: an expandable list of three heading groups built from
 * string-array resources, plus a navigation drawer and an overflow popup menu. onCreate binds the
 * views, attaches a header to the drawer list and loads the stored user preferences. It then wires
 * the drawer through initializeDrawer and fills the expandable list. Drawer rows go to
 * navigationClicked, which maps row positions to screens, and overflow taps go to getOverFlow,
 * which builds a popup whose labels depend on the stored language. The mSlideState flag, kept by
 * the drawer listener, decides whether a tap on the drawer trigger opens or closes the drawer.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.vallefen.Adapters.AdapterOverflowMenu;
import org.vallefen.Adapters.NavigationListAdapter;
import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

public class HealthWellness extends Activity{
	
	private Button button1;
	ExpandableListView expandableListView;
	MyAdapter  myAdapter;
	private ImageView home1,share1;
	private ImageView overflow;
	
	/** NAVIGATION **/
	boolean mSlideState = false;
	DrawerLayout myDrawer;
	LinearLayout drawerLayout;
	ListView drawer_list;
	/**
	 * Filled once in onCreate from MySharedPreference; getOverFlow reads its language to choose
	 * the menu labels.
	 */
	SharedPreferenceData getloginUserData;
	private Activity activity;
	MySharedPreference getInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_question);
		activity=this;

		getActionBar().hide();
		
		button1 = (Button) findViewById(R.id.button1);
		home1 = (ImageView)findViewById(R.id.home_icon1);
		overflow = (ImageView)findViewById(R.id.overflow);
		
		
		//for share icon
		LayoutInflater inflater = getLayoutInflater();
		drawerLayout =  (LinearLayout) findViewById(R.id.drawerlayout);
	    myDrawer = (DrawerLayout) findViewById(R.id.myDrawer);
		// The header is inflated with no parent and added before the adapter is set, so it takes
		// row 0 and the adapter's entries start at row 1, which is why navigationClicked's cases
		// start at 1.
		LinearLayout header = (LinearLayout) inflater.inflate(R.layout.header, null);
		share1 = (ImageView)header.findViewById(R.id.share1);
		System.out.println(share1);
		drawer_list = (ListView) findViewById(R.id.drawer_list);
		drawer_list.addHeaderView(header);
		drawer_list.setAdapter(new NavigationListAdapter(this));
		
		
		// Must run before any overflow tap, since getOverFlow reads getloginUserData without a
		// null check.
		getInfo=  new MySharedPreference(getApplicationContext());
		getloginUserData = getInfo.getAll();

		initializeDrawer();
		
		button1.setText("Health & Wellness");
		
		
		home1.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) {
				
				
				// Opens Admin_page1 without finishing this screen, so Back returns here.
				Intent in = new Intent(HealthWellness.this, Admin_page1.class);
				startActivity(in);
			}
		});
		
		overflow.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) {
				
				getOverFlow(v);
			}
		});
		
//		**************************************Child Item  Listing Details Start****************************************
		
		
		    expandableListView= (ExpandableListView)findViewById(R.id.list_id);
		
		    List<String> Headings = new ArrayList<String>();
		    List<String> L1 = new ArrayList<String>();
		    List<String> L2 = new ArrayList<String>();
		    List<String> L3 = new ArrayList<String>();
		    HashMap<String, List<String>> ChildList = new HashMap<String, List<String>>();
		    
		    // The heading array must hold at least three entries, since Headings.get(0) to get(2)
		    // are read below and fewer would throw IndexOutOfBoundsException; the first, second
		    // and third headings pair with G1, G2 and G3 in that order.
		    String heading_items[] = getResources().getStringArray(R.array.health_wellness);
		    String l1[] = getResources().getStringArray(R.array.G1_items);
		    String l2[] = getResources().getStringArray(R.array.G2_items);
		    String l3[] = getResources().getStringArray(R.array.G3_items);

			
			for (String title : heading_items) 
			{
				Headings.add(title);
			}
			
			for (String title : l1) 
			{
				L1.add(title);
				
			}
			for (String title : l2) 
			{
				L2.add(title);
				
			}
			for (String title : l3) 
			{
				L3.add(title);
				
			}
			
			// The map is keyed by heading text, so two equal headings would leave only the later
			// list mapped, and any heading past the third gets no entry here.
			ChildList.put(Headings.get(0), L1);
			ChildList.put(Headings.get(1), L2);
			ChildList.put(Headings.get(2), L3);
			
			myAdapter=new MyAdapter(activity,HealthWellness.this,Headings, ChildList);
			
			expandableListView.setAdapter(myAdapter);
//			**************************************Child Item  Listing Details end****************************************
	}
	
	
	/*******Navigation Part start*******/

	private void initializeDrawer()
	{
		// A tap on the trigger closes the drawer if mSlideState says it is open, otherwise opens
		// it from the start edge.
		drawerLayout.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{

				if(mSlideState)
				{
					myDrawer.closeDrawers();
				}
				else
				{
					myDrawer.openDrawer(Gravity.START);
				}
			}
		});

		drawer_list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) 
			{

				// position counts the header row, so the first adapter entry arrives as 1,
				// matching the cases in navigationClicked.
				navigationClicked(position);
			}
		});

		myDrawer.setDrawerListener(new DrawerLayout.DrawerListener()
		{

			@Override
			public void onDrawerStateChanged(int arg0) {

			}

			@Override
			public void onDrawerSlide(View arg0, float arg1) {

			}

			@Override
			public void onDrawerOpened(View arg0) 
			{
				// Only the opened and closed callbacks change mSlideState, so it follows the
				// drawer's settled state rather than a drag in progress.
				mSlideState=true;
			}

			@Override
			public void onDrawerClosed(View arg0) {
				mSlideState=false;

			}
		});
	}



	void closeDrawer()
	{
		// Does nothing while the flag says the drawer is shut.
		if(mSlideState)
			myDrawer.closeDrawers();
	}


			
			void navigationClicked(int position)
			{
				
				
				share1 = (ImageView)findViewById(R.id.shared_icon1);
				Log.e("navigationClicked", "#############################################");
				System.out.println(share1);
				
				// Row 0 (the header) and any row past 12 fall to default and do nothing. Rows 1 to
				// 3 open AboutDetail with a matching pageNo and a section extra, and rows 4 and 5
				// open the registration screens. Rows 6 and 7 open EmotionalFactor, 8 opens
				// Prevention, 9 and 10 open BenefitFromApp, 11 opens this screen and 12 opens
				// HelpMe.
				switch (position) 
				{
				
				case 1:				{
				
					Intent in=new Intent(this, AboutDetail.class);
					in.putExtra("pageNo", "1");
					in.putExtra("about", "about");
					startActivity(in);
					closeDrawer();
					break;
				}
				case 2:				{
				
					Intent in=new Intent(this, AboutDetail.class);
					in.putExtra("pageNo", "2");
					in.putExtra("cancerType", "cancerType");
					startActivity(in);
					closeDrawer();
					break;
				}
				case 3:				{
				
					Intent in=new Intent(this, AboutDetail.class);
					in.putExtra("pageNo", "3");
					in.putExtra("symptoms", "symptoms");
					startActivity(in);
					closeDrawer();
					break;
				}
				
				case 4:				{
					
					Log.e("PatientRegistration", "####################################################");
					Intent in=new Intent(this, PatientRegistration.class);
					Log.e("PatientRegistration", "####################################################");
					startActivity(in);
					Log.e("PatientRegistration", "####################################################");
					closeDrawer();
					break;
				}
				
				case 5:				{
				
					Intent in=new Intent(this, DoctorRegistration.class);
					startActivity(in);
					closeDrawer();
					break;
				}
				case 6:				{
				
					Intent in=new Intent(this, EmotionalFactor.class);
					
					in.putExtra("CWF", "CWF");
					startActivity(in);
					closeDrawer();
					// Unlike the other rows, this one also finishes this screen, so Back from
					// EmotionalFactor does not return here.
					finish();
					break;
				}
				
				case 7:				{
				
					Intent in=new Intent(this, EmotionalFactor.class);
					startActivity(in);
					closeDrawer();
					break;
				}
				case 8:				{
				
					// Rows 8 to 10 start their screen without calling closeDrawer.
					Intent in=new Intent(this, Prevention.class);
					startActivity(in);
					break;
				}
				case 9:				{
				
					Intent in=new Intent(this, BenefitFromApp.class);
					in.putExtra("healthTools", "healthTools");
					startActivity(in);
					break;
				}
				case 10:				{
				
					Intent in=new Intent(this, BenefitFromApp.class);
					// Row 10 passes a url and a display name to BenefitFromApp instead of the
					// healthTools flag that row 9 sends.
					in.putExtra("url", "http://www.partner-site.example");
					in.putExtra("name", "Partner Website");
					startActivity(in);
					break;
				}
				case 11:				{
				
					// Starts a new copy of this activity on top of the current one.
					Intent in=new Intent(this, HealthWellness.class);
					startActivity(in);
					closeDrawer();
					break;
				}
			
				case 12:				{
				
					Intent in=new Intent(this, HelpMe.class);
					startActivity(in);
					closeDrawer();
					break;
				}
				
				 
				default:					break;
				}
				
			}
			
			@Override
			protected void onResume()
			{
				super.onResume();
				Log.e("onResume","@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
				// Replaces the drawer adapter each time the screen returns to the foreground; the
				// header added in onCreate stays, as ListView keeps header views across setAdapter
				// calls.
				drawer_list.setAdapter(new NavigationListAdapter(this));
				
			}
			
			
			
			/*******Navigation Part end*******/
			

			protected void getOverFlow(View v)
			{
				

				List<String> data1 = new ArrayList<String>();
				// Any stored language other than HINDI gets the English labels. Both branches add
				// three labels in the same order, which the position switch below relies on.
				if(!getloginUserData.getLang().equals("HINDI"))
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
				
				
				AdapterOverflowMenu adapter = new AdapterOverflowMenu(this, data1);
				
				final PopupWindow popup;
				
				popup = new PopupWindow(this);
				View layout = ((LayoutInflater) getSystemService(
						LAYOUT_INFLATER_SERVICE)).inflate(R.layout.overflow_icon_layout, null);

				ListView l = (ListView) layout.findViewById(R.id.mListView);
				l.setAdapter(adapter);
				popup.setContentView(layout);
				popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
				// PopupWindow sizes are in pixels, so this is 280 px wide whatever the screen
				// density.
				popup.setWidth(280);
				popup.setOutsideTouchable(true);
				popup.setFocusable(true);
				popup.showAsDropDown(v);
				
				l.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int position,
							long arg3) 
					{
						
						switch (position) {
						case 0:
						{
							Intent in = new Intent(HealthWellness.this, LangSetting.class);
							startActivity(in);
							// Opening LangSetting also finishes this screen.
							finish();
							break;
						}
						
						case 1:
						{
							Intent in = new Intent(HealthWellness.this, MakeNotes.class);
							startActivity(in);
							break;
						}
						case 2:
						{
							Intent in = new Intent(HealthWellness.this, Feedback.class);
							startActivity(in);
							break;
						}
						

						

						default:
							break;
						}
						// Runs after every tap, including positions with no case, so the popup
						// closes on any selection.
						popup.dismiss();
					}
				});
			}
	
}
