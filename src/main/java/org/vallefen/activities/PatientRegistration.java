/*
 * Registers a patient in two stages from one form. First, a camera photo is scaled, Base64-encoded
 * and posted to an image endpoint. Only after that upload succeeds does the register button look
 * in Firebase for an entry under the mobile number and then write the profile there. The photo
 * path runs from the pati_pic click to the camera, then onActivityResult, uploadImage,
 * encodeImagetoString in the background and makeHTTPCall, which sets imageSuccessUploaded and
 * writes imgName into pati_pic. The store_ strings are the shared state between the form handlers
 * and the Firebase methods; the rest of the class sets up Hindi labels, a navigation drawer and an
 * overflow popup.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Everything runs on the UI thread except doInBackground in encodeImagetoString, which writes only
 * encodedString before onPostExecute reads it back on the UI thread.
 */
public class PatientRegistration extends Activity {
	/**
	 * This is for social Registration of patient
	 * and store some information to firebase(chat server) as well as to server side
	 * 
	 * **/
	
	/********* Main Variables****************************/
	
	
	TextView title_act;
	 /*******Get Information from shared preferences********/
	
	MySharedPreference getInfo;	//get from sharedPreferences
	/**
	 * Snapshot read once in onCreate; initTextView and getOverFlow both branch on its getLang()
	 * value, so a language change only shows after the activity is recreated.
	 */
	SharedPreferenceData getloginUserData;
	 /*******Slide Menu Variables**************/
	
	DrawerLayout myDrawer;
	/**
	 * Mirrors the drawer's open state: set only by the DrawerListener callbacks, and read by the
	 * header tap toggle and by closeDrawer.
	 */
	boolean mSlideState=false;
	LinearLayout drawerLayout;
	 ListView drawer_list;
	 LinearLayout back;
	 
	 /*******Patient Registeration Variables***************/
	
	EditText pati_name, pati_email, pati_other_state,  pati_mobile, pati_suffering, pati_password;
	
	RadioGroup pati_gender_status, pati_cancer_status;
	
	RadioButton pati_male, pati_female, select_gender;
	
	RadioButton pati_canceryes, pati_cancerno, select_cancer;
	
	TextView pati_pic;
	
	Button pati_register;
	
	Spinner pati_state;
	
	LinearLayout otherstate;
	
	  /**
	   * Holds the checked RadioButton id of the gender group, which is -1 when nothing is checked.
	   */
	  int pati_is_male_or_female;
	   
	int pati_have_cancer_or_not;
	
	/**
	 * Values copied out of the form by the register click (store_state also by the spinner
	 * listener). They stay in fields because checkRegisterAlready and chatRegister run later in
	 * Firebase callbacks and read them from here.
	 */
	String store_name, store_email, store_gender, store_mobile, store_pic_path, store_is_cancer, store_suffering, store_password,store_state;
	
	
	
	
	/*****Patient Information Variable***************/
	
	
	
	TextView patient_name, patient_email, patient_sex, patient_mobile, patient_state, patient_pic,  patient_cancer, patient_suffering, patient_password;
	
	
	  /**
	   * Reused for every upload: onPostExecute puts "filename" and "image" into it and
	   * makeHTTPCall posts it.
	   */
	  RequestParams params = new RequestParams();
	  String imgName;
	  ProgressDialog prgDialog;
	  /**
	   * Gate for registration: it becomes true only in the upload success callback, and the
	   * register click calls checkRegisterAlready only while it is true.
	   */
	  boolean imageSuccessUploaded=false;
	  /**
	   * Filled by doInBackground and read by onPostExecute. The AsyncTask orders the two, so the
	   * read always follows the write.
	   */
	  String encodedString;
	  String timeStamp;
	/**
	 * Directory on external storage where captured photos are written. The pati_pic click creates
	 * it if it is missing, so the camera has somewhere to save.
	 */
	File folder;
	/**
	 * Target file handed to the camera through EXTRA_OUTPUT. onActivityResult ignores the returned
	 * Intent and the upload reads the photo from this path instead.
	 */
	File image;
	/**************Firebase Chat Server REGISTRATION_INFORMATION *****************/
	
