/*
 * Registers a doctor in three stages: it collects form fields, takes a profile photo with the
 * camera and uploads a small Base64 copy over HTTP, then writes the doctor's record to Firebase
 * keyed by mobile number. The photo path is doc_pic click, then the camera, then onActivityResult,
 * uploadImage, encodeImagetoString and makeHTTPCall. A successful upload sets imageSuccessUploaded
 * and puts the file name into doc_pic. The register click reads every field into the store_*
 * fields, validates them, and only with the upload flag set calls checkRegisterAlready, which
 * calls chatRegister when no record exists. The screen also hosts a navigation drawer and an
 * overflow popup, and the saved language switches fonts and labels.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.vallefen.Adapters.AdapterOverflowMenu;
import org.vallefen.Adapters.NavigationListAdapter;
import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;
import org.vallefen.misc.Utility;

/**
 * The store_* fields, image, imgName and the upload flag are shared between the click handlers and
 * the asynchronous callbacks; none of the methods take parameters, so these fields must be filled
 * before each step runs.
 */
public class DoctorRegistration extends Activity{
	/**
	 * Static labels; initTextView replaces their font and text when the language is HINDI.
	 */
	TextView dr_name,dr_email,dr_mobile,dr_state,dr_pic,dr_hospital,
	dr_hospital_address,dr_office_no,dr_registration,dr_special,dr_password;
	LinearLayout back;
	/**
	 * Input fields, read only when the camera or register button is clicked.
	 */
	EditText doc_name,doc_email,doc_mobile,doc_associated,doc_clinic_address,
	doc_office_no,doc_register_no,doc_other_state,doc_special,doc_passwprd;
	
	Spinner doc_state;
	LinearLayout doc_other_layer;
	TextView doc_pic;
	Button doc_register;

	/**
	 * Only makeHTTPCall's success callback sets this, and nothing resets it; registration cannot
	 * proceed in this activity instance until a photo has been uploaded.
	 */
	boolean imageSuccessUploaded=false;

	/**
	 * Snapshot of the form taken on each register click; checkRegisterAlready and chatRegister
	 * read these values instead of taking arguments.
	 */
	String store_name,store_email,store_mobile,store_state,store_pic_path,
	
	store_password,store_associ,store_clinic_address,store_off_no,store_register,
	store_special;
	
	TextView title_act;
	ProgressDialog prgDialog;
	/**
	 * Written by doInBackground on a worker thread and read in onPostExecute on the main thread,
	 * after the background step has finished.
	 */
	String encodedString;
	/**
	 * One instance is reused for every upload; each encode puts the filename and image keys into
	 * it again.
	 */
	RequestParams params = new RequestParams();
	String imgName,timeStamp;
	/**
	 * The "Sneh" folder on external storage; it is only computed here and is created the first
	 * time a photo is requested.
	 */
	File folder;
	/**
	 * Stays null until the photo click runs; uploadImage checks for that.
	 */
	File image;
	MySharedPreference getInfo;
	SharedPreferenceData getloginUserData;
	
