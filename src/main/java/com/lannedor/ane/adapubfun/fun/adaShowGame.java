/*
 * Starts, in a new task, an explicit MAIN/LAUNCHER Intent for the class named by the app's package
 * plus ".AppEntry": package "com.example.game" targets "com.example.game.AppEntry".
 */
package com.lannedor.ane.adapubfun.fun;

import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Brings the game to the front by starting "<package>.AppEntry", as the notification tap does.
 */
public class adaShowGame implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		Log.i(TAG, "adaShowGame");
		String packageName = this.context.getActivity().getPackageName();
		Intent intent = new Intent();
		intent.addCategory("android.intent.category.LAUNCHER");
		intent.setAction("android.intent.action.MAIN");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClassName(packageName, packageName + ".AppEntry");
		// There is no try here, so a failure to start, such as no such activity, propagates to the
		// caller.
		this.context.getActivity().startActivity(intent);
		return null;
	}
}
