/*
 * Reads weight and height, computes a value from them on click and shows it to two decimals.
 * Subclasses change only title() and calculate() and reuse this layout and wiring.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.vallefen.R;

/**
 * Body mass index from weight (kg) and height (cm).
 */
public class BMICalculator extends Activity {

	LinearLayout back;
	TextView title_act, result;
	EditText weight, height;
	Button calculate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculator);
		getActionBar().hide();
		back = (LinearLayout) findViewById(R.id.back);
		title_act = (TextView) findViewById(R.id.title_act);
		weight = (EditText) findViewById(R.id.weight);
		height = (EditText) findViewById(R.id.height);
		calculate = (Button) findViewById(R.id.calculate);
		result = (TextView) findViewById(R.id.result);
		title_act.setText(title());

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		calculate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Empty or non-numeric text throws NumberFormatException, which gives the
					// toast instead of a result.
					float kg = Float.parseFloat(weight.getText().toString());
					float cm = Float.parseFloat(height.getText().toString());
					result.setText(String.format("%.2f", calculate(kg, cm)));
				} catch (NumberFormatException e) {
					Toast.makeText(BMICalculator.this, "Please enter weight and height", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	String title() {
		return "BMI Calculator";
	}

	// kg / m^2
	float calculate(float kg, float cm) {
		// Example: 70 kg and 175 cm give m = 1.75, 1.75 * 1.75 = 3.0625 and 70 / 3.0625 = 22.857,
		// shown as 22.86. A height of 0 divides a float by zero and shows Infinity rather than
		// failing.
		float m = cm / 100;
		return kg / (m * m);
	}
}
