package com.lannedor.ane.adapubfun.fun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * From this call on, each connectivity change dispatches the status event "adaNetworkChange" with
 * level "true" or "false": whether the active network is connected.
 */
public class adaNetworkChange implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		Log.i(TAG, "adaNetworkChangeInit");
		// Each call registers another receiver, so after two calls every change is dispatched
		// twice.
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context arg0, Intent arg1) {
				String connected = String.valueOf(adaCheckNetWork.isConnected(arg0));
				Log.i(TAG, "adaNetworkChange " + connected);
				// The level is the string "true" or "false", not a Boolean.
				context.dispatchStatusEventAsync("adaNetworkChange", connected);
			}
		};
		this.context.getActivity().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		return null;
	}
}