	 private static final String url = "https://YOUR_FIREBASE_APP.firebaseio.com/";
	 /**
	  * Root reference used by chatRegister. checkRegisterAlready builds its own "users" reference
	  * instead.
	  */
	 Firebase fb;
	  
	  
	 
	 
	 
	
	private ImageView home1, share1, overflow;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_patient);
		getInfo = new MySharedPreference(getApplicationContext());
		getloginUserData = getInfo.getAll();
		/******id connect*********************/	
		
		title_act = (TextView)findViewById(R.id.title_act);//mainActivity name
					
		//action barHide
			getActionBar().hide();	
			
			/********Image Upload Code**************/
			
			folder = new File(Environment.getExternalStorageDirectory() + File.separator + "Sneh");
			
			/****Firebase Registration*****/
			
			fb = new Firebase(url);
			
		
			
			/****registration_module*********/
			
			pati_gender_status = (RadioGroup)findViewById(R.id.pati_gender_status);
			
			pati_cancer_status = (RadioGroup)findViewById(R.id.pati_cancer_status);
			
		//navigtaion Drawer
			LayoutInflater inflater = getLayoutInflater();
			// The drawer views are looked up here, before initializeDrawer runs below, because it
			// attaches listeners to drawerLayout, drawer_list and myDrawer.
			drawerLayout = (LinearLayout)findViewById(R.id.drawerlayout);//drawer LOcation	
			myDrawer = (DrawerLayout) findViewById(R.id.myDrawer);//drawerInfo
				
			//header_menu
			LinearLayout header = (LinearLayout) inflater.inflate(R.layout.header, null);
			share1 = (ImageView)header.findViewById(R.id.share1);
			System.out.println(share1);
			drawer_list=(ListView)findViewById(R.id.drawer_list);//listViewNavigation Menu
			// The header takes list position 0, so navigationClicked numbers its menu entries from
			// 1 and ignores a tap on the header.
			drawer_list.addHeaderView(header);
			drawer_list.setAdapter(new NavigationListAdapter(this));//listView_setting
			
			/****getId Information***/
			
			pati_name = (EditText)findViewById(R.id.pati_name);
			
			pati_email = (EditText)findViewById(R.id.pati_email);
			
			pati_mobile = (EditText)findViewById(R.id.pati_mobile);
			
			pati_other_state = (EditText)findViewById(R.id.pati_other_state);
			
			pati_suffering = (EditText)findViewById(R.id.pati_suffering);
			
			pati_password =(EditText)findViewById(R.id.pati_password);
			
			
			pati_pic =(TextView)findViewById(R.id.pati_pic);
			
			// pati_register must be bound before initTextView runs, since the Hindi branch there
			// sets its font and text.
			pati_register =(Button)findViewById(R.id.pati_register);
			
			pati_state =(Spinner)findViewById(R.id.pati_state);
			
			otherstate = (LinearLayout)findViewById(R.id.otherstate);
			
			/***********INFORMATION TEXT VIEW****************************/
			
			
			
			initTextView();
	
	initializeDrawer();
			
			/*Go to HOME Page*/
			home1=(ImageView)findViewById(R.id.home_icon1);
			overflow=(ImageView)findViewById(R.id.overflow);
			
			overflow.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					getOverFlow(v);
				}
				 
			 });
			
			
			home1.setOnClickListener(new View.OnClickListener(){
				
				public void onClick(View v){
					
					 Intent in =new Intent(PatientRegistration.this,Admin_page1.class);
					startActivity(in);
					
					
				}
				
			});
			
			
			pati_pic.setOnClickListener(new View.OnClickListener(){
				
				
				
				@Override
				public void onClick(View v) {
					// The name is read here as well as at registration because it forms the photo
					// file name. Without a name the camera is not opened.
					store_name = pati_name.getText().toString();
					
					if(store_name!=null && store_name.trim().length()>0)
					{
					
				
					
					
					if(!folder.exists())
					{
						
						folder.mkdir();
					}
					
					Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//Open Camera
					
		        	 // The timestamp keeps file names unique per capture. For a name "abc" the
		        	 // file is "abc" plus the 15-character yyyyMMdd_HHmmss stamp plus ".png", and
		        	 // the same string is kept in imgName for the upload and for Firebase.
		        	 timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		        	 
		        	  imgName = store_name+timeStamp+".png";
		        	  
		        	              image = new File(folder, store_name+timeStamp+".png");
		        	              
		        	              
		        	               Uri uriSavedImage = Uri.fromFile(image);
		        	              camera.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
		        	              
		        	              // Request code 1 is the only code onActivityResult reacts to.
		        	              startActivityForResult(camera,1);
		        	              
		        	              
					}
					
					else
					{
						
						Toast.makeText(getApplicationContext(), "please enter your name first", Toast.LENGTH_LONG).show();
					}
					
				}
			});
			
			pati_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

	            @Override
	            public void onItemSelected(AdapterView adapter, View v,
	                    int i, long lng) {
	            	// Android also calls this for the spinner's first selection when the layout
	            	// appears, so store_state gets a value before any user choice.
	            	if(pati_state.getSelectedItem().toString().equals("OTHER"))
	            	{
	            		
	            		otherstate.setVisibility(View.VISIBLE);
	            		
	            		// When "OTHER" is chosen the text box has usually only just appeared and
	            		// is empty. The register click therefore reads pati_other_state again.
	            		store_state = pati_other_state.getText().toString();
	            	}
	            	
	            	else
	            	{
	            		
	            		store_state = pati_state.getSelectedItem().toString();
	            	}
	            	

	                Toast.makeText(getApplicationContext(), pati_state.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
	            }
	            
	            @Override
	            public void onNothingSelected(AdapterView arg0) {
	                Toast.makeText(getApplicationContext(), "Nothing selected", Toast.LENGTH_SHORT).show();
	            }
	        });
			
			
			
			pati_register.setOnClickListener(new View.OnClickListener(){//Patient_REGISTRATION
				
				public void onClick(View v){
                                                 
					    store_name = pati_name.getText().toString();
   					    
   					    store_email = pati_email.getText().toString();
   					    
   					    // A missing checked button becomes an empty store_gender through the null
   					    // guard below, which then fails the validation.
   					    pati_is_male_or_female = pati_gender_status.getCheckedRadioButtonId();
   					    
   					    select_gender = (RadioButton)findViewById(pati_is_male_or_female);
   					    
   					    
   					    
   					    
   					    store_gender = select_gender == null ? "" : select_gender.getText().toString();
   					    
   					    store_mobile = pati_mobile.getText().toString();
   					    
   					   
   					    
   					    // After a successful upload pati_pic shows imgName, so this copies the
   					    // uploaded file name, which is written to Firebase as "Image".
   					    store_pic_path = pati_pic.getText().toString();
   					    
   					    pati_have_cancer_or_not =   pati_cancer_status.getCheckedRadioButtonId();
   					    
   					    
   					    select_cancer =(RadioButton)findViewById(pati_have_cancer_or_not);
   					    
   					    
   					    
   					    
   					    // Same null guard as for gender: no cancer choice gives "", which
   					    // validation rejects.
   					    store_is_cancer=select_cancer == null ? "" : select_cancer.getText().toString();
   					    
   					    store_suffering = pati_suffering.getText().toString();
   					    
   					 store_password = pati_password.getText().toString();
   					 
   					 // the state typed in after choosing "OTHER" is only known now
   					 if(pati_state.getSelectedItem() != null && pati_state.getSelectedItem().toString().equals("OTHER"))
   					 {
   						 store_state = pati_other_state.getText().toString();
   					 }
							
   					 /*****Validation Part here*************/
   					 
   					 
   					 if(store_name != null && store_name.trim().length()>0 
   							 && store_email!=null && store_email.trim().length()>0 
							 && store_gender!=null && store_gender.trim().length()>0 
							 && store_mobile!=null && store_mobile.trim().length()>0
							 && store_pic_path.trim().length()>0
							 && store_is_cancer.trim().length()>0
							 && store_suffering!=null && store_suffering.trim().length()>0
							 && store_password!=null && store_password.trim().length()>0
   							 )
   					 {
   						 
   						// Checked separately so a missing state gets its own message. For "OTHER"
   						// it is the text typed into pati_other_state.
   						if(store_state.trim().length()>0) 
   						{
   					 
   							if(Utility.isEmailValid(store_email)) {
   						 
							      
							    // Registration only goes on after makeHTTPCall's success callback
							    // has set the flag, so the photo is on the server before the
							    // profile refers to it.
							    if(imageSuccessUploaded==true)
							    {
							    	
							    	checkRegisterAlready();
								
							    }
							    else
							 {
								
								 
								
								Toast.makeText(getApplicationContext(), "Wrong email", Toast.LENGTH_SHORT).show();
							 }
						         }
							
						else
						{
							
							Toast.makeText(getApplicationContext(), "Wrong email", Toast.LENGTH_SHORT).show();
						}

   						}
   						
   						else
   						{
   							
   							Toast.makeText(getApplicationContext(), "Please enter state", Toast.LENGTH_SHORT).show();
   						}
   					 }
							
					else
					{
						
						Toast.makeText(getApplicationContext(), "Please fill the all fields", Toast.LENGTH_SHORT).show();
					}
				
					}
				});
			
			// Created at the end of onCreate, but uploadImage and the upload callbacks only use it
			// after the camera returns.
			prgDialog = new ProgressDialog(this);
			  prgDialog.setCancelable(false);
			
				}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		
		// Only a finished capture for request 1 starts the upload. A cancelled camera leaves
		// imageSuccessUploaded false, so the form cannot be submitted yet.
		if(requestCode == 1 && resultCode == RESULT_OK)
		{
			
			
			uploadImage();
		}
		
	}
	
	/******Register chatting*************/

	void chatRegister()
	{

		
           // Every profile field is written under users/<mobile>, so the mobile number is the
           // account key that checkRegisterAlready looks up.
           fb.child("users").child(store_mobile).child("Mobile").setValue(store_mobile,new Firebase.CompletionListener() {
				
				@Override
				public void onComplete(FirebaseError error, Firebase firebase) {
					if(error != null)
					{
						    
						Toast.makeText(getApplicationContext(), "Retry Again", Toast.LENGTH_LONG).show();
					}
					
				}
			});
           
           
           // Password is stored as the result of Utility.hashPassword, not the typed text.
           fb.child("users").child(store_mobile).child("Password").setValue(Utility.hashPassword(store_password),new Firebase.CompletionListener() {
				
				@Override
				public void onComplete(FirebaseError error, Firebase firebase) {
					if(error != null)
					{
						    
						Toast.makeText(getApplicationContext(), "Retry Again", Toast.LENGTH_LONG).show();
					}
					
				}
			});
           
           
           fb.child("users").child(store_mobile).child("Name").setValue(store_name,new Firebase.CompletionListener() {
				
				@Override
				public void onComplete(FirebaseError error, Firebase firebase) {
					if(error != null)
					{
						    
						Toast.makeText(getApplicationContext(), "Retry Again", Toast.LENGTH_LONG).show();
					}
					
				}
			});
           
           fb.child("users").child(store_mobile).child("Image").setValue(store_pic_path,new Firebase.CompletionListener() {
				
				@Override
				public void onComplete(FirebaseError error, Firebase firebase) {
					if(error != null)
					{
						    
						Toast.makeText(getApplicationContext(), "Retry Again", Toast.LENGTH_LONG).show();
					}
					
				}
			});
           
           // Role "0" is the value written for accounts made on this screen.
           fb.child("users").child(store_mobile).child("Role").setValue("0",new Firebase.CompletionListener() {
				
				@Override
				public void onComplete(FirebaseError error, Firebase firebase) {
					if(error != null)
					{
						    
						Toast.makeText(getApplicationContext(), "Retry Again", Toast.LENGTH_LONG).show();
					}
					
				}
			});
           
           
           // Writes the same "Image" child as above. Because registration needs a finished upload,
           // store_pic_path already equals imgName here, so both writes carry the same name.
           fb.child("users").child(store_mobile).child("Image").setValue(imgName,new Firebase.CompletionListener() {
				
				@Override
				public void onComplete(FirebaseError error, Firebase firebase) {
					if(error != null)
					{
						    
						Toast.makeText(getApplicationContext(), "Retry Again", Toast.LENGTH_LONG).show();
					}
					
				}
			});
           
           
           
           // The success toast and finish run as soon as the writes are issued. The completion
           // listeners report errors later through the application context.
           Toast.makeText(getApplicationContext(), "Register Success", Toast.LENGTH_LONG).show();      
           
          
           finish();
         		
                     

		

		
	}
	
