package air.com.ada.hlxd.android;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for the message senders.
 */
public class Util {

	/**
	 * The bitmap as PNG bytes, recycled afterwards when needRecycle is set.
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			// Recycled only after the bytes are written; with needRecycle set, the caller must not
			// use bmp again.
			bmp.recycle();
		}
		return output.toByteArray();
	}
}
