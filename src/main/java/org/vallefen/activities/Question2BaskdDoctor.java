/*
 * Lists the questions_to_ask string array, one plain row per entry, with a back bar that closes
 * the screen. No row click listener is set.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.vallefen.R;

/**
 * The questions to ask a doctor, in a list.
 */
public class Question2BaskdDoctor extends Activity {

	LinearLayout back;
	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_list);
		getActionBar().hide();
		back = (LinearLayout) findViewById(R.id.back);
		list = (ListView) findViewById(R.id.list);
		// simple_list_item_1 is the platform's single-TextView row, so each entry shows as plain
		// text.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.questions_to_ask)));
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