/**
 * Reads users/<mobile> once and registers only when its "Mobile" child is not the typed number. A
 * missing entry gives a null value, equals returns false, and chatRegister runs.
 */
void checkRegisterAlready()
	
	{
		
		// A local reference to the "users" node. It shadows the field of the same name only inside
		// this method.
		Firebase fb = new Firebase(url).child("users");
		
		fb.child(store_mobile).addListenerForSingleValueEvent( new ValueEventListener() {
			
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                
                    // getValue returns an Object, and String.equals is false for null or for a
                    // stored value of another type.
                    if(store_mobile.equals(snapshot.child("Mobile").getValue()))
                    {

                    	Toast.makeText(getApplicationContext(),"You are Registered Already",Toast.LENGTH_SHORT).show();

                        

                    }
                    else
                    {

                    	chatRegister();

                    }

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            	Toast.makeText(getApplicationContext(),"Failed. Try Again!",Toast.LENGTH_SHORT).show();
            }
         });


		
	}
	

/**
 * Entry point after the camera returns. It shows the progress dialog and hands the work to
 * encodeImagetoString, which then calls makeHTTPCall.
 */
public void uploadImage(){

    // image is set by the pati_pic click just before the camera starts, so it is null only if no
    // capture was ever started.
    if(image != null && !image.toString().isEmpty()){

    	prgDialog.setMessage("Converting Image to Binary Data");
      prgDialog.show();
      // Convert image to String using Base64
      encodeImagetoString();
    }
    else{
      Toast.makeText(getApplicationContext(),"You must select image from gallery before you try to upload", Toast.LENGTH_LONG).show();
    }
  }

