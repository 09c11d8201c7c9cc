/*
 * Shows a bundled HTML help page in a WebView with a load progress bar, a text-size spinner, a
 * navigation drawer and an overflow popup menu. onCreate wires the views. initToolbar fills the
 * spinner, webViewSetting configures the WebView and loadWebview starts the load.
 * MyWebChromeClient then feeds load progress into the bar and hides it at 100. Picking a spinner
 * entry sets one of three size flags and reruns webViewSetting and loadWebview, so a new font size
 * only shows after a fresh load. The drawer listener keeps mSlideState in step with the drawer,
 * and both the toggle button and closeDrawer read it to decide whether to close.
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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.vallefen.Adapters.AdapterOverflowMenu;
import org.vallefen.Adapters.NavigationListAdapter;
import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

public class HelpGuide_1 extends Activity implements AdapterView.OnItemSelectedListener{

	private ArrayList<String> listSpinerItem;

	
	/**
	 * Asset page that loadWebview loads on start and reloads after every size change from the
	 * spinner.
	 */
	private String url = "file:///android_asset/pages/helpGuid.html";

	private WebView wv;
	/**
	 * Assigned inside webViewSetting rather than directly in onCreate, so loadWebview and setValue
	 * only work after webViewSetting has run once.
	 */
	private ProgressBar progress;
	
	
	private Spinner spinner;
	
	
	
	///////////////shared prefrence
	
		MySharedPreference getInfo;
		/**
		 * Filled in onCreate from getInfo.getAll(); getOverFlow calls getLang() on it to choose
		 * the menu labels.
		 */
		SharedPreferenceData data;
	
	
	///////////////shared prefrence
	
	
	private ImageView home1;
	/**
	 * First taken from the inflated drawer header; navigationClicked later reassigns it from the
	 * activity layout.
	 */
	private ImageView share1;
	ImageView overflow; 

	
	
	DrawerLayout myDrawer;
	ListView drawer_list;
	LinearLayout drawerlayout;
	
	/**
	 * True only between onDrawerOpened and onDrawerClosed, so while the drawer is mid-slide it
	 * still holds the previous settled state.
	 */
	boolean mSlideState = false;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpguide_1);
		
