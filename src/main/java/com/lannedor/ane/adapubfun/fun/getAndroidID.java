/*
 * Reads Settings.Secure.ANDROID_ID through the activity's content resolver and returns it as a
 * String, logging the value; an FREObject error gives null.
 */
package com.lannedor.ane.adapubfun.fun;

import android.provider.Settings;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Returns the device's ANDROID_ID.
 */
public class getAndroidID implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		FREObject rst = null;
		String androidId = Settings.Secure.getString(this.context.getActivity().getContentResolver(),
				Settings.Secure.ANDROID_ID);
		Log.i(TAG, "getAndroidID " + androidId);
		try {
			rst = FREObject.newObject(androidId);
		} catch (Exception e) {
			Log.i(ERRORTAG, String.valueOf(e.getMessage()));
		}
		return rst;
	}
}