	//Overflow
	private ImageView overflow;
	private ImageView home1,share1;
	
	
	Firebase fb;
	private static final String url = "https://YOUR_FIREBASE_APP.firebaseio.com/";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_doc);
		getActionBar().hide();

		// just for get lang
		getInfo= new MySharedPreference(getApplicationContext());
		// Supplies the language that initTextView and getOverFlow branch on, so it must be loaded
		// before initTextView runs.
		getloginUserData = getInfo.getAll();
		title_act=(TextView)findViewById(R.id.title_act);
		fb=new Firebase(url);
		// Directory only; nothing is created on disk at this point.
		folder = new File(Environment.getExternalStorageDirectory()+File.separator+"Sneh");
		
		
		LayoutInflater inflater=getLayoutInflater();
		drawerLayout=(LinearLayout)findViewById(R.id.drawerlayout);
		myDrawer=(DrawerLayout)findViewById(R.id.myDrawer);
		
		// The header is inflated without a parent and added before setAdapter, because older
		// Android versions reject addHeaderView once an adapter is set.
		LinearLayout header=(LinearLayout) inflater.inflate(R.layout.header, null);
		share1=(ImageView)header.findViewById(R.id.share1);
		System.out.println(share1);
		drawer_list=(ListView)findViewById(R.id.drawer_list);
		drawer_list.addHeaderView(header);
		drawer_list.setAdapter(new NavigationListAdapter(this));
		// edit text
		doc_name= (EditText)findViewById(R.id.doc_name);
		doc_email= (EditText)findViewById(R.id.doc_email);
		doc_mobile= (EditText)findViewById(R.id.doc_mobile);
		doc_other_state= (EditText)findViewById(R.id.doc_other_state);
		doc_associated= (EditText)findViewById(R.id.doc_associated);
		doc_clinic_address= (EditText)findViewById(R.id.doc_clinic_address);
		doc_office_no=(EditText)findViewById(R.id.doc_office_no);
		doc_register_no=(EditText)findViewById(R.id.doc_register_no);
		doc_special= (EditText)findViewById(R.id.doc_special);
		doc_passwprd=(EditText)findViewById(R.id.doc_passwprd);
		
		//text view
		doc_pic= (TextView)findViewById(R.id.doc_pic);
		
		//button
		doc_register=(Button)findViewById(R.id.doc_register);
		
		//spinner
		doc_state = (Spinner)findViewById(R.id.doc_state);

		doc_other_layer= (LinearLayout)findViewById(R.id.doc_other_layer);
		// Initialising a textview
		initTextView();
		
		// Needs drawerLayout, myDrawer and drawer_list, which are all assigned above.
		initializeDrawer();
		home1=(ImageView)findViewById(R.id.home_icon1);
		overflow=(ImageView)findViewById(R.id.overflow);

		overflow.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				getOverFlow(v);
			}
		});
		
		
		home1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Starts the admin page on top of this one; this activity is not finished.
				Intent in=new Intent(DoctorRegistration.this,Admin_page1.class);
				startActivity(in);
			}
		});
		
		
		// click to take the profile picture with the camera
		doc_pic.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The name is required because it becomes the start of the photo file name.
				store_name=doc_name.getText().toString();
				if(store_name !=null && store_name.trim().length()>0){
					/*File Folder to save */
					if(!folder.exists()){
						  // mkdir creates only the last directory level, and its result is not
						  // checked.
						  folder.mkdir();
					
					
					}

					/*************open camera and take pic************/
					Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					 // The file name is the typed name, then the 15-character timestamp, then
					 // ".png"; for the name abc this gives abc, an eight-digit date, an
					 // underscore, six time digits and .png.
					 timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
							.format(new Date());
					 
					 imgName = store_name + timeStamp +".png";
					// This builds the same string as imgName, so the file on disk and the name
					// sent to the server always match.
					image = new File(folder, store_name + timeStamp +".png");
					Uri uriSavedImage = Uri.fromFile(image);
					// EXTRA_OUTPUT makes the camera write the full picture to this file, so
					// onActivityResult reads the file and ignores the returned intent data.
					camera.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
					// Request code 1 is the only code onActivityResult acts on.
					startActivityForResult(camera, 1);	
				}else{
					Toast.makeText(getApplicationContext(),"please enter your name first" , Toast.LENGTH_LONG).show();
				}
					
				}
			
		});

		/******* for spinner *************** */
		doc_state
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					// Choosing the exact item text "OTHER" reveals the free-text field. The state
					// captured at that moment is usually empty, so the register click reads the
					// field again.
					public void onItemSelected(AdapterView parent, View view,
							int position, long id) {

						// getSelectedItem().toString() is compared case-sensitively, so an item
						// with any other spelling counts as a normal state.
						if (doc_state.getSelectedItem().toString() .equals("OTHER")) {
							doc_other_layer.setVisibility(View.VISIBLE);
							store_state=doc_other_state.getText().toString();
							
						} else {
							store_state=doc_state.getSelectedItem().toString();
							
						}

						// Every selection shows the chosen item as a short toast, including
						// "OTHER".
						Toast.makeText(
								getApplicationContext(),
								doc_state.getSelectedItem().toString(),
								Toast.LENGTH_SHORT).show();

					}

					public void onNothingSelected(AdapterView parent) {
						Toast.makeText(getApplicationContext(),	"Nothing selected",
								Toast.LENGTH_SHORT).show();

					}
				});

		
		

		
		// register button

				doc_register.setOnClickListener(new OnClickListener() {

					// Reads every field again on each click, so edits made after an earlier click
					// are used.
					public void onClick(View v) {
						
				/************* Getting All Values*****************/
				
				store_name=doc_name.getText().toString();
				store_email=doc_email.getText().toString();
				store_mobile=doc_mobile.getText().toString();
				// This is doc_pic's text, which a successful upload replaces with imgName; that is
				// the image name stored in Firebase.
				store_pic_path=doc_pic.getText().toString();
				store_password=doc_passwprd.getText().toString();
					store_associ=doc_associated.getText().toString();
					store_clinic_address=doc_clinic_address.getText().toString();
					store_off_no=doc_office_no.getText().toString();
					store_register=doc_register_no.getText().toString();	
					store_special=doc_special.getText().toString();				
					// the other state is typed after "OTHER" was selected, so read it now
					Object selectedState=doc_state.getSelectedItem();
					// The null check covers a spinner with no selected item, and the
					// constant-first equals avoids calling equals on null.
					if(selectedState!=null && "OTHER".equals(selectedState.toString())){
						store_state=doc_other_state.getText().toString();
					}
						
							
						
						/***********Checking whether it is blank or not ************/	
						if (store_name != null &&store_name.trim().length()>0 && 
								store_email != null &&store_email.trim().length()>0 &&
								store_mobile != null &&store_mobile.trim().length()>0 &&
								
								
								store_pic_path != null &&store_pic_path.trim().length()>0 &&
								
								store_password != null &&store_password.trim().length()>0 &&
								
								store_associ != null &&store_associ.trim().length()>0 &&	
								
								store_clinic_address != null &&store_clinic_address.trim().length()>0 &&
								
								store_off_no != null &&store_off_no.trim().length()>0 &&
								
								
								store_register != null &&store_register.trim().length()>0 &&
								
								
								store_special != null &&store_special.trim().length()>0) {
							
							// store_state is set only by the spinner listener or by the OTHER
							// branch above.
							if (store_state.trim().length() > 0) {
			/*****************If true checking whether the email is correct and the picture is uploaded**************************/
							if(Utility.isEmailValid(store_email)){
								if(imageSuccessUploaded){
									 // The duplicate check is asynchronous; the click handler
									 // returns before Firebase answers.
									 checkRegisterAlready();
									
									 }else{
										 Toast.makeText(getApplicationContext(),"Wrong email" ,Toast.LENGTH_SHORT).show();
										 
									}
				
									}
												
						else {
							Toast.makeText(getApplicationContext(),"Wrong email" ,Toast.LENGTH_SHORT).show();
							 
						}
					
					}
						else {
					
							Toast.makeText(getApplicationContext(), "Please enter state", Toast.LENGTH_SHORT).show();
						
				
					}
						
					} else {
					
							Toast.makeText(getApplicationContext(),"Please fill the all fields",	Toast.LENGTH_SHORT).show();
					}		
					}
		});
				
				
		// Initialise Progress Dialog properties
		prgDialog = new ProgressDialog(this);
		prgDialog.setCancelable(false);
			}
	
	
	/**
	 * Sends seven independent setValue writes under Doctor/<mobile>. Each write reports only its
	 * own error through a toast. The success toast and finish() run right after the writes are
	 * queued, without waiting for any completion listener.
	 */
	void chatRegister(){
		
		fb.child("Doctor").child(store_mobile).child("Mobile").setValue(store_mobile, new Firebase.CompletionListener() {
			
			@Override
			public void onComplete(FirebaseError error, Firebase firebase) {
				if(error!=null){
					Toast.makeText(getApplicationContext(),"Retry Again" ,Toast.LENGTH_LONG).show();
				}
			}
		});

		// Only the result of Utility.hashPassword is written under Password, not the typed text.
		fb.child("Doctor").child(store_mobile).child("Password").setValue(Utility.hashPassword(store_password), new Firebase.CompletionListener() {
			
			@Override
			public void onComplete(FirebaseError error, Firebase firebase) {
				if(error!=null){
					Toast.makeText(getApplicationContext(),"Retry Again" ,Toast.LENGTH_LONG).show();
				}
			}
		});
		fb.child("Doctor").child(store_mobile).child("Name").setValue(store_name, new Firebase.CompletionListener() {
			
			@Override
			public void onComplete(FirebaseError error, Firebase firebase) {
				if(error!=null){
					Toast.makeText(getApplicationContext(),"Retry Again" ,Toast.LENGTH_LONG).show();
				}
			}
		});
		fb.child("Doctor").child(store_mobile).child("Image").setValue(store_pic_path, new Firebase.CompletionListener() {
			
			@Override
			public void onComplete(FirebaseError error, Firebase firebase) {
				if(error!=null){
					Toast.makeText(getApplicationContext(),"Retry Again" ,Toast.LENGTH_LONG).show();
				}
			}
		});
		fb.child("Doctor").child(store_mobile).child("Role").setValue("1", new Firebase.CompletionListener() {
			
			@Override
			public void onComplete(FirebaseError error, Firebase firebase) {
				if(error!=null){
					Toast.makeText(getApplicationContext(),"Retry Again" ,Toast.LENGTH_LONG).show();
				}
			}
		});
		// Image is written again with imgName; after a successful upload this normally equals the
		// store_pic_path value written above.
		fb.child("Doctor").child(store_mobile).child("Image").setValue(imgName, new Firebase.CompletionListener() {
			
			@Override
			public void onComplete(FirebaseError error, Firebase firebase) {
				if(error!=null){
					Toast.makeText(getApplicationContext(),"Retry Again" ,Toast.LENGTH_LONG).show();
				}
			}
		});
		fb.child("Doctor").child(store_mobile).child("Hospital").setValue(store_associ, new Firebase.CompletionListener() {
			
			@Override
			public void onComplete(FirebaseError error, Firebase firebase) {
				if(error!=null){
					Toast.makeText(getApplicationContext(),"Retry Again" ,Toast.LENGTH_LONG).show();
				}
			}
		});
		
		
		
		// This runs before Firebase confirms the writes, so "Register Success" does not mean they
		// have completed.
		Toast.makeText(getApplicationContext(), "Register Success", Toast.LENGTH_LONG).show();
		finish();
	}
	
	/*****
	 * to check whether user have already registered or not
	 * *******/
	void checkRegisterAlready(){
		
		// This local reference hides the fb field and points at the Doctor node.
		Firebase fb=new Firebase(url).child("Doctor");
		// Reads Doctor/<mobile> once. If its Mobile child equals the typed number, the doctor
		// counts as registered; an absent node gives a null value, equals returns false, and
		// chatRegister runs. A match depends on Mobile being stored as a String, which is how
		// chatRegister writes it.
		fb.child(store_mobile).addListenerForSingleValueEvent(new ValueEventListener() {
			
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				if(store_mobile.equals(snapshot.child("Mobile").getValue())){
					Toast.makeText(getApplicationContext(), "You are Registered Already", Toast.LENGTH_SHORT).show();
				}else
					chatRegister();
			}
			
			@Override
			public void onCancelled(FirebaseError error) {
				Toast.makeText(getApplicationContext(), "Failed. Try Again!", Toast.LENGTH_SHORT).show();
			}
		});
	}
	

	/*
	 * for taking pic
	 */
		
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled capture returns without a result of RESULT_OK, so nothing is uploaded and
		// the flag keeps its previous value.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {


			uploadImage();


					}
				}
	}
	
	
	/**
	 * image is non-null once the camera click has built the target file; that file is not checked
	 * for existence here.
	 */
	public void uploadImage(){
		// When an image file has been captured
		if (image != null
				&& !image.toString().isEmpty()) {
			// Show Progress Dialog
			prgDialog.setMessage("Converting Image to Binary Data");
			// The dialog stays visible through encoding and upload until makeHTTPCall's callbacks
			// hide it.
			prgDialog.show();
			// Convert image to String using Base64
			encodeImagetoString();
		} else {
			Toast.makeText(
					getApplicationContext(),
					"You must select image from gallery before you try to upload",
					Toast.LENGTH_LONG).show();
		}
		
		
	}
	
	// AsyncTask - To convert Image to String
	public void encodeImagetoString() {
		// Decoding and compressing run on a background thread. onPostExecute then runs on the main
		// thread and chains into makeHTTPCall, so the HTTP call always starts after encodedString
		// has been set.
		new AsyncTask<Void, Void, String>() {

			protected void onPreExecute() {

			};

			@Override
			protected String doInBackground(Void... params) {
				// Scale the picture down to 100x100
				Bitmap bitmap = ScalingUtilities.decodeFile(image.toString(),100, 100, ScalingUtilities.ScalingLogic.FIT);
				// Create a byte array from the Bitmap
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// PNG is lossless, so Android ignores the quality value 80 for this format.
				bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);

				byte[] byte_arr = stream.toByteArray();
				// Encode Image to String
				encodedString = Base64.encodeToString(byte_arr, Base64.DEFAULT);
				// The return value is unused; the result travels through encodedString.
				return "";
			}

			@Override
			protected void onPostExecute(String msg) {
				prgDialog.setMessage("Please wait.....");

				// Put converted Image string into Async Http Post param
				params.put("filename", imgName);
				params.put("image", encodedString);
				// Trigger Image upload
				makeHTTPCall();
			}
		}.execute(null, null, null);
	}
	/*
	 * Uploads the encoded image to the server
	 */

	public void makeHTTPCall() {
		// loopj delivers these callbacks on the thread that created the handler, which here is the
		// main thread, so they can update views and the dialog directly.
		prgDialog.setMessage("Uploading..........");
		AsyncHttpClient client = new AsyncHttpClient();
		client.post("http://image-upload.example/android/getImage.php",params, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String response) {
						// hide() rather than dismiss() keeps the same dialog for later uploads.
						prgDialog.hide();
						Toast.makeText(
								getApplicationContext(),
								"Uploaded Success", Toast.LENGTH_LONG)
								.show();
						// The flag and doc_pic's text are set together; the register click needs
						// both, the flag for the gate and the text as store_pic_path.
						imageSuccessUploaded=true;
						// setting value
						doc_pic.setText(imgName);

					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							String content) {
						// Hide Progress Dialog
						prgDialog.hide();
						// When Http response code is '404'
						if (statusCode == 404) {
							Toast.makeText(getApplicationContext(),
									"Requested resource not found",
									Toast.LENGTH_LONG).show();
						}
						// When Http response code is '500'
						else if (statusCode == 500) {
							Toast.makeText(getApplicationContext(),
									"Something went wrong at server end",
									Toast.LENGTH_LONG).show();
						}
						// When Http response code other than 404, 500
						else {
							Toast.makeText(
									getApplicationContext(),
									"Error Occured \n Most Common Error: \n1. Device not connected to Internet\n2. Web App is not deployed in App server\n3. App server is not running\n HTTP Status code : "
											+ statusCode, Toast.LENGTH_LONG)

									.show();
						}
					}
				});
	}
	/**
	 * Changes fonts and labels only when the stored language equals "HINDI"; otherwise the
	 * layout's own text stays. getLang() must not return null, because equals is called on its
	 * result.
	 */
	void initTextView() {
		// Literal label text, used unchanged for the specialisation label.
		String hindi_special="fo'ks\"kKrk";
		dr_name=(TextView)findViewById(R.id.dr_name);
		dr_email=(TextView)findViewById(R.id.dr_email);
		dr_mobile=(TextView)findViewById(R.id.dr_mobile);
		dr_state=(TextView)findViewById(R.id.dr_state);
		dr_pic=(TextView)findViewById(R.id.dr_pic);
		dr_hospital=(TextView)findViewById(R.id.dr_hospital);
		dr_hospital_address=(TextView)findViewById(R.id.dr_hospital_address);
		dr_office_no=(TextView)findViewById(R.id.dr_office_no);
		dr_registration=(TextView)findViewById(R.id.dr_registration);
		dr_special=(TextView)findViewById(R.id.dr_special);
		dr_password=(TextView)findViewById(R.id.dr_password);
		
		
		// for font

		if (getloginUserData.getLang().equals("HINDI")) {
			// The font is loaded from assets on every call, and the setText strings below are
			// applied only together with it.
			Typeface font = Typeface.createFromAsset(getAssets(),"Kruti_Dev_010.ttf");
			
			title_act.setTypeface(font,Typeface.BOLD);
			
			dr_name.setTypeface(font, Typeface.BOLD);
			dr_email.setTypeface(font, Typeface.BOLD);
			dr_mobile.setTypeface(font, Typeface.BOLD);
			dr_state.setTypeface(font, Typeface.BOLD);
			dr_pic.setTypeface(font, Typeface.BOLD);
			dr_hospital.setTypeface(font, Typeface.BOLD);
			dr_hospital_address.setTypeface(font, Typeface.BOLD);
			dr_office_no.setTypeface(font, Typeface.BOLD);
			dr_registration.setTypeface(font, Typeface.BOLD);
			dr_special.setTypeface(font, Typeface.BOLD);
			dr_password.setTypeface(font, Typeface.BOLD);
			// The register button is styled here too, which is why onCreate looks it up before
			// calling this method.
			doc_register.setTypeface(font, Typeface.BOLD);

			
			
			
			title_act.setText("MkDVj iathdj.k");
			
			dr_name.setText("uke");
			dr_email.setText("bZesy");
			dr_mobile.setText("eksckby");
			dr_state.setText("jkT;");
			dr_pic.setText("izksQkby fiDpj viyksM");
			dr_hospital.setText("gk¡LihVy ftlls tqMs gSa");
			dr_hospital_address.setText("fDyfud@gk¡LihVy dk irk");
			dr_office_no.setText("vkfQl Qksu uaa0");
			dr_registration.setText("iathdj.k la[;k");
			dr_special.setText(hindi_special);
			dr_password.setText("ikloMZ");
			doc_register.setText("iathdj.k djsa");
		}
		
	}

		/**
		 * Drawer fields are declared here but assigned in onCreate before initializeDrawer runs.
		 */
		ListView drawer_list;
		DrawerLayout myDrawer;
		/**
		 * Mirrors whether the drawer is open; only the drawer listener's opened and closed
		 * callbacks change it.
		 */
		boolean mSlideState=false;
	   LinearLayout drawerLayout;

		private void initializeDrawer()
		{
			// Tapping this layout toggles the drawer according to mSlideState, not the drawer's
			// live state.
			drawerLayout.setOnClickListener(new OnClickListener() 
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
			
			// ListView counts the header as position 0, so position 1 is the first adapter row;
			// navigationClicked ignores position 0.
			drawer_list.setOnItemClickListener(new OnItemClickListener() 
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) 
				{
					navigationClicked(position);
				}
			});
			
			// Only the opened and closed events matter here; they keep mSlideState in step for the
			// toggle and for closeDrawer.
			myDrawer.setDrawerListener(new DrawerLayout.DrawerListener() 
			{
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
					mSlideState=true;
				}
				
				@Override
				public void onDrawerClosed(View arg0) 
				{
					mSlideState=false;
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
		 * Maps drawer positions 1 to 12 to screens; any other position, including the header at 0,
		 * does nothing. Cases 8, 9 and 10 start their screen without calling closeDrawer.
		 */
		void navigationClicked(int position)
		{
		
			// Replaces the header icon found in onCreate with a lookup in the activity's own
			// layout.
			share1=(ImageView)findViewById(R.id.shared_icon1);
			
			Log.e("navigationClicked", "#############################################");
			System.out.println(share1);
				switch (position)
				{
			
					case 1: 
								Intent in=new Intent(this,AboutDetail.class);
								// AboutDetail receives the page number as a String together with a
								// marker extra for each case.
								in.putExtra("pageNo", "1");
								in.putExtra("about", "about");
								startActivity(in);
								closeDrawer();
					 			break;
					 			
					 case 2: 	
					 			Intent in2=new Intent(this,AboutDetail.class);
					 			in2.putExtra("pageNo", "2");
								in2.putExtra("cancerType", "cancerType");
								startActivity(in2);
								
								closeDrawer();
					 			break;
					 			
					 case 3: 	
					 			Intent in3=new Intent(this,AboutDetail.class);
					 			in3.putExtra("pageNo", "3");
								in3.putExtra("symptoms", "symptoms");
								startActivity(in3);
								closeDrawer();
				
								break;
				
					case 4: 	Log.e("PatientRegistration", "####################################################");
								Intent in4=new Intent(this,PatientRegistration.class);
								
								Log.e("PatientRegistration", "####################################################");
								
								startActivity(in4);
								Log.e("PatientRegistration", "####################################################");
								closeDrawer();
								break;
								
					case 5: 	
								// Starts a new copy of this screen on top of the current one,
								// which stays on the back stack.
								Intent in5=new Intent(this,DoctorRegistration.class);
								startActivity(in5);
								closeDrawer();
								break;
								
					case 6: 	Intent in6 = new Intent(this,EmotionalFactor.class);
					        	in6.putExtra("CWF", "CWF");
					 			startActivity(in6);
					 			closeDrawer();
							    // Only case 6 finishes this activity after navigating; case 7
							    // opens the same screen without the CWF extra and keeps this one.
							    finish();
					 		    break;
					 		    
					case 7: 	Intent in7=new Intent(this,EmotionalFactor.class);
							 	startActivity(in7);
							 	closeDrawer();
							
								break;
					
					case 8:		Intent ob=new Intent(this,Prevention.class);
					 			startActivity(ob);
					 			break;
											
				   case 9: 		Intent ob1=new Intent(this,BenefitFromApp.class);
				   				ob1.putExtra("healthTools","healthTools");
		 						startActivity(ob1);
		 				    	break;
									
				 case 10: 		Intent ob2=new Intent(this,BenefitFromApp.class);
				 				// BenefitFromApp receives a url and a name here, while case 9
				 				// sends only the healthTools marker.
				 				ob2.putExtra("url", "http://www.foundation-site.example");
			 					ob2.putExtra("name", "Foundation Website");
			 					startActivity(ob2);
					    	 	break;

		   	case 11: 	Intent ob3=new Intent(this,HealthWellness.class);
	 					startActivity(ob3);
	 					closeDrawer();
    	 				break;
					    
					 case 12: 	Intent ob4=new Intent(this,HelpMe.class);
	 						startActivity(ob4);
	 						closeDrawer();
    	 					break;
		}
		
	}
		@Override
		protected void onResume() {
			super.onResume();
			Log.e("onResume", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			// A new adapter on every resume rebuilds the rows; the header was added once in
			// onCreate and stays.
			drawer_list.setAdapter(new NavigationListAdapter(this));
		}
		
	//OverFlow Icon
		protected void getOverFlow(View v) {
			// Both languages add three items in the same order, so the click switch below maps
			// positions 0 to 2 the same way for either set of labels.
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
			
			AdapterOverflowMenu adapter=new AdapterOverflowMenu(this,data1);
	        final PopupWindow popup = new PopupWindow(this);
	        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
	        View layout = inflater.inflate(R.layout.overflow_icon_layout,null);
	        ListView l = (ListView)layout.findViewById(R.id.mListView);
	        l.setAdapter(adapter);
	        
	        popup.setContentView(layout);
	        // Set content width and height
	        popup.setHeight(LayoutParams.WRAP_CONTENT);
	        // setWidth takes pixels, so the popup is 280 pixels wide on every screen density.
	        popup.setWidth(280);
	        // Closes the popup window when touch outside of it - when looses focus
	        popup.setOutsideTouchable(true);
	        // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
	        popup.setFocusable(true);
	        // Show anchored to button
	        popup.showAsDropDown(v);
	        // The listener is attached after the popup is shown; it is looked up only when an item
	        // is clicked, so it still works.
	        l.setOnItemClickListener(new OnItemClickListener() {
				
				public void onItemClick(AdapterView<?> p, View arg1, int pos,
						long arg3) {
					// Position 0 opens language settings and finishes this screen; positions 1 and
					// 2 keep it on the back stack.
					switch (pos) {
					case 0:
						Intent in=new Intent(DoctorRegistration.this,LangSetting.class);
						startActivity(in);
						finish();
						break;
					case 1:
						Intent in1=new Intent(DoctorRegistration.this,MakeNotes.class);
						startActivity(in1);
						break;
					case 2:
						Intent in2=new Intent(DoctorRegistration.this,Feedback.class);
						startActivity(in2);
						break;
					default:
						break;
					}
					// Runs after every item, including unknown positions, so the popup always
					// closes.
					popup.dismiss();
				}
			});
			

}

	
}