// The stock action bar is hidden; the home, overflow and drawer buttons found below take its
// place.
getActionBar().hide();
		
		
	getInfo = new MySharedPreference(getApplicationContext());
		////////////Navigation
		
		drawerlayout=(LinearLayout)findViewById(R.id.drawerlayout);
		myDrawer=(DrawerLayout)findViewById(R.id.myDrawer);
		
		////////////Navigation
				
		

		final LayoutInflater inflater = getLayoutInflater();
		
		
		
		// The spinner usually reports its initial selection to onItemSelected once laid out, which
		// can apply a size flag and reload the page a second time.
		initToolbar();
		
		
		
		
		wv = (WebView) findViewById(R.id.webView1);
		wv.setHorizontalScrollBarEnabled(false);

		// Runs before loadWebview because it also looks up progress, which loadWebview uses, and
		// so that JavaScript and cache settings apply to the first load.
		webViewSetting();

		loadWebview();
		
		//////drawer listview////
		
		LinearLayout  header = (LinearLayout)inflater.inflate(R.layout.header, null);
		share1=(ImageView)header.findViewById(R.id.share1);
		
		System.out.println(share1);
		 
		
	
		
		
		drawer_list=(ListView)findViewById(R.id.drawer_list);
		// The header is added before setAdapter and takes list position 0, so the first adapter
		// row arrives at navigationClicked as position 1.
		drawer_list.addHeaderView(header);
		drawer_list.setAdapter(new NavigationListAdapter(this));
		
		
		
		
		///////////////shared prefrence
		
				data = getInfo.getAll();
				
				
			
		
		
		home1=(ImageView)findViewById(R.id.home_icon1);
		overflow=(ImageView)findViewById(R.id.overflow);
		
		Log.e("111111111111111", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
		
		System.out.println(share1);
		 // Sends a fixed plain-text body and subject through the system chooser so the user picks
		 // the receiving app.
		 share1.setOnClickListener(new View.OnClickListener() {
	     	
	     	
	         public void onClick(View v) {	
	         	Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                 sharingIntent.setType("text/plain");
                 String shareBody ="share service provider ";
                 sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Service");
                 sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                 startActivity(Intent.createChooser(sharingIntent, "Share via"));
               
               
	         }
	     });
		
		////////////////click on homeicon
				
				System.out.println(home1);
				home1.setOnClickListener(new View.OnClickListener() {
			     	
			     	
			         public void onClick(View v) {	
			         	// This activity is not finished, so Back from Admin_page1 returns here.
			         	Intent in =new Intent(HelpGuide_1.this,Admin_page1.class);
			        	startActivity(in);
			       
			               
			           
			         }
			     });
				
				////////////////click on homeicon
				
				
				
				
				/////////////click on overflowicon
				
				System.out.println(overflow);
				overflow.setOnClickListener(new View.OnClickListener() {
			     	
			     	
			         public void onClick(View v) {	
			        	 Log.e("111111111111111", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
			         	getOverFlow(v);
			           
			           
			         }
			     });
				
				/////////////click on overflowicon
				
				
				
				
				/////click on navigation icon
				System.out.println(drawerlayout);
				// Toggles the drawer from mSlideState: when it is marked open, every drawer is
				// closed; otherwise it opens from the start edge.
				drawerlayout.setOnClickListener(new View.OnClickListener() {
			     	
			     	
			         public void onClick(View v) {	
			         	if(mSlideState){
			         		Log.e("22222222222222", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
			        		myDrawer.closeDrawers();
			        	}else{
			        		Log.e("3333333333333", "$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
			        		myDrawer.openDrawer(Gravity.START);
			        	}
			               
			           
			         }
			     });
		
				
				////navigation   listview
				
				System.out.println(drawer_list);
				// The raw list position, header included, is passed on unchanged.
				drawer_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Log.e("888888888888888", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
						navigationClicked(position);
						
						
					}
				});
				
				
				
				System.out.println(myDrawer);
				// Only onDrawerOpened and onDrawerClosed change state; the slide and state-change
				// callbacks just log.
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
				



				
				
				
	}
	
	
	/**
	 * Builds three labels, shows them in a popup list dropped below the tapped view v, and maps
	 * the tapped row position to a screen. The label language only changes the text, not the
	 * order.
	 */
	void getOverFlow(View v){
		List<String> data1 = new ArrayList<String>();
		
		
		    // equals is case-sensitive, so only the exact value "HINDI" switches the labels;
		    // getLang() must return non-null here.
		    if(!data.getLang().equals("HINDI")){
		    	data1.add("Settings");
				data1.add("Make Note");
				data1.add("FeedBack");
		              
		        }else{
		        	
		        	// Kept in the same order as the English list so positions 0 to 2 open the same
		        	// screens in both languages.
		        	data1.add("lsfVax");
					data1.add("uksV cuk;sa");
					data1.add("QhMcSd");
					
		        	    
		        }
		    
			AdapterOverflowMenu adapter=new AdapterOverflowMenu(HelpGuide_1.this, data1);
			final PopupWindow popup = new PopupWindow(HelpGuide_1.this);
			View layout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.overflow_icon_layout, null);
			ListView l = (ListView) layout.findViewById(R.id.mListView);
			l.setAdapter(adapter);
			popup.setContentView(layout);
			popup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
			// PopupWindow.setWidth takes pixels, so the menu is 280 pixels wide whatever the
			// screen density.
			popup.setWidth(280);
			popup.setOutsideTouchable(true);
			// With focus and outside touch enabled, touches outside the popup can dismiss it.
			popup.setFocusable(true);
			popup.showAsDropDown(v);

			l.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					switch (position) {
					case 0:
						startActivity(new Intent(HelpGuide_1.this, LangSetting.class));
						// Only the settings entry finishes this activity; the other two leave it
						// on the back stack.
						finish();
						break;
					case 1:
						startActivity(new Intent(HelpGuide_1.this, MakeNotes.class));
						break;
					case 2:
						startActivity(new Intent(HelpGuide_1.this, Feedback.class));
						break;
					}
					// Runs after every tap, including positions with no matching case, so the
					// popup always closes once a row is tapped.
					popup.dismiss();
				}
			});
	}
	
	
	
	/////////////////////Navigation CLicked
