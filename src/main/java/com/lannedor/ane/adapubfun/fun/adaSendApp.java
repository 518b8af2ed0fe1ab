/*
 * Builds an ACTION_SEND that carries this app's installed APK file as EXTRA_STREAM, typed as a
 * package archive. It starts that send wrapped in a chooser titled by argument 0. Errors are
 * logged and the call always returns null.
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
 * Shares this app's own APK, letting the user pick the app in a chooser titled by argument 0.
 */
public class adaSendApp implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		try {
			String title = arg1[0].getAsString();
			// publicSourceDir is the path of the app's APK that other apps are allowed to read.
			String publicSourceDir = this.context.getActivity().getApplicationInfo().publicSourceDir;
			Log.i(TAG, "sendApp " + publicSourceDir);
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("application/vnd.android.package-archive");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(publicSourceDir)));
			// createChooser puts the send Intent in the chooser's EXTRA_INTENT.
			this.context.getActivity().startActivity(Intent.createChooser(intent, title));
		} catch (Exception e) {
			Log.i(ERRORTAG, String.valueOf(e.getMessage()));
		}
		return null;
	}
}
