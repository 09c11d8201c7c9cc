/*
 * Shows an admin home screen: a WebView with a bundled HTML page, a side drawer, an overflow
 * popup, share and home icons, and four buttons that open other screens. onCreate wires every view
 * and listener. The drawer's open state is kept in mSlideState by a DrawerListener and read by the
 * drawer toggle and closeDrawer. The toolbar spinner sends selections to onItemSelected, which
 * sets one text-size flag and reloads the page through CommonMethods. Preferences read in onCreate
 * later choose the overflow menu's labels, and the back key walks WebView history before it offers
 * to exit.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.DrawerLayout.DrawerListener;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.vallefen.Adapters.AdapterOverflowMenu;
import org.vallefen.Adapters.NavigationListAdapter;
import org.vallefen.R;
import org.vallefen.misc.CommonMethods;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

/**
 * Implements OnItemSelectedListener so the spinner set up in initToolbar can report to
 * onItemSelected.
 */
public class Admin_page1 extends Activity implements OnItemSelectedListener {
	private ImageView home1;
	private ImageView share1;
	WebView webView;
	/**
	 * Asset page loaded at startup and loaded again after each text-size change.
	 */
	String url = "file:///android_asset/pages/Home.html";
	
	LinearLayout drawerLayout;
	 ListView drawer_list;
	DrawerLayout myDrawer;
	/**
	 * True between onDrawerOpened and onDrawerClosed; decides whether the drawer toggle and
	 * closeDrawer close the drawer.
	 */
	boolean mSlideState = false;
	ImageView overflow;
	private TextView tv3;
	private ArrayList<String> listSpinerItem;
	String text;
	private CommonMethods commonMethods=null;
	private Context ctx=null;
	private Resources res; 
	/**
	 * All three start false; onItemSelected sets exactly one of them to true, and they are passed
	 * together to webViewSetting.
	 */
	private boolean isSmallText=false;
	private boolean isMediumText=false;
	private boolean isLargeText=false;

	//SharedPRefrence..............................
	MySharedPreference getInfo;
	/**
	 * Filled once in onCreate from MySharedPreference; getOverFlow reads the language from it.
	 */
	SharedPreferenceData data;
	
	private Button btn01,btn02,btn03,btn04;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// To view Progressbar on GUI
		this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		// Both feature requests must come before setContentView, because the framework rejects
		// them once content is set; they back the progress indicators toggled by the WebViewClient
		// below.
		this.requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.admin_page);
		ctx = this;
		commonMethods = new CommonMethods(ctx);
		getActionBar().hide();
		
		drawerLayout = (LinearLayout) findViewById(R.id.drawerlayout);
		myDrawer = (DrawerLayout) findViewById(R.id.myDrawer);
		LayoutInflater inflater = getLayoutInflater();
		// Must run after setContentView because it looks up the spinner in this layout; a Spinner
		// reports its initial selection after layout, so onItemSelected can run once without user
		// input.
		initToolbar();
		// Inflated with no parent, so share1 lives in the drawer list header and not in the
		// activity layout.
		LinearLayout header = (LinearLayout) inflater.inflate(R.layout.header, null);
		
		share1=(ImageView)header.findViewById(R.id.share1);
		System.out.println(share1);
		
		drawer_list = (ListView) findViewById(R.id.drawer_list);
		// The header takes list position 0, so adapter rows start at 1, which is why
		// navigationClicked's cases begin at 1; older platform versions also require this call
		// before setAdapter.
		drawer_list.addHeaderView(header);
		drawer_list.setAdapter(new NavigationListAdapter(Admin_page1.this));

		
		tv3=(TextView)findViewById(R.id.admin_para1);
		
		webView = (WebView) findViewById(R.id.webView1);
		res = getResources();
		// Applies the current size flags, all false at this point, before the first load.
		commonMethods.webViewSetting(isSmallText, isMediumText, isLargeText, webView,res);	
		commonMethods.loadWebview(webView,url);
		
		webView.setBackgroundResource(R.drawable.sneh2);
		webView.setBackgroundColor(Color.TRANSPARENT);
		// Shows the title-bar progress indicators from the start of each page load until it
		// finishes.
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				setProgressBarIndeterminateVisibility(true);
				setProgressBarVisibility(true);

			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				setProgressBarIndeterminateVisibility(false);
				setProgressBarVisibility(false);
			}
		});
		
		
		//sharedPreference
		getInfo = new MySharedPreference(getApplicationContext());
		data = getInfo.getAll();

		home1 = (ImageView)findViewById(R.id.home_icon1);
		overflow=(ImageView)findViewById(R.id.overflow);
		
		overflow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getOverFlow(v);
			}
		});
		
		
		//Sidebarlist ..........
		drawerLayout.setOnClickListener(new OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				// Toggle: closes the drawer if it is open, otherwise slides it in from the start
				// edge.
				if (mSlideState) {
					myDrawer.closeDrawers();
				} else {
					myDrawer.openDrawer(Gravity.START);
				}

			}
		});
		//NavigationListAdapter
		drawer_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				navigationClicked(position);
			}
		});
		// Only the open and closed callbacks do work; they keep mSlideState in sync with the
		// drawer.
		myDrawer.setDrawerListener(new
				
				DrawerListener() {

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
		//........SldeBar List End............
		
//sharedPopup
		share1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.e("share1.OnClickListener", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
				
				// A plain-text ACTION_SEND wrapped in a chooser, so the user picks the app that
				// receives the subject and text.
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "share service provider ";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Service");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
				Log.e("share1.OnClickListener2", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
				startActivity(Intent.createChooser(sharingIntent, "Share via"));
			}
		});

//Home 
		home1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Starts this same activity again; NEW_TASK with CLEAR_TASK clears the current
				// task first, so the back stack is dropped and a fresh instance remains.
				Intent in=new Intent(Admin_page1.this,Admin_page1.class);
				in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(in);
			}
		});

 