void navigationClicked(int position){
		
	// Rebinds share1 from the activity layout on each navigation click; here it is only printed.
	share1=(ImageView)findViewById(R.id.shared_icon1);
	Log.e("navigationClicked", "#############################################");	
	System.out.println(share1);
	// Position 0 is the header and anything above 12 falls to default, so neither opens a screen.
	// Cases 1 to 3 open AboutDetail with pageNo "1" to "3", plus one extra whose key and value are
	// the same topic string.
	switch (position) {
        case 1:
        	Intent in =new Intent(HelpGuide_1.this,AboutDetail.class);
        	in.putExtra("pageNo", "1");
        	in.putExtra("about", "about");
        	startActivity(in);
        	closeDrawer();
            break;
        case 2:
        	
			Intent i =new Intent(HelpGuide_1.this,AboutDetail.class);
        	i.putExtra("pageNo", "2");
        	i.putExtra("cancerType", "cancerType");
        	startActivity(i);
        	closeDrawer();
            break;

        case 3:
        	Intent st =new Intent(HelpGuide_1.this,AboutDetail.class);
        	st.putExtra("pageNo", "3");
        	st.putExtra("symptoms", "symptoms");
        	startActivity(st);
        	closeDrawer();
            break;
        case 4:
        	Log.e("PatientRegistration", "####################################################");
        	Intent in1 =new Intent(HelpGuide_1.this,PatientRegistration.class);
        	Log.e("PatientRegistration", "####################################################");
        	startActivity(in1);	
        	Log.e("PatientRegistration", "####################################################");
        	closeDrawer();
            break;
        case 5:
        	
        	Intent inte =new Intent(HelpGuide_1.this, DoctorRegistration.class);
        	startActivity(inte);
        	closeDrawer();
            break;
        // Case 6 passes the "CWF" extra and finishes this activity, while case 7 opens the same
        // screen with no extra and keeps it.
        case 6:
        	Intent in1_1 =new Intent(HelpGuide_1.this,EmotionalFactor.class);
        	in1_1.putExtra("CWF", "CWF");
        	startActivity(in1_1);
        	closeDrawer();
        	finish();
            break;

        case 7:
        	 Intent in1_2 =new Intent(HelpGuide_1.this,EmotionalFactor.class);
        	startActivity(in1_2);
        	closeDrawer();
            break;
        // Cases 8, 9 and 10 start their screen without calling closeDrawer.
        case 8:
        	Intent ins =new Intent(HelpGuide_1.this, Prevention.class);
      	startActivity(ins);
            
            break;
        
case 9:
	            Intent intentp = new Intent(HelpGuide_1.this, BenefitFromApp.class);
	            intentp.putExtra("healthTools", "healthTools");
	            startActivity(intentp);
	            break;
        
        case 10:
        	
	    // Unlike case 9, which passes only a marker extra, this passes a url and a display name
	    // for BenefitFromApp to use.
	    Intent intentp1 = new Intent(HelpGuide_1.this, BenefitFromApp.class);
	    intentp1.putExtra("url", "http://www.organisation.example");
	    intentp1.putExtra("name", "Example Website");
	            startActivity(intentp1);
            break;
        
        
        case 11:
        	
        	Intent intentp3 = new Intent(HelpGuide_1.this, HealthWellness.class);
            startActivity(intentp3);
            closeDrawer();
            break;
        
        case 12:
        	
        	Intent intentp2 = new Intent(HelpGuide_1.this, HelpMe.class);
            startActivity(intentp2);
            closeDrawer();
            break;
        

        default:
            break;
    }

	}

	
	
	/////////////////////Navigation CLicked
	
	
	////////////////////////drawer close
	
	 void closeDrawer(){
		 // Closes only when the drawer is marked fully open; a drawer that is mid-slide is left
		 // alone.
		 if(mSlideState){
				Log.e("888888888888888", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
				
				myDrawer.closeDrawers();
				
			}
		 
	 }
	
	///////////////////////drawer close
	
	
	
//////////webview Methode
	
	private void webViewSetting() {

		WebSettings settings = wv.getSettings();

		settings.setJavaScriptEnabled(true);
		// At most one flag is true. With all three false, as before any spinner choice, the
		// WebView's default font size is left unchanged. For example, choosing "A+" sets
		// isMediumText, so the size is the text_size_small dimension in density-scaled pixels,
		// truncated by the int cast.
		if (isSmallText) {
			
			settings.setDefaultFontSize((int) getResources().getDimension(R.dimen.text_webview_size_small));
		}else if (isMediumText) {
			settings.setDefaultFontSize((int) getResources().getDimension(R.dimen.text_size_small));
		} else if (isLargeText) {
			settings.setDefaultFontSize((int) getResources().getDimension(R.dimen.text_size_normal));
		}
		
		
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH); 
        // No cache and no app cache, so each reload asks for the page fresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        // Blocks images fetched over the network; the page itself comes from the app's assets.
        settings.setBlockNetworkImage(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setGeolocationEnabled(false);
        settings.setNeedInitialFocus(false);
        settings.setSaveFormData(false);
		

		wv.setWebChromeClient(new MyWebChromeClient());
		
		// Looked up again on every call; setMax(100) matches the 0 to 100 scale that
		// onProgressChanged reports.
		progress = (ProgressBar) findViewById(R.id.progressBar);
		progress.setMax(100);

	}
	
	
	
	private void loadWebview() {
        // Clearing the cache before each load makes a size change re-render from a fresh load
        // instead of a cached copy.
        wv.clearCache(true);  
        wv.loadUrl(url);
        progress.setProgress(0);
        progress.setVisibility(View.VISIBLE);
    }
	


    public void setValue(int progress) {
        // The parameter shadows the field of the same name, hence this.progress.
        this.progress.setProgress(progress);
    }
	
    
    
    
    
    
    //////////////////////////////////////////spinner functionality//////////////////////////////
	
    
    private boolean isSmallText = false;
	/**
	 * onItemSelected sets exactly one of the three flags to true; all stay false until the first
	 * matching selection.
	 */
	private boolean isMediumText = false;
	private boolean isLargeText = false;
    
    private void initToolbar() {

		// This local variable shadows the spinner field, which stays unassigned.
		Spinner spinner = (Spinner) findViewById(R.id.spinner);
		spinner.setOnItemSelectedListener(this);


		listSpinerItem = new ArrayList<String>();

		// Entries come from a resource array. onItemSelected acts only on the texts "A", "A+" and
		// "A++", ignoring case; any other entry leaves the size and page unchanged.
		String[] listItem = getResources().getStringArray(R.array.webview_text_Zoom);

		for (int i = 0; i < listItem.length; i++) {
			listSpinerItem.add(listItem[i]);
		}



		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listSpinerItem);

		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner.setAdapter(dataAdapter);

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		String item = parent.getItemAtPosition(position).toString();

		// Each branch sets its own flag and clears the other two before rerunning settings and
		// load, keeping at most one flag true.
		if (item.equalsIgnoreCase("A")) {
			isLargeText = false;
			isSmallText = true;
			isMediumText = false;
			webViewSetting();
			loadWebview();

		}else if (item.equalsIgnoreCase("A+")) {
			isLargeText = false;
			isSmallText = false;
			isMediumText = true;
			webViewSetting();
			loadWebview();

		} else if (item.equalsIgnoreCase("A++")) {
			isLargeText = true;
			isSmallText = false;
			isMediumText = false;
			webViewSetting();
			loadWebview();

		} 
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
    
    

	//////////////////////////////////////////spinner functionality//////////////////////////////
	
	private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView progress runs from 0 to 100 and is passed straight to the bar, whose max was
            // set to 100.
            setValue(newProgress);
            super.onProgressChanged(view, newProgress);
            // loadWebview() shows the bar again for the next load.
            if (newProgress == 100)
                progress.setVisibility(View.GONE);

        }
    }

	
	
	
	
}
