/*
 * Shows one report image, named by the intent extra name and loaded from the server through
 * Universal Image Loader, and lets the user save it into a Sneh folder on external storage. The
 * download button starts a Download task. Its onPreExecute builds the target file and shows a
 * blocking dialog, and doInBackground checks the path and copies the whole response into that
 * file. onPostExecute then reports the result from the flag the background step left.
 */
package org.vallefen.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;
import org.vallefen.R;

public class ReportPreview extends Activity {

	LinearLayout back;
	TextView name;
	ImageView download;
	ImageView repo_image;
	String nameImage;
	ProgressDialog prgDialog;
	protected ImageLoader imageLoader = null;
	/**
	 * Static, so every instance shares them; each onCreate replaces them.
	 */
	public static DisplayImageOptions doption = null;
	public static ImageLoadingListener animateFirstListener = null;
	/**
	 * Built when the activity object is created; the folder itself is only made on a download
	 * click.
	 */
	File  folder=new File(Environment.getExternalStorageDirectory()+File.separator+"Sneh");
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_preview);
		getActionBar().hide();

		prgDialog = new ProgressDialog(this);
		// Not cancelable, so the screen stays blocked until onPostExecute dismisses the dialog.
		prgDialog.setCancelable(false);

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		// A failed load shows laod_fail and the stub shows while loading. Images are cached in
		// memory and on disc and drawn with 2 px rounded corners.
		doption = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.not)
				.showImageOnFail(R.drawable.laod_fail)
				.showStubImage(R.drawable.imageloading).cacheInMemory(true)
				.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(2))
				.build();
		animateFirstListener = new AnimateFirstDisplayListener();

		back = (LinearLayout) findViewById(R.id.back);
		name = (TextView) findViewById(R.id.name);
		download = (ImageView) findViewById(R.id.download);
		repo_image = (ImageView) findViewById(R.id.repo_image);

		nameImage = getIntent().getStringExtra("name");

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});

		// The name must have at least 11 characters, or substring throws. The label drops the
		// first 11, so 11 prefix characters followed by report.png display as report.png.
		name.setText(nameImage.substring(11));

		download.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				folder.mkdirs();
				// The folder path goes in through the constructor; execute passes no parameters.
				new Download(folder.toString()).execute();
			}
		});

		imageLoader.displayImage("http://app.example/android/images/documents/"
				+ nameImage, repo_image, doption, animateFirstListener);

	}

	class Download extends AsyncTask<String, String, String> {
		File file;
		
		boolean successMessage;
		String myfile;
		public Download(String filename) {
			myfile=filename;
		}
		@Override
		protected void onPreExecute() {
			file=new File(myfile,nameImage);
			
			prgDialog.setMessage("Downloading..........");
			prgDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			try {
				File base = new File(myfile).getCanonicalFile();
				File target = file.getCanonicalFile();
				// Refuses names that resolve outside the folder. A name such as ../x.png
				// canonicalizes to the folder's parent and fails the test, so the task reports an
				// error without opening a connection. The added separator also keeps a sibling
				// such as Sneh2 from passing as a prefix match.
				if (!target.getPath().startsWith(base.getPath() + File.separator)) {
					successMessage = false;
					return null;
				}
				URL url = new URL(
						"http://app.example/android/images/documents/"
								+ nameImage);
				URLConnection ucon = url.openConnection();
				InputStream is = ucon.getInputStream();
				BufferedInputStream bis = new BufferedInputStream(is);
				// The whole response is read into memory byte by byte before the file is opened,
				// so a failure during the transfer creates no file.
				ByteArrayBuffer baf = new ByteArrayBuffer(50);
				int current = 0;
				while ((current = bis.read()) != -1) {
					baf.append((byte) current);
				}
				bis.close();

				FileOutputStream fos = new FileOutputStream(target);
				try {
					fos.write(baf.toByteArray());
				} finally {
					fos.close();
				}
				successMessage = true;
				return null;
			} catch (Exception e) {
				successMessage = false;
				return null;
			}

		}

		@Override
		protected void onPostExecute(String row) {
			prgDialog.dismiss();
			if (successMessage) {
				Toast.makeText(ReportPreview.this, "Image Downloaded",
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(ReportPreview.this, "Downloading Error!",
						Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(row);
		}
	}
}
