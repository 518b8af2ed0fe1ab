/*
 * Returns a JSON string holding the external storage's state with its total and available bytes,
 * measured by StatFs on that directory. A JSON error or a wrong-thread error gives null.
 */
package com.lannedor.ane.adapubfun.fun;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns the external storage as JSON: its state, and its total and available bytes.
 */
public class adaGetSDCardInfo implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {

		FREObject rst = null;

		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		JSONObject json = new JSONObject();
		try {
			json.put("state", Environment.getExternalStorageState());
			// Counts and sizes are longs, so large volumes don't overflow: 1000000 blocks of 4096
			// bytes give 4096000000, past int range.
			json.put("total", stat.getBlockCountLong() * stat.getBlockSizeLong());
			// Available uses the blocks open to apps, which can be fewer than the free blocks.
			json.put("available", stat.getAvailableBlocksLong() * stat.getBlockSizeLong());
		} catch (JSONException e) {
			return rst;
		}
		Log.i("sdCardInfo", json.toString());

		try {
			rst = FREObject.newObject(json.toString());
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return rst;
	}

}
