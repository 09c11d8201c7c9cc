/*
 * Reads weight, height, age and the checked gender button, and on each tap of the calculate button
 * shows an estimate from calculateCalories in the result view, making it visible. Empty or
 * non-numeric fields produce a toast instead and leave any earlier result on screen. The back view
 * just finishes the activity.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.vallefen.R;

public class CaloricCounter extends Activity {

	LinearLayout back;
	EditText weight,height,age;
	TextView result;
	Button calculate_calori;
	RadioGroup radioGroup;
	RadioButton radioButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caloric_counter);
		getActionBar().hide();

		result = (TextView)findViewById(R.id.result);
		weight = (EditText)findViewById(R.id.weight);
		height = (EditText)findViewById(R.id.height);
		age = (EditText)findViewById(R.id.age);
		radioGroup =(RadioGroup)findViewById(R.id.radioGender);
		calculate_calori = (Button)findViewById(R.id.calculate_calori);
		back = (LinearLayout)findViewById(R.id.back);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		calculate_calori.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				int selectedId = radioGroup.getCheckedRadioButtonId();

				radioButton = (RadioButton) findViewById(selectedId);
				// The button's visible text is passed on as is; calculateCalories compares it with
				// Male, so any other label takes the second formula.
				String sex = radioButton.getText().toString();

				// Float.parseFloat throws NumberFormatException when a field is empty or not a
				// number: the user is asked for all three.
				try {
				float weightcal = Float.parseFloat(weight.getText().toString());
				float heightcal =Float.parseFloat(height.getText().toString());
				float agecal = Float.parseFloat(age.getText().toString());

				float calories =calculateCalories(weightcal, heightcal, agecal, sex);
				result.setVisibility(View.VISIBLE);
				// String.valueOf prints the float without rounding to a fixed number of decimals,
				// for example 1161.7.
				result.setText(String.valueOf(calories));
				} catch (NumberFormatException e) {
					Toast.makeText(CaloricCounter.this, "Please enter weight, height and age", Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	// Harris-Benedict estimate of daily calorie need
	private float calculateCalories(float weight,float height,float age,String sex){
		// Only the exact text Male selects the first coefficients. Worked example with weight 70,
		// height 68 and age 30: Male gives 66 + 436.1 + 863.6 - 204 = 1161.7, while any other text
		// gives 655 + 304.5 + 319.6 - 141 = 1138.1.
		float data;

		if (sex.equals("Male")) {
			data =(float) (66 + ( 6.23 *  weight ) + ( 12.7 * height ) - ( 6.8 *  age ));
		} else {
			data =(float) (655 + ( 4.35 *  weight ) + ( height * 4.7 ) - ( age * 4.7 ));
		} 
		return data;
	}
}