/**
 * Runs the bitmap decode, compression and Base64 encoding off the UI thread, then fills params and
 * starts the HTTP post from onPostExecute on the UI thread.
 */
public void encodeImagetoString() {
  new AsyncTask<Void, Void, String>() {

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(Void... params) {
     // Asks ScalingUtilities for a bitmap of the captured file fitted to 100 by 100, which keeps
     // the encoded payload small.
     Bitmap bitmap = ScalingUtilities.decodeFile(image.toString(), 100, 100, ScalingUtilities.ScalingLogic.FIT);
      // Must compress the Image to reduce image size to make upload easy
     ByteArrayOutputStream stream = new ByteArrayOutputStream();
     // For PNG the quality argument 80 has no effect, since Android's PNG encoding is lossless.
     bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
      byte[] byte_arr = stream.toByteArray();
      // Encode Image to String
      encodedString = Base64.encodeToString(byte_arr, Base64.DEFAULT);
      // The return value is not used; onPostExecute reads encodedString from the field.
      return "";
    }

    @Override
    protected void onPostExecute(String msg) {
      prgDialog.setMessage("Please wait.....");
      // Same file name as the local photo and as the name later stored in Firebase.
      params.put("filename", imgName);
      params.put("image", encodedString);
     // Trigger Image upload
      makeHTTPCall();
    }
  
  }.execute(null, null, null);
}

