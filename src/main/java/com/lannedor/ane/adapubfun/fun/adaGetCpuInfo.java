/*
 * Returns the whole text of /proc/cpuinfo, read by adaLoadFile.readFile; a read failure is logged
 * and gives null.
 */
package com.lannedor.ane.adapubfun.fun;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Returns the text of /proc/cpuinfo.
 */
public class adaGetCpuInfo implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		Log.i(TAG, "adaGetCpuInfo");
		FREObject rst = null;
		try {
			rst = FREObject.newObject(adaLoadFile.readFile("/proc/cpuinfo"));
		} catch (Exception e) {
			Log.i(ERRORTAG, String.valueOf(e.getMessage()));
		}
		return rst;
	}
}
