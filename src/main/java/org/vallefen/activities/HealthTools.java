/*
 * Shows three buttons, and each starts its own calculator activity. When the stored language is
 * HINDI, the title is given a bold font from the app assets and new text written for that font;
 * for any other language the title is left as the layout sets it.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

public class HealthTools extends Activity{
	
Button bmi, caloric, bsa;
LinearLayout back;
TextView title_act;
SharedPreferenceData getloginUserData;
MySharedPreference getInfo;

@Override
protected void onCreate(Bundle savedInstanceState) {
	
	super.onCreate(savedInstanceState); 
	setContentView(R.layout.health_calculator);
	
	getInfo=new MySharedPreference(getApplicationContext());
	// Preferences are read once here, so a language change made later shows only when the activity
	// is created again.
	getloginUserData=getInfo.getAll();
	
	getActionBar().hide();
 
	bmi =(Button)findViewById(R.id.bmi);
	bsa =(Button)findViewById(R.id.bsa);
	caloric =(Button)findViewById(R.id.caloric);
	
	title_act =(TextView)findViewById(R.id.title_act);

	if (getloginUserData.getLang().equals("HINDI")){
		// The font file is loaded from the assets on each creation, and the string below is meant
		// to be drawn in that font.
		title_act.setTypeface(Typeface.createFromAsset(getAssets(), "Kruti_Dev_010.ttf"), Typeface.BOLD);
	title_act.setText("midj.k");
	}
	
	bmi.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			startActivity(new Intent(HealthTools.this, BMICalculator.class));
		}
	});
	
	bsa.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			startActivity(new Intent(HealthTools.this, BSACalculator.class));
		}
	});
	caloric.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			startActivity(new Intent(HealthTools.this, CaloricCounter.class));
		}
	});
}
}