/**
 * Posts params asynchronously. Only the success callback sets imageSuccessUploaded and puts
 * imgName into pati_pic, which the register click then reads.
 */
public void makeHTTPCall() {
	
	prgDialog.setMessage("Uploading..........");
	
	AsyncHttpClient client = new AsyncHttpClient();
	
	// AsyncHttpClient calls these handlers back on the UI thread, which lets them touch the dialog
	// and views directly.
	client.post("http://app.example/android/getImage.php",params, new AsyncHttpResponseHandler() {
	
		@Override
	    public void onSuccess(String response) {
		
	      // Hide Progress Dialog
	
	    	prgDialog.hide();
	
	      Toast.makeText(getApplicationContext(),"Uploaded Success", Toast.LENGTH_LONG).show();
	      
	    imageSuccessUploaded=true;
	     
	  // This text becomes store_pic_path on the next register click, so a failed upload leaves the
	  // picture field without the file name.
	  pati_pic.setText(imgName); 
	    
	    }
	
	    // When error occured
	
	    @Override
	
	    public void onFailure(int statusCode, Throwable error, String content) {
	
	      // Hide Progress Dialog
	
	      prgDialog.hide();
	
	      // When Http response code is '404'
	
	      if(statusCode == 404){
	
	          Toast.makeText(getApplicationContext(), "Requested resource not found", Toast.LENGTH_LONG).show();
	
	      }
	
	      // When Http response code is '500'
	
	      else if(statusCode == 500){
	
	          Toast.makeText(getApplicationContext(), "Something went wrong at server end", Toast.LENGTH_LONG).show();
	
	      }
	      else{
	
	          Toast.makeText(getApplicationContext(), "Error Occured \n Most Common Error: \n1. Device not connected to Internet\n2. Web App is not deployed in App server\n3. App server is not running\n HTTP Status code : "+statusCode, Toast.LENGTH_LONG).show();
	      }
	  }
	});
}
	  /************HINDI LANGUAGE**********************/
	  
	  void initTextView()
	  {
	   patient_name = (TextView)findViewById(R.id.patient_name);
		
		patient_email = (TextView)findViewById(R.id.patient_email);
		
		patient_sex = (TextView)findViewById(R.id.patient_sex);
		
		
		patient_mobile = (TextView)findViewById(R.id.patient_mobile);
		
	
		patient_state = (TextView)findViewById(R.id.patient_state);
		
		
		patient_pic = (TextView)findViewById(R.id.patient_pic);
		
	
		patient_cancer = (TextView)findViewById(R.id.patient_cancer);
		
		patient_suffering = (TextView)findViewById(R.id.patient_suffering);
		
		
		patient_password = (TextView)findViewById(R.id.patient_password);
		
		// Only the value "HINDI" switches labels; any other language keeps the layout texts. The
		// font must be applied before the texts, and title_act and pati_register must already be
		// bound.
		if (getloginUserData.getLang().equals("HINDI"))
	  	  {
	   	  
			String path = "Kruti_Dev_010.ttf";
	   	       // The font is loaded from the app's assets on each call; a missing asset file makes
	   	       // createFromAsset throw.
	   	       Typeface font = Typeface.createFromAsset(getAssets(), path);
	   	       
	   	       title_act.setTypeface(font,Typeface.BOLD);
	    	  patient_name.setTypeface(font,Typeface.BOLD);
	    	  patient_email.setTypeface(font,Typeface.BOLD);
	    	  patient_mobile.setTypeface(font,Typeface.BOLD);
	    	  patient_state.setTypeface(font,Typeface.BOLD);
	    	  patient_pic.setTypeface(font,Typeface.BOLD);
	    	  patient_password.setTypeface(font,Typeface.BOLD);
	    	  patient_cancer.setTypeface(font,Typeface.BOLD);
	    	  patient_suffering.setTypeface(font,Typeface.BOLD);
	    	  patient_sex.setTypeface(font,Typeface.BOLD);
	    	  pati_register.setTypeface(font,Typeface.BOLD);
	   	       
	   	       
	    	  title_act.setText("jksxh iathdj.k");
	      	  patient_name.setText("uke");
	      	  patient_email.setText("bZesy");
	      	  patient_mobile.setText("eksckby");
	      	  patient_state.setText("jkT;");
	      	  patient_pic.setText("izksQkby fiDpj viyksM");
	      	  patient_password.setText("ikloMZ");
	      	  patient_cancer.setText("dSalj jksxh& gk\u00a1@uk");
	      	  patient_suffering.setText("xzflr gSa \u00bcjksx\u00bd&");
	      	  patient_sex.setText("fyax");
	      	  pati_register.setText("iathdj.k djsa");

	  }
	  }
	 
	 /*************SLIDING MENU**************/
	  
	  private void initializeDrawer(){
			drawerLayout.setOnClickListener(new View.OnClickListener() 
			{
			 public void onClick(View v) {
				 // A tap on drawerLayout toggles the drawer according to mSlideState, which only
				 // the listener below updates.
				 if(mSlideState){
						myDrawer.closeDrawers();
					}else{
						myDrawer.openDrawer(Gravity.START);
					}
			 }
			});
			
			drawer_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					navigationClicked(position);

				}
			});
			
			myDrawer.setDrawerListener(new DrawerLayout.DrawerListener() {

				@Override
				public void onDrawerStateChanged(int newState) {}

				@Override
				public void onDrawerSlide(View drawerView, float slideOffset) {}

				@Override
				public void onDrawerOpened(View drawerView) {
				mSlideState=true;	
				}

				

				@Override
				public void onDrawerClosed(View drawerView) {
					mSlideState=false;
				}
			});
		}
		/**
		 * Closes only when the listener reports the drawer open, so calling it on a closed drawer
		 * does nothing.
		 */
		void closeDrawer(){
			if(mSlideState){
				myDrawer.closeDrawers();
				
			}
			
		}
		@SuppressWarnings("deprecation")
		void navigationClicked(int position) {
			  // Looks up a different icon id from the header one bound in onCreate; the result is
			  // only printed.
			  share1=(ImageView)findViewById(R.id.shared_icon1);
			  Log.e("navigationClicked", "#############################################");
			  System.out.println(share1);
			 // Positions follow NavigationListAdapter's rows after the header at 0. Most cases
			 // finish this screen after starting the target, so back does not return to a
			 // half-filled form.
			 switch(position)
			 {
			 
			 case 1:
				 Intent in =new Intent(PatientRegistration.this,AboutDetail.class);
				 in.putExtra("pageNo", "1");
				 in.putExtra("about", "about");
				 startActivity(in);
				 closeDrawer();
				finish();
				 
				 break;
				 case 2:
					 Intent in2 =new Intent(PatientRegistration.this,AboutDetail.class);
					 in2.putExtra("pageNo", "2");
					 in2.putExtra("cancerType", "cancerType");
					 startActivity(in2);
					 closeDrawer();
					 finish();
					 
					 break;
				 case 3:
					 Intent in3 =new Intent(PatientRegistration.this,AboutDetail.class);
					 in3.putExtra("pageNo", "3");
					 in3.putExtra("symptoms", "symptoms");
					 startActivity(in3);
					 closeDrawer();
					 finish();
					 break;
					 case 4:
					 Log.e("PatientRegistration", "####################################################");
						 // Starts a new instance of this same screen without finishing the current
						 // one, so the old form stays below it on the back stack.
						 Intent in4 =new Intent(PatientRegistration.this,PatientRegistration.class);
						 Log.e("PatientRegistration", "####################################################");
						 startActivity(in4);
						 Log.e("PatientRegistration", "####################################################");
						 closeDrawer();
						 break;
						 case 5:
							 Intent in5 =new Intent(PatientRegistration.this,DoctorRegistration.class);
							 startActivity(in5);
							 closeDrawer();
							 finish();
								 break;
								 case 6:
									 Intent in6 =new Intent(PatientRegistration.this,EmotionalFactor.class);
									 in6.putExtra("CWF", "CWF");
								   startActivity(in6);
								   closeDrawer();
								   finish();
									 break;
								 case 7:
										 Intent in7 =new Intent(PatientRegistration.this,EmotionalFactor.class);
										startActivity(in7);
										closeDrawer();
										finish();
											 break;
											 case 8:
												 // Cases 8 to 10 finish without calling closeDrawer
												 // first.
												 Intent in8 =new Intent(PatientRegistration.this,Prevention.class);
												startActivity(in8);
												finish();
													 break;
													 case 9:
														 Intent in9 =new Intent(PatientRegistration.this,BenefitFromApp.class);
														 in9.putExtra("healthTools", "healthTools");
														 startActivity(in9);
														 finish();
															 break;
															 case 10:
																 Intent in10 =new Intent(PatientRegistration.this,BenefitFromApp.class);
																 // BenefitFromApp receives a page URL and a display
																 // name through these extras.
																 in10.putExtra("url", "http://www.foundation.example");
																 in10.putExtra("name", "Foundation Website");
																  startActivity(in10);
																  finish();
																	 break;
																	 case 11:
																		 Intent in11 =new Intent(PatientRegistration.this,HealthWellness.class);
																		 startActivity(in11);
																		 closeDrawer();
																		 finish();
																			 break;
																			 case 12:
																				 Intent in12 =new Intent(PatientRegistration.this,HelpMe.class);
																				 startActivity(in12);
																				 closeDrawer();
																				 finish();
																					 break;																			 
			 }
		}
		@Override
		protected void onResume() {
			super.onResume();
			Log.e("onResume", "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
			// The adapter is rebuilt on each resume; the header added in onCreate stays in place.
			drawer_list.setAdapter(new NavigationListAdapter(this));
		}
		/*****************OVERFLOW MENU******************/
		
		protected void getOverFlow(View v) {
			
			
			
			 List<String> data1=new ArrayList<String>();
			 // Both label sets keep the same order, so positions 0 to 2 mean the same action in
			 // either language.
			 if(getloginUserData.getLang().equals("HINDI"))
			 {
				 data1.add("lsfVax");
				 data1.add("uksV cuk;sa");
				 data1.add("QhMcSd");
			 }
			 else
			 {
			  data1.add("Settings");
			  data1.add("Make Note");
			  data1.add("FeedBack");
			 }
                    AdapterOverflowMenu adapter = new AdapterOverflowMenu(PatientRegistration.this, data1);
                    
                    final PopupWindow popup = new PopupWindow(PatientRegistration.this);
                    
                    View layout = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.overflow_icon_layout, null);
                    
                    ListView l = (ListView)layout.findViewById(R.id.mListView);
                    l.setAdapter(adapter);
                    
                    popup.setContentView(layout);
                    popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    // setWidth takes pixels, so 280 is a fixed pixel width regardless of screen
                    // density.
                    popup.setWidth(280);
                    // Outside-touchable together with focusable lets a tap outside the popup
                    // dismiss it.
                    popup.setOutsideTouchable(true);
                    popup.setFocusable(true);
                    popup.showAsDropDown(v);
                    
                    l.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch(position){
                            case 0:
                        	
                        	// Language settings finish this screen, so the labels are set again
                        	// with the new language when the screen is opened next.
                        	Intent in =new Intent(PatientRegistration.this,LangSetting.class);
                            startActivity(in);
                            finish();
                        	break;
                        case 1:
                        	
                        	Intent in1=new Intent(PatientRegistration.this,MakeNotes.class);
                            startActivity(in1);
                        	
                        	break;
                        case 2:
                        	Intent in2=new Intent(PatientRegistration.this,Feedback.class);
                            startActivity(in2);
                        	
                        	break;
                        	
                        }
                            // Runs after any tapped row, including the ones that keep this screen
                            // open.
                            popup.dismiss();
                        }     });
                    
                }

}
