/*
 * Shows a list of DoctorList entries as rows, each with a name, the hospital text and a photo
 * loaded from a remote image path. The constructor sets up the shared image loader and the rounded
 * display options. getView then inflates or reuses a row, picks the entry for the position, and
 * fills each view that exists and has non-blank data.
 */
package org.vallefen.Adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import org.vallefen.Beans.DoctorList;
import org.vallefen.R;
import org.vallefen.activities.AnimateFirstDisplayListener;

public class DoctorAdapter extends ArrayAdapter<DoctorList> {

	// Array list holding all details displayed in listview...

	private List<DoctorList> items;
	private final String ImageUrl = "http://media.example/legacy-images/";

	// Layout and activity reference
	private int row;
	private Activity activity;

	/**
	 * Holds the entry from the latest getView call and is overwritten for every row drawn.
	 */
	private DoctorList conBean;
	/**
	 * Static, so each new adapter replaces the options all instances use: a stub image while
	 * loading, fallback images for an empty URI or a failure, memory and disc caching, and 5 px
	 * rounded corners.
	 */
	public static DisplayImageOptions doption = null;
	public static ImageLoadingListener animateFirstListener = null;
	protected ImageLoader imageLoader = null;

	public DoctorAdapter(Activity act, int row, List<DoctorList> items) {
		super(act, row, items);
		this.activity = act;
		this.row = row;
		this.items = items;

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(act));


		doption = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.not)
				.showImageOnFail(R.drawable.laod_fail)
				.showStubImage(R.drawable.imageloading).cacheInMemory(true)
				.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(5))
				.build();

		animateFirstListener = new AnimateFirstDisplayListener();
	}



	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);

			holder = new ViewHolder();
			
			
			
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// A position past the end returns the row unfilled: with 3 items, position 3 gives 3+1 >
		// 3.
		if ((items == null) || ((position + 1) > items.size()))
			return view;

		conBean = items.get(position);

		// Views are looked up again on every call, and the holder only keeps them for this pass.
		holder.contact_name = (TextView) view.findViewById(R.id.tv1);
		holder.image = (ImageView) view.findViewById(R.id.profile_image);
		holder.mobile = (TextView) view.findViewById(R.id.mobile);

	


		// A null, empty or all-space field is skipped, leaving whatever a reused row already
		// shows. Text that is set is parsed as HTML.
		if (holder.contact_name != null && null != conBean.getName()
				&& conBean.getName().trim().length() > 0) {
			holder.contact_name.setText(Html.fromHtml(conBean.getName()));
		}

		if (holder.mobile != null && null != conBean.getHospital()
				&& conBean.getHospital().trim().length() > 0) {
			holder.mobile
					.setText(Html.fromHtml(conBean.getHospital()));
		}

		if (holder.image != null && null != conBean.getImage()
				&& conBean.getImage().trim().length() > 0) {
			imageLoader.displayImage(
					"http://media.example/android/images/" + conBean.getImage(),
					holder.image, doption, animateFirstListener);
		}

	

		return view;
	}

	public class ViewHolder {

		private ImageView image;
		private TextView contact_name;
		private TextView mobile;

	}
}
