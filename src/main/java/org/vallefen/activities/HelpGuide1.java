/*
 * Shows the first help guide page with four buttons and a navigation drawer. onCreate binds the
 * drawer views and wires taps on the drawer trigger to open or close the drawer, depending on
 * mSlideState. It keeps that flag in step through the drawer listener and sends drawer row taps to
 * navigationClicked. The drawer gets its adapter in onResume, which runs after onCreate, so the
 * list is filled before the screen shows and rebuilt on each return.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.vallefen.Adapters.NavigationListAdapter;
import org.vallefen.R;

public class HelpGuide1 extends Activity{
	
	/**
	 * Bound in onCreate; no listeners are attached to them here.
	 */
	Button btn1,btn2,btn3,btn4;
	
	/** NAVIGATION **/
	boolean mSlideState = false;
	DrawerLayout myDrawer;
	LinearLayout drawerlayout;
	ListView drawer_list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpguide_1);
		
		
		myDrawer = (DrawerLayout) findViewById(R.id.myDrawer); 
		drawerlayout =  (LinearLayout) findViewById(R.id.drawerlayout);
		drawer_list = (ListView) findViewById(R.id.drawer_list);

		Log.e("1","@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		
		
		Log.e("1","@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");


		// Chooses between closing and opening from mSlideState, not by asking the drawer for its
		// state.
		drawerlayout.setOnClickListener(new View.OnClickListener() 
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
				// Set only once the drawer is fully open and cleared on close, so closeDrawer
				// skips the call while the drawer is shut.
				mSlideState=true;
			} 

			@Override
			public void onDrawerClosed(View arg0) {
				mSlideState=false;

			}
		});

		
		btn1 = (Button) findViewById(R.id.btn1);
		btn2 = (Button) findViewById(R.id.btn2);
		btn3 = (Button) findViewById(R.id.btn3);
		btn4 = (Button) findViewById(R.id.btn4);
		

		drawer_list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) 
			{

				// No header here, so row 0 is the first entry; the cases count from 1.
				navigationClicked(position + 1);
			}
		});


		
		
		
	}
	
	void closeDrawer()
	{
		if(mSlideState)
			myDrawer.closeDrawers();
	}

	/**
	 * Rows count from 1, as on the screens whose drawer has a header. Only rows 1 to 4 open a
	 * screen, and each closes the drawer.
	 */
	void navigationClicked(int position)
	{
		
		switch (position) 
 
		{
		
		case 1:				{
		
			Intent in=new Intent(this, AboutDetail.class);
			// Unlike the HealthWellness drawer, rows 1 to 3 here pass only pageNo, with no section
			// extra.
			in.putExtra("pageNo", "1");
			startActivity(in);
			closeDrawer();
			break;
		}
		case 2:				{
		
			Intent in=new Intent(this, AboutDetail.class);
			in.putExtra("pageNo", "2");
			startActivity(in);
			closeDrawer();
			break;
		}
		case 3:				{
		
			Intent in=new Intent(this, AboutDetail.class);
			in.putExtra("pageNo", "3");
			startActivity(in);
			closeDrawer();
			break;
		}
		
		case 4:				{
		
			Intent in=new Intent(this, PatientRegistration.class);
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
		
		// This is the only place the drawer list gets its adapter, and a new one replaces the old
		// on every resume.
		drawer_list.setAdapter(new NavigationListAdapter(this));
		
	}
	
	

}