//Button Performing Task
    //Button Reference
		btn01=(Button)findViewById(R.id.btn001);
		btn02=(Button)findViewById(R.id.btn002);
		btn03=(Button)findViewById(R.id.btn003);
		btn04=(Button)findViewById(R.id.btn004);
		
    //Event Handler
		btn01.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The four buttons open their screens on top without finishing this one, so Back
				// returns here.
				Intent in=new Intent(Admin_page1.this,MenuActivity.class);
				startActivity(in);
				
			}
		});

		btn02.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(Admin_page1.this,Hausla_Support_1.class);
				startActivity(in);
			}
		});
		
		btn03.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(Admin_page1.this,Help_Faq.class);
				startActivity(in);				
			}
		});
		btn04.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(Admin_page1.this,Forum_1.class);
				startActivity(in);				
			}
		});
		
	}

	/**
	 * Builds a popup of three labels whose language depends on the stored setting; row positions
	 * mean the same in both languages. Row 0 opens LangSetting and also finishes this activity,
	 * and rows 1 and 2 open their screens on top.
	 */
	protected void getOverFlow(View v) {
	List<String> data1 = new ArrayList<String>();
	// Any stored language other than exactly "HINDI" gets the English labels.
	if (!data.getLang().equals("HINDI")) {
		data1.add("Settings");
		data1.add("Make Note");
		data1.add("FeedBack");
	} else {
		data1.add("lsfVax");
		data1.add("uksV cuk;sa");
		data1.add("QhMcSd");
	}
	AdapterOverflowMenu adapter = new AdapterOverflowMenu(Admin_page1.this, data1);
	final PopupWindow popup = new PopupWindow(Admin_page1.this);
	LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	View layout = inflater.inflate(R.layout.overflow_icon_layout, null);
	ListView l = (ListView) layout.findViewById(R.id.mListView);
	l.setAdapter(adapter);
	popup.setContentView(layout);
	popup.setHeight(LayoutParams.WRAP_CONTENT);
	// Width is set in raw pixels, so the popup's size on screen depends on screen density.
	popup.setWidth(280); 
	popup.setOutsideTouchable(true);
	// Outside-touchable plus focusable lets a tap outside the popup dismiss it.
	popup.setFocusable(true);
	// Shown as a dropdown anchored to the tapped overflow icon.
	popup.showAsDropDown(v);
	l.setOnItemClickListener(new OnItemClickListener() {
		@Override 
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			switch (position) {
			case 0:
				Intent in = new Intent(Admin_page1.this, LangSetting.class);
				startActivity(in);
				Admin_page1.this.finish();
				break;
			case 1:
					Intent in1 = new Intent(Admin_page1.this, MakeNotes.class);
					startActivity(in1);
					break;
			case 2:
				Intent in2 = new Intent(Admin_page1.this, Feedback.class);
				startActivity(in2);
				break;
			default:
				break;
			}
			// Runs after every row tap, including positions that match no case.
			popup.dismiss();
		}
	});
	}
 
