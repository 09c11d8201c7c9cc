/*
 * Reads only the picture's bounds first, then decodes a subsampled copy and scales it to the exact
 * fitted size.
 */
package org.vallefen.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a picture file into a bitmap no larger than the given size.
 */
public class ScalingUtilities {

	public enum ScalingLogic {
		FIT
	}

	/**
	 * Keeps the picture's proportions; with FIT the whole picture fits inside dstWidth x
	 * dstHeight.
	 */
	public static Bitmap decodeFile(String path, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int srcWidth = options.outWidth, srcHeight = options.outHeight;
		// Example: a 1000x750 file into 500x500 gives scale min(0.5, 0.667) = 0.5, inSampleSize 2
		// and a final 500x375 bitmap. At scale 1 or more, the full-size decode is returned
		// unchanged.
		float scale = Math.min((float) dstWidth / srcWidth, (float) dstHeight / srcHeight);
		options.inJustDecodeBounds = false;
		options.inSampleSize = Math.max(1, (int) (1 / scale));
		Bitmap decoded = BitmapFactory.decodeFile(path, options);
		if (scale >= 1) {
			return decoded;
		}
		int width = Math.max(1, Math.round(srcWidth * scale));
		int height = Math.max(1, Math.round(srcHeight * scale));
		return Bitmap.createScaledBitmap(decoded, width, height, true);
	}
}
