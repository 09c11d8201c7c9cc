/*
 * Shows the face_to_registration_1 layout with the action bar hidden and sets up nothing else.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.os.Bundle;

import org.vallefen.R;

public class Face_to_registration_1 extends Activity{
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.face_to_registration_1);
		getActionBar().hide();
	
	}
	
}
