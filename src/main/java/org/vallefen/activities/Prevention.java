/*
 * Puts the prevention page's url and title into its intent before super.onCreate, which then shows
 * that page.
 */
package org.vallefen.activities;

import android.os.Bundle;

/**
 * Shows the prevention page, as LinkedClass shows its page.
 */
public class Prevention extends LinkedClass {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("url", "file:///android_asset/pages/prevention.html");
		getIntent().putExtra("name", "Prevention");
		super.onCreate(savedInstanceState);
	}
}