//side bar 
	void closeDrawer() {
		// Closes only when the drawer is recorded as open; otherwise does nothing.
		if (mSlideState)
			myDrawer.closeDrawers();
	}

	/**
	 * Maps drawer rows 1 to 12 to screens, since the header is row 0; any other position, the
	 * header included, does nothing. Every handled case finishes this activity, and cases 8 to 10
	 * do so without calling closeDrawer.
	 */
	void navigationClicked(int position) {
		// Looks up a different id in the activity layout and replaces the header icon reference.
		share1 = (ImageView)findViewById(R.id.shared_icon1);
		Log.e("navigationClicked", "#############################################");
		System.out.println(share1);
		
		switch (position) {
		
		case 1:
			Intent in = new Intent(Admin_page1.this, AboutDetail.class);
			// AboutDetail gets a page number plus one marker extra for the section; rows 2 and 3
			// follow the same pattern with their own keys.
			in.putExtra("pageNo", "1");
			in.putExtra("about", "about");
			startActivity(in);
			closeDrawer();
			Admin_page1.this.finish();
			break;
		case 2:
			Intent in1 = new Intent(Admin_page1.this, AboutDetail.class);
			in1.putExtra("pageNo", "2");
			in1.putExtra("cancerType", "cancerType");
			startActivity(in1);
			closeDrawer();
			Admin_page1.this.finish();
			break;
		case 3:
			Intent in2 = new Intent(Admin_page1.this, AboutDetail.class);
			in2.putExtra("pageNo", "3");
			in2.putExtra("symptoms", "symptoms");
			startActivity(in2);
			closeDrawer();
			Admin_page1.this.finish();
			break;
		
			
		case 4:
			Log.e("PatientRegistration", "####################################################");
			Intent in3 = new Intent(Admin_page1.this,PatientRegistration.class);
			Log.e("PatientRegistration", "####################################################");
			startActivity(in3);
			Log.e("PatientRegistration", "####################################################");
			closeDrawer();
			Admin_page1.this.finish();
			break;
		case 5:
			Intent in4 = new Intent(Admin_page1.this, DoctorRegistration.class);
			startActivity(in4);
			closeDrawer();
			Admin_page1.this.finish();
			break;
		case 6:
			Intent in5 = new Intent(Admin_page1.this, EmotionalFactor.class);
			// Rows 6 and 7 open the same activity; only row 6 adds the "CWF" extra.
			in5.putExtra("CWF", "CWF");
			startActivity(in5);
			closeDrawer();
			Admin_page1.this.finish();
			break;
		case 7:		
			Intent in6 = new Intent(Admin_page1.this, EmotionalFactor.class);
			startActivity(in6);
			closeDrawer();
			Admin_page1.this.finish();
			break;
				
		case 8:
			Intent in7 = new Intent(Admin_page1.this,Prevention.class);
			startActivity(in7);
			Admin_page1.this.finish();
			break;
		case 9:
			Intent in8 = new Intent(Admin_page1.this,BenefitFromApp.class);
			in8.putExtra("healthTools", "healthTools");
			startActivity(in8);
			Admin_page1.this.finish();
			break;
		case 10:
			Intent in9 = new Intent(Admin_page1.this,BenefitFromApp.class);
			// BenefitFromApp gets a URL and a display name here, and a "healthTools" marker for
			// row 9.
			in9.putExtra("url", "http://www.ngo.example");
			in9.putExtra("name", "NGO Website");
			startActivity(in9);
			Admin_page1.this.finish();
			break;
		case 11:
			Intent in10 = new Intent(Admin_page1.this,HealthWellness.class);
			startActivity(in10);
			closeDrawer();
			Admin_page1.this.finish();
			break;
		case 12:
			Intent in11 = new Intent(Admin_page1.this,HelpMe.class);
			startActivity(in11);
			closeDrawer();
			Admin_page1.this.finish();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("onResume", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		// A new adapter is set on every resume, including the one right after onCreate, so the
		// drawer rows are rebuilt whenever the activity returns to the foreground; the header
		// stays attached.
		drawer_list.setAdapter(new NavigationListAdapter(Admin_page1.this));	
	}

	/**
	 * Replaces the WebView client with one that loads every clicked link in the same view. A
	 * loading dialog opens on the first resource request and is cleared after the page finishes,
	 * so the next page shows it again. JavaScript is enabled before the load.
	 */
	private void startWebView(String url) {
		

		webView.setWebViewClient(new WebViewClient() {
			ProgressDialog progressDialog;

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// load the requested url in this WebView
				view.loadUrl(url);
				// Returning true tells the WebView the host handled the URL, so no other app is
				// asked to open it.
				return true; // then it is not handled by default action
				
			}
			@Override
			public void onLoadResource(WebView view, String url)
			{
				if (progressDialog == null) 
				{
					progressDialog = new ProgressDialog(Admin_page1.this);
					progressDialog.setMessage("Loading...");
					progressDialog.show();
				}
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				try{
					// A failure while dismissing is caught and printed, so it never escapes the
					// callback.
					if (progressDialog.isShowing()) 
					{
						progressDialog.dismiss();
						progressDialog = null;
					}
				}catch(Exception exception){
					exception.printStackTrace();
				}
			}
		});
		webView.getSettings().setJavaScriptEnabled(true);  
		webView.loadUrl(url);
	}
	@Override
	public void onBackPressed() {
	// Back steps through WebView history first and asks about exiting only at the first page.
	if(webView.canGoBack())
		webView.goBack();
	else new AlertDialog.Builder(this)
	             .setIcon(android.R.drawable.ic_dialog_alert)
	             .setTitle("Exit")
	             .setMessage("Are you sure want to exit?")
	             .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				        @Override
				        public void onClick(DialogInterface dialog, int which) {
				        	Admin_page1.this.finish();
				        	// After finish, System.exit ends the whole process, not only this
				        	// activity.
				        	System.exit(0);
				        }

				    })
	             .setNegativeButton("No", null)
	             .show();
		}
	
	/**
	 * Reads the whole asset into a buffer sized by available(), decodes it with the platform
	 * default charset, and renders it as HTML in tv3; an IOException leaves the text view
	 * unchanged.
	 */
	private void SetandLoadContent() {
		 try {
		        InputStream stream = getResources().getAssets().open("pages/Home.html");
		        int size = stream.available();
		        byte[] buffer = new byte[size];
		        stream.read(buffer);
		        stream.close();
		        text = new String(buffer);
		        tv3.setText(Html.fromHtml(text));
		    } catch (IOException e) {
		    }
	}
	/**
	 * Copies the zoom string array into listSpinerItem and shows it in the spinner with the
	 * standard platform item layouts.
	 */
	private void initToolbar(){
		    Spinner spinner = (Spinner) findViewById(R.id.spinner);
		    spinner.setOnItemSelectedListener(this);
	        listSpinerItem = new ArrayList<String>();

	        String[] listItem = getResources().getStringArray(R.array.webview_text_Zoom);
	        for (int i = 0; i < listItem.length; i++) {
	            listSpinerItem.add(listItem[i]);
	        }
		    // Creating adapter for spinner
		    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listSpinerItem);
		    // Drop down layout style - list view with radio button
		    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		    // attaching data adapter to spinner
		    spinner.setAdapter(dataAdapter);

		
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
		// Matches labels case-insensitively: "A" small, "A+" medium, "A++" large; any other label
		// leaves the flags and page unchanged. For example, picking "A+" sets only isMediumText,
		// applies the settings again and reloads url.
		String item=parent.getItemAtPosition(position).toString();
		if(item.equalsIgnoreCase("A")){
			isLargeText=false;
			isSmallText=true;
			isMediumText=false;
			commonMethods.webViewSetting(isSmallText, isMediumText, isLargeText, webView, res);	
			commonMethods.loadWebview(webView,url);
		}else if(item.equalsIgnoreCase("A+")){
			isLargeText=false;
			isSmallText=false;
			isMediumText=true;
			commonMethods.webViewSetting(isSmallText, isMediumText, isLargeText, webView, res);	
			commonMethods.loadWebview(webView,url);
		}else if(item.equalsIgnoreCase("A++")){
			isLargeText=true;
			isSmallText=false;
			isMediumText=false;
			commonMethods.webViewSetting(isSmallText, isMediumText, isLargeText, webView, res);	
			commonMethods.loadWebview(webView,url);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
