/*
 * Loads the single saved note into the text field. Save writes it back and closes the screen,
 * while back closes without saving.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.vallefen.R;

/**
 * One note that is kept in this screen's preferences and shown again next time.
 */
public class MakeNotes extends Activity {

	LinearLayout back;
	EditText note;
	Button save;
	SharedPreferences notes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_make_notes);
		getActionBar().hide();
		// getPreferences gives a file private to this activity class, so no other screen sees the
		// note.
		notes = getPreferences(MODE_PRIVATE);
		back = (LinearLayout) findViewById(R.id.back);
		note = (EditText) findViewById(R.id.note);
		save = (Button) findViewById(R.id.save);
		// An empty string shows when nothing has been saved yet.
		note.setText(notes.getString("note", ""));

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// commit writes synchronously, so the note is stored before finish closes the
				// screen.
				notes.edit().putString("note", note.getText().toString()).commit();
				Toast.makeText(MakeNotes.this, "Note Saved", Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}
}
