/*
 * Returns a Boolean from the activity's moveTaskToBack, or null on error.
 */
package com.lannedor.ane.adapubfun.fun;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Moves the app's task to the back, returning whether it moved.
 */
public class adaMoveToBack implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		Log.i(TAG, "adaMoveToBack");
		FREObject rst = null;
		try {
			// Passing true moves the whole task back even when this activity isn't the task's
			// root.
			rst = FREObject.newObject(this.context.getActivity().moveTaskToBack(true));
		} catch (Exception e) {
			Log.i(ERRORTAG, e.getMessage());
		}
		return rst;
	}
}
