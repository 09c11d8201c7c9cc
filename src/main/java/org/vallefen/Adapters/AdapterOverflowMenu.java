/*
 * Builds each overflow-popup row from navigation_listitem, with the item string in its items
 * TextView, and swaps that view's typeface when the stored language is Hindi. The language is read
 * once, in the constructor, so a later change shows only in adapters built after it.
 */
package org.vallefen.Adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;

/**
 * Rows of the overflow popup, in the Kruti Dev font when the language is HINDI.
 */
public class AdapterOverflowMenu extends ArrayAdapter<String> {

	Typeface font;

	public AdapterOverflowMenu(Activity activity, List<String> items) {
		super(activity, R.layout.navigation_listitem, R.id.items, items);
		// The font is loaded once per adapter. For any language other than "HINDI" it stays null,
		// and rows keep the layout's own typeface.
		if (new MySharedPreference(activity).getAll().getLang().equals("HINDI"))
			font = Typeface.createFromAsset(activity.getAssets(), "Kruti_Dev_010.ttf");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Only the items TextView changes, and the null check leaves non-Hindi rows untouched.
		if (font != null)
			((TextView) view.findViewById(R.id.items)).setTypeface(font);
		return view;
	}
}
