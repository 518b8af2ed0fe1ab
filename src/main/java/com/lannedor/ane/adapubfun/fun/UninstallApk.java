/*
 * Starts ACTION_DELETE from the context's activity, so the system offers to remove the named
 * package; errors are logged and the call always returns null.
 */
package com.lannedor.ane.adapubfun.fun;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Asks the system to uninstall the package named in argument 0.
 */
public class UninstallApk implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		try {
			String packageName = arg1[0].getAsString();
			Log.i(TAG, "unInstallApk " + packageName);
			// The URI is "package:" plus the name, e.g. argument "com.example.game" gives
			// package:com.example.game.
			this.context.getActivity().startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
		} catch (Exception e) {
			Log.i(ERRORTAG, String.valueOf(e.getMessage()));
		}
		return null;
	}
}
