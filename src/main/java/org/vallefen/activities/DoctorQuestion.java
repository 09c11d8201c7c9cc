/*
 * Picks one of six topics from the intent's extras, labels the header button with its title and
 * fills the inherited expandable list with that topic's questions, each opening to one answer. The
 * four arrays are parallel, so index i in each belongs to the same topic.
 */
package org.vallefen.activities;

import android.os.Bundle;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.vallefen.R;

/**
 * Questions and answers of the topic that Help_Faq names in an extra, on HealthWellness's screen
 * with its bar, drawer and overflow.
 */
public class DoctorQuestion extends HealthWellness {

	/** The topic extras that Help_Faq sends; the first one is also the default. */
	static final String[] TOPICS = { "doctorQuestion", "dietQuestion", "beautytipsQuestion",
			"preTreatment", "duringTreatment", "afterTreatment" };
	static final String[] TITLES = { "Doctor's Questions", "Diet", "Beauty Tips",
			"Before Treatment", "During Treatment", "After Treatment" };
	static final int[] QUESTIONS = { R.array.doctor_questions, R.array.diet_questions,
			R.array.beautytips_questions, R.array.pre_treatment_questions,
			R.array.during_treatment_questions, R.array.after_treatment_questions };
	static final int[] ANSWERS = { R.array.doctor_answers, R.array.diet_answers,
			R.array.beautytips_answers, R.array.pre_treatment_answers,
			R.array.during_treatment_answers, R.array.after_treatment_answers };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The superclass sets the content view, so button1 and expandableListView exist only after
		// this call.
		super.onCreate(savedInstanceState);

		int topic = 0;
		// Scanning from 1 and keeping the last hit means several extras resolve to the highest
		// index, and none leaves the default 0.
		for (int i = 1; i < TOPICS.length; i++)
			if (getIntent().hasExtra(TOPICS[i]))
				topic = i;
		((Button) findViewById(R.id.button1)).setText(TITLES[topic]);

		// Each question is a heading whose one child is its answer.
		List<String> headings = Arrays.asList(getResources().getStringArray(QUESTIONS[topic]));
		// The answers array must have an entry at every question's index.
		String[] answer = getResources().getStringArray(ANSWERS[topic]);
		HashMap<String, List<String>> childList = new HashMap<String, List<String>>();
		for (int i = 0; i < headings.size(); i++) {
			List<String> child = new ArrayList<String>();
			child.add(answer[i]);
			// The map is keyed by question text, so two identical questions would share the later
			// answer.
			childList.put(headings.get(i), child);
		}
		myAdapter = new MyAdapter(this, this, headings, childList);
		expandableListView.setAdapter(myAdapter);
	}
}
