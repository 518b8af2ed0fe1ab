/*
 * Starts an ACTION_VIEW in a new task for the file at argument 0's path, typed as an APK, from the
 * context's activity. Any failure, including a missing argument, is logged under "little-error".
 * The call always returns null.
 */
package com.lannedor.ane.adapubfun.fun;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;

/**
 * Hands the APK at the path in argument 0 to the system installer.
 */
public class InstallApk implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		try {
			String path = arg1[0].getAsString();
			Log.i(TAG, "installApk " + path);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Uri.fromFile gives a file: URI, and the package-archive MIME type routes the view to
			// an installer.
			intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.context.getActivity().startActivity(intent);
		} catch (Exception e) {
			Log.i(ERRORTAG, String.valueOf(e.getMessage()));
		}
		return null;
	}
}
