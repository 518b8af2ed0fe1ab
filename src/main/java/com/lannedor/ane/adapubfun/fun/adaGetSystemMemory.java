/*
 * Fills an ActivityManager.MemoryInfo from the activity's ActivityManager and returns its four
 * fields as a JSON string, e.g. {"availMem":…,"totalMem":…,"threshold":…,"lowMemory":false}. A
 * JSON error or a wrong-thread error gives null.
 */
package com.lannedor.ane.adapubfun.fun;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns the system's memory state as JSON: availMem, totalMem, threshold (bytes) and lowMemory.
 */
public class adaGetSystemMemory implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {

		FREObject rst = null;

		ActivityManager am = (ActivityManager) arg0.getActivity()
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(info);
		JSONObject json = new JSONObject();
		try {
			json.put("availMem", info.availMem);
			json.put("totalMem", info.totalMem);
			// threshold is the availMem level at which the system treats memory as low; lowMemory
			// reports whether that point is reached.
			json.put("threshold", info.threshold);
			json.put("lowMemory", info.lowMemory);
		} catch (JSONException e) {
			return rst;
		}
		Log.i("systemMemory", json.toString());

		try {
			rst = FREObject.newObject(json.toString());
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return rst;
	}

}
