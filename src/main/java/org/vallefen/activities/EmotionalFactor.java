/*
 * Chooses one of two bundled pages by the CWF extra and passes it on as url and name extras.
 */
package org.vallefen.activities;

import android.os.Bundle;

/**
 * Shows the communicating-with-family page (extra "CWF") or the emotional factor page, as
 * LinkedClass shows its page.
 */
public class EmotionalFactor extends LinkedClass {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (getIntent().hasExtra("CWF")) {
			getIntent().putExtra("url", "file:///android_asset/pages/communicating.html");
			getIntent().putExtra("name", "Communicating with Family");
		} else {
			getIntent().putExtra("url", "file:///android_asset/pages/emotional.html");
			getIntent().putExtra("name", "Emotional Factor");
		}
		// Called last, so the superclass's onCreate runs with the extras already in the intent.
		super.onCreate(savedInstanceState);
	}
}
