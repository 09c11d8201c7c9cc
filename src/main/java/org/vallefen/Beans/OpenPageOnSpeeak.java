/*
 * Turns a spoken or typed keyword into a screen change. The constructor stores the context, builds
 * a MySharedPreference reader and calls Start straight away, so building the object is what
 * performs the navigation. Start compares the keyword, ignoring case, against fixed English and
 * Hindi phrases and launches the matching activity. The "Chat" branch reads the stored phone and
 * role to pick a contacts screen or the login screen. A keyword that matches nothing launches
 * nothing.
 */
package org.vallefen.Beans;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.vallefen.R;
import org.vallefen.activities.AboutDetail;
import org.vallefen.activities.DoctorContacts;
import org.vallefen.activities.DoctorRegistration;
import org.vallefen.activities.HealthTools;
import org.vallefen.activities.LinkedClass;
import org.vallefen.activities.LoginActivity;
import org.vallefen.activities.PatientContacts;
import org.vallefen.activities.PatientRegistration;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

public class OpenPageOnSpeeak {
	Context context;
	Intent user_con;
	MySharedPreference getInfo;

	/**
	 * Navigation runs inside the constructor, so the instance is not needed once it returns.
	 */
	public OpenPageOnSpeeak(Context context, String Name) {
		this.context = context;
		getInfo = new MySharedPreference(context);
		Start(Name);

	}

	@SuppressLint("NewApi")
	public void Start(String name) {
		// equalsIgnoreCase is called on the literal, so a null name matches no branch instead of
		// throwing.
		if ("About".equalsIgnoreCase(name)
				|| "About Us".equalsIgnoreCase(name)
				|| "Baare me".equalsIgnoreCase(name)
				|| "Sneh ke baare mein".equalsIgnoreCase(name)) {
			Intent in = new Intent(context, AboutDetail.class);
			// AboutDetail parses this string as an int; "1" loads its about page.
			in.putExtra("pageNo", "1");
			// Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a context that is not an
			// Activity throws.
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}
		else if ("Help".equalsIgnoreCase(name) || "Madad".equalsIgnoreCase(name) ||
				"Shayta".equalsIgnoreCase(name) || "Sahaayata".equalsIgnoreCase(name))
		{
			Intent in = new Intent(context, AboutDetail.class);
			// AboutDetail maps "2" to its types-of-cancer page.
			in.putExtra("pageNo", "2");
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}
		else if("Cancer".equalsIgnoreCase(name) || "Cancer ke lakshan".equalsIgnoreCase(name))
		{
			Intent in = new Intent(context, AboutDetail.class);
			// AboutDetail maps "3" to its symptoms page.
			in.putExtra("pageNo", "3");
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}
		else if ("Patient".equalsIgnoreCase(name) || "Mareej".equalsIgnoreCase(name)) {
			Intent in = new Intent(context, PatientRegistration.class);
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}
		
		else if ("Doctor".equalsIgnoreCase(name)) {
			Intent in = new Intent(context, DoctorRegistration.class);
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}
		else if("Chat".equalsIgnoreCase(name) || "Baat krein".equalsIgnoreCase(name) || 
				"Baat cheet".equalsIgnoreCase(name))
		{
			/*****
			 * Check Between Doctor and Patient and redirect to the contacts
			 * list of the other role accordingly
			 *****/
			SharedPreferenceData data = getInfo.getAll();
			// A non-blank stored phone is taken to mean the user is logged in.
			if (data.getPhone().trim().length() > 0) {
				// Only the exact, case-sensitive role "Doctor" opens the patient list; every other
				// role opens the doctor list.
				if (data.getRole()
						.equals("Doctor")) {
					user_con = new Intent(context,
							PatientContacts.class);
				} else {
					user_con = new Intent(context,
							DoctorContacts.class);
				}
				// The custom enter and exit animations are packed into an options bundle that is
				// passed to startActivity.
				Bundle bndlanimation = ActivityOptions.makeCustomAnimation(
						context, R.anim.animation1, R.anim.animation2)
						.toBundle();
				user_con.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(user_con, bndlanimation);
			}

			/*****
			 * If User Not Logged in, then redirect to Login Screen
			 ********************/
			else {
				Intent inte = new Intent(context, LoginActivity.class);
				inte.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(inte);
			}
		}
		// This begins a new if-chain rather than continuing the one above. None of its phrases
		// appear in that chain, so each keyword still starts at most one activity.
		if ("Emergency".equalsIgnoreCase(name) || "Aapatkaal".equalsIgnoreCase(name) ||
				"Aapatkaaleen".equalsIgnoreCase(name)) {
			Intent in = new Intent(context, LinkedClass.class);
			// LinkedClass receives the page location in "url" and a title in "name".
			in.putExtra("url", "file:///android_asset/pages/emergency.html");
			in.putExtra("name", "Emergency");
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}
		else if ("Hmaare sath judein".equalsIgnoreCase(name) || "Hmaare sath jude".equalsIgnoreCase(name) ||
				"Connect Us".equalsIgnoreCase(name) || "Blog".equalsIgnoreCase(name) || "Gsf web".equalsIgnoreCase(name) ||
				"Web".equalsIgnoreCase(name) || "Website".equalsIgnoreCase(name)) {
			Intent in = new Intent(context, LinkedClass.class);
			in.putExtra("url", "https://www.facebook.com/examplefoundation");
			in.putExtra("name", "Connect to Us");
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}
		else if("Health Tools".equalsIgnoreCase(name) || "Health Tool".equalsIgnoreCase(name)
				|| "Upkaran".equalsIgnoreCase(name) || "Upkarad".equalsIgnoreCase(name))
		{
			// HealthTools is started with no extras.
			Intent in = new Intent(context, HealthTools.class);
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}
		
	}

}
