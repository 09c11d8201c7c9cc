package org.vallefen.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.vallefen.R;

/**
 * Questions and answers of the topic that Help_Faq names in an extra, as HealthWellness shows
 * its items.
 */
public class DoctorQuestion extends Activity {

	private Button button1;
	ExpandableListView expandableListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_question);
		getActionBar().hide();
		button1 = (Button) findViewById(R.id.button1);
		expandableListView = (ExpandableListView) findViewById(R.id.list_id);

		Intent in = getIntent();
		int questions, answers;
		if (in.hasExtra("dietQuestion")) {
			button1.setText("Diet");
			questions = R.array.diet_questions;
			answers = R.array.diet_answers;
		} else if (in.hasExtra("beautytipsQuestion")) {
			button1.setText("Beauty Tips");
			questions = R.array.beautytips_questions;
			answers = R.array.beautytips_answers;
		} else if (in.hasExtra("preTreatment")) {
			button1.setText("Before Treatment");
			questions = R.array.pre_treatment_questions;
			answers = R.array.pre_treatment_answers;
		} else if (in.hasExtra("duringTreatment")) {
			button1.setText("During Treatment");
			questions = R.array.during_treatment_questions;
			answers = R.array.during_treatment_answers;
		} else if (in.hasExtra("afterTreatment")) {
			button1.setText("After Treatment");
			questions = R.array.after_treatment_questions;
			answers = R.array.after_treatment_answers;
		} else {
			button1.setText("Doctor's Questions");
			questions = R.array.doctor_questions;
			answers = R.array.doctor_answers;
		}

		// Each question is a heading whose one child is its answer.
		List<String> headings = Arrays.asList(getResources().getStringArray(questions));
		String[] answer = getResources().getStringArray(answers);
		HashMap<String, List<String>> childList = new HashMap<String, List<String>>();
		for (int i = 0; i < headings.size(); i++) {
			List<String> child = new ArrayList<String>();
			child.add(answer[i]);
			childList.put(headings.get(i), child);
		}
		expandableListView.setAdapter(new MyAdapter(this, this, headings, childList));
	}
}
