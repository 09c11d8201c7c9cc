/*
 * Supplies the navigation menu rows: a fixed set of twelve labels, in Hindi or English, chosen
 * from the stored language preference. The constructor reads the preference once, loads a font
 * asset and picks the label array. getView then reuses rows through a holder and applies the font
 * only for Hindi.
 */
package org.vallefen.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.vallefen.R;
import org.vallefen.misc.MySharedPreference;
import org.vallefen.misc.SharedPreferenceData;

/**
 * @usage This Class is a CustomAdapter class for list items
 */
public class NavigationListAdapter extends BaseAdapter {

	LayoutInflater inflater;

	Context context;

	Typeface font;
	MySharedPreference getInfo;
	SharedPreferenceData data;

	String[] list;

	/**
	 * Same length as listenglish, twelve entries, so getCount returns 12 in either language.
	 */
	String[] listhindi = new String[] { "Lusg ds ckjs esa", "gsYi xkbM",
			"dSalj ds y{k.k", "jksxh iathdj.k", "MkDVj iathdj.k", "ckrphr",
			"bejtsalh", "gekjs lkFk tqMsa", "Cyk\u00a1x", "csolkbV", "midj.k",
			"gsYi eh" };

	String[] listenglish = new String[] { "Initial Confusion",
			"Types of Cancer", "Symptoms", "Patient Registration",
			"Doctor Registration", "Communicate with family",
			"Emotional Factor", "Prevention", "Health Tools",
			"Benefit from  this Application", "Health & Wellness",
			"Help Me" };

	/**
	 * 
	 * @param context
	 *            : Context of the calling Activity
	 */
	public NavigationListAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// get SharedPreference data to know which language is selected.
		getInfo = new MySharedPreference(context);
		data = getInfo.getAll();

		font = Typeface.createFromAsset(context.getAssets(),
				"Kruti_Dev_010.ttf");

		// Only the exact string HINDI selects the Hindi labels, and any other value gives English.
		// The choice is fixed for the adapter's life because the preference is read once.
		if (data.getLang().equals("HINDI"))
			list = listhindi;
		else
			list = listenglish;

	}

	@Override
	public int getCount() {
		return list.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the label.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A new row is inflated and its label view cached in a holder. A reused row brings its
		// holder back through the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.navigation_listitem, null);

			holder.title = (TextView) convertView.findViewById(R.id.items);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// Set Font if stored language is Hindi.
		if (data.getLang().equals("HINDI"))
			holder.title.setTypeface(font);

		holder.title.setText(list[position]);

		return convertView;
	}

	class ViewHolder {
		public TextView title;
	}

}
