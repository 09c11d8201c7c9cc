/*
 * Feeds an expandable list whose groups are heading strings and whose children are the strings
 * stored under each heading in a map. Every count and item lookup goes from a group position to
 * its heading in header_titles, and from that heading to its list in child_titles. Each group row
 * carries a share icon whose click calls shareQ. shareQ shows the heading and its first child in a
 * toast and offers them to the system share chooser. The WebView helpers configure and load a
 * WebView given by the caller.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ir.ellarix.JustifiedTextView;

import java.util.HashMap;
import java.util.List;

import org.vallefen.R;

public class MyAdapter extends BaseExpandableListAdapter {

	private Context ctx;
	/**
	 * Keyed by the heading strings, and every heading in header_titles needs an entry here. For a
	 * missing key, get returns null and the count and child lookups then throw a
	 * NullPointerException.
	 */
	private HashMap<String, List<String>> child_titles;
	private List<String> header_titles;
	Activity activity;
	/**
	 * Overwritten by each getChildView call, so it holds the position of whichever child was bound
	 * last, not one the user picked.
	 */
	int childPos;
	ImageView share;
	/**
	 * The list and map are stored as given, so later changes by the caller appear in the next
	 * count or lookup.
	 */
	MyAdapter(Activity activity,Context c, List<String> header, HashMap<String, List<String>> child) {
		ctx = c;
		child_titles = child;
		header_titles = header;
		this.activity=activity;
	}

	@Override
	public int getGroupCount() {
		return header_titles.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return child_titles.get(header_titles.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return header_titles.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return child_titles.get(header_titles.get(groupPosition)).get(
				childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids restart at 0 in every group, and all ids follow position, so they do not
		// survive reordering; hasStableIds reports false to match.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		String title = (String) getGroup(groupPosition);

		// A recycled row is reused and only its contents are rebound; a new row is inflated only
		// when none is offered.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.question_item, null);
		}
		// Rebind on every call so recycled views share their current group
		share= (ImageView) convertView.findViewById(R.id.Qshare);
		share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The question with its own first answer, whichever child was drawn last.
				shareQ(groupPosition,0);
				
			}
		});
		TextView tv= (TextView) convertView.findViewById(R.id.heading_item);
		 
		tv.setTypeface(null, Typeface.BOLD);
		tv.setText(title);
		
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final String titles = (String) getChild(groupPosition, childPosition);
		setchildPos(childPosition);
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.child_layout, null);
		
		}
		JustifiedTextView tv_val=(JustifiedTextView) convertView.findViewById(R.id.child_item);
		tv_val.setAlignment(Paint.Align.LEFT);
		// Clearing the minimum height lets a short answer size the row to its text.
		tv_val.setMinimumHeight(0);
		tv_val.setText(titles);
		Log.e("getchildview","##################################################");
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Example: shareQ(2, 0) uses the third heading as subject and its first child as text, and the
	 * toast joins the two with no separator. The chooser makes the user pick the target app each
	 * time.
	 */
	public void shareQ(int Gpos,int Cpos) {
		Log.e("shareQ","$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
		String ques = (String) getGroup(Gpos);
		Log.e("shareQ","$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
		String ans = (String) getChild(Gpos,Cpos);
		Log.e("shareQ","$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
		Toast.makeText(ctx, ques+ans, Toast.LENGTH_LONG).show();
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		Log.e("shareQ","$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
		sharingIntent.setType("text/plain");
		Log.e("shareQ","$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ques);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, ans);
		 ctx.startActivity(Intent.createChooser(sharingIntent, "Share via"));
		
	}
	public int setchildPos(int cp)
	{
		childPos=cp;
		return childPos;
		
	}
	/**
	 * JavaScript is on, nothing is cached or saved, and network images are blocked even though
	 * automatic image loading is on. The default font size is the dimension resource cast down to
	 * whole pixels.
	 */
	private void webViewSetting(WebView wv) {
		WebSettings settings = wv.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultFontSize((int) ctx.getResources().getDimension(
				R.dimen.text_webview_size_small));
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAppCacheEnabled(false);
		settings.setBlockNetworkImage(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setGeolocationEnabled(false);
		settings.setNeedInitialFocus(false);
		settings.setSaveFormData(false);
		wv.setWebChromeClient(new WebChromeClient());
	}

	private void loadWebview(WebView wv, String url) {
		// Passing true also clears disk-cached files, so each load fetches the page again.
		wv.clearCache(true);
		wv.loadUrl(url);
	}
}
