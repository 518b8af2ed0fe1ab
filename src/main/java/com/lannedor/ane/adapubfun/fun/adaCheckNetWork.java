/*
 * Returns a Boolean for whether the active network is connected. The check itself lives in the
 * static isConnected, which adaNetworkChange's receiver also calls.
 */
package com.lannedor.ane.adapubfun.fun;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Returns whether the active network is connected.
 */
public class adaCheckNetWork implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		FREObject rst = null;
		// This runs outside the try, so a call without an activity throws to the caller instead of
		// returning null.
		boolean connected = isConnected(this.context.getActivity());
		Log.i(TAG, "adaCheckNetWork " + connected);
		try {
			rst = FREObject.newObject(connected);
		} catch (Exception e) {
			Log.i(ERRORTAG, String.valueOf(e.getMessage()));
		}
		return rst;
	}

	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network, where getActiveNetworkInfo returns null, counts as not connected, as
		// does a network that is present but not yet connected.
		return info != null && info.isConnected();
	}
}
