/*
 * Reports whether the active network is up, and shows an OK-only alert either directly or by
 * posting to the main thread.
 */
package org.vallefen.misc;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Tells whether a network is up and shows messages in an alert dialog.
 */
public class ConnectionDetector {

	private Context context;

	public ConnectionDetector(Context context) {
		this.context = context;
	}

	public boolean isConnectingToInternet() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// No active network gives null and so false. A network counts only if it is both available
		// and connected.
		return netInfo != null && netInfo.isAvailable() && netInfo.isConnected();
	}

	public void showDialog(String msg) {
		new AlertDialog.Builder(context).setMessage(msg)
				.setPositiveButton("OK", null).show();
	}

	/**
	 * Like showDialog, but callable from a background thread.
	 */
	public void open(final String msg) {
		// Dialogs must be built on the main thread, so the call is queued to the main looper.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				showDialog(msg);
			}
		});
	}
}
