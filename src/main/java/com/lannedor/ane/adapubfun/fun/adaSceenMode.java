/*
 * Requests the orientation in argument 0 from the context's activity; the call always returns
 * null.
 */
package com.lannedor.ane.adapubfun.fun;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Sets the screen orientation to argument 0, an ActivityInfo.SCREEN_ORIENTATION_* value.
 */
public class adaSceenMode implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		try {
			// Uses the platform's constants, e.g. 0 is SCREEN_ORIENTATION_LANDSCAPE and 1
			// SCREEN_ORIENTATION_PORTRAIT.
			int orientation = arg1[0].getAsInt();
			Log.i(TAG, "adaSetSceenMode " + orientation);
			this.context.getActivity().setRequestedOrientation(orientation);
		} catch (Exception e) {
			Log.i(ERRORTAG, String.valueOf(e.getMessage()));
		}
		return null;
	}
}
