package org.vallefen.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.firebase.client.Query;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.vallefen.Beans.Chat;
import org.vallefen.R;
import org.vallefen.activities.AnimateFirstDisplayListener;
import org.vallefen.activities.ReportPreview;

/**
 * @usage This class is the ListAdapter for Chat messages.
 */
public class ChatListAdapter extends
		FirebaseListAdapter<Chat> {

	private String number;

	/**
	 * Static, so every new adapter replaces these for all instances.
	 */
	public static DisplayImageOptions doption = null;
	public static ImageLoadingListener animateFirstListener = null;

	protected ImageLoader imageLoader = null;
	Activity activity;

	public ChatListAdapter(Query ref, Activity activity, int layout,
			String number) {
		super(ref, Chat.class, layout, activity);

		this.number = number;

		this.activity = activity;

		imageLoader = ImageLoader.getInstance();
		// Runs on the shared singleton each time an adapter is built.
		imageLoader.init(ImageLoaderConfiguration.createDefault(activity));


		doption = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.not)
				.showImageOnFail(R.drawable.laod_fail)
				.showStubImage(R.drawable.imageloading).cacheInMemory(true)
				.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(5))
				.build();

		animateFirstListener = new AnimateFirstDisplayListener();
	}

	@Override
	protected void populateView(View view, final Chat chat) {
		// Map a Chat object to an entry in our listView
		String num = chat.getSender();

		
		TextView ch = (TextView) view.findViewById(R.id.tv_chat);
		TextView sent = (TextView) view.findViewById(R.id.tv_time);
		ImageView image=(ImageView)view.findViewById(R.id.doc_pic);
		// Each row gets its own params, so one row's margins never move another's.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Re-bound on every call so the click opens the chat currently shown in this row.
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in=new Intent(activity,ReportPreview.class);
				in.putExtra("name",chat.getMessage());
				// Needed only when the context is not an Activity task; kept so the start works
				// from any context.
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(in);
				
			}
		});
		
		// The sender must be non-null. Messages from the number given to the constructor are drawn
		// right-aligned with bubble_a, and all others left-aligned with bubble_b.
		if (num.equals(number)) {
			
			if(checkDoc(chat.getMessage())){
				
				// A left margin of 150 px pushes own documents rightward.
				lp.setMargins(150,2,2,2);
				
				ch.setVisibility(View.GONE);
				
				image.setVisibility(View.VISIBLE);
				
				image.setLayoutParams(lp);
				
				image.setPadding(10,10,10,10);

				// A recycled row keeps no other message's time.
				sent.setText("");
				
				// The message text itself is the file name appended to the documents path.
				imageLoader.displayImage("http://media.example/android/images/documents/"+chat.getMessage(), image, doption, animateFirstListener);
				
			}else{
				
				image.setVisibility(View.GONE);
			
			ch.setVisibility(View.VISIBLE);

			ch.setText(chat.getMessage());
			
			ch.setBackgroundResource(R.drawable.bubble_a);
			
			ch.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			
			ch.setPadding(150,5,10,15);

			sent.setText(chat.getSent_time());
			
			sent.setTextSize(10);

			sent.setPadding(10, 10, 5, 0);
			}
		}else{

			
			if(checkDoc(chat.getMessage())){
				
				// A right margin of 150 px keeps received documents on the left.
				lp.setMargins(2,2,150,2);
				
				ch.setVisibility(View.GONE);
	
				image.setVisibility(View.VISIBLE);
				
				image.setPadding(10,10,10,10);

				// A recycled row keeps no other message's time.
				sent.setText("");
	
				image.setLayoutParams(lp);
				
				imageLoader.displayImage("http://media.example/android/images/documents/"+chat.getMessage(), image, doption, animateFirstListener);
				
			}else{
				
				image.setVisibility(View.GONE);
				
				ch.setVisibility(View.VISIBLE);
	
				ch.setText(chat.getMessage());
				
				ch.setBackgroundResource(R.drawable.bubble_b);
				
				ch.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				
				ch.setPadding(10,20,250,15);
	
				sent.setText(chat.getSent_time());
				
				sent.setTextSize(10);
	
				// The large left padding pushes the time to the right edge of a received row.
				sent.setPadding(500, 20, 5, 0);
				
				sent.setGravity(Gravity.RIGHT);

			}
		}

	}

	// A document image is named 'D', ten digits, then the file name: ReportPreview shows the name
	// after those first 11 characters.
	boolean checkDoc(String mess) {
   
        // Any other text, a plain message starting with 'D' or an empty one among them, is a message.
        if (mess.matches("D\\d{10}.+")) {
                return true;
        }

        return false;
}
	
}
