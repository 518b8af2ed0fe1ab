package com.lannedor.ane.adapubfun.fun;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Cancels the alarm that adaAlarmNotify set for the notifyId in argument 0.
 */
public class adaClearAlarmNotify implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		try {
			int notifyId = arg1[0].getAsInt();
			Log.i(TAG, "adaClearAlarmNotify " + notifyId);
			// Extras do not count when Intents are matched, so the receiver alone finds the alarm.
			Intent intent = new Intent(context.getActivity(), adaAlarmReceiver.class);
			// Request code notifyId must match the one adaAlarmNotify used; alarms under other ids
			// stay set.
			PendingIntent sender = PendingIntent.getBroadcast(context.getActivity(), notifyId, intent, 0);
			AlarmManager alarmManager = (AlarmManager) context.getActivity().getSystemService(Context.ALARM_SERVICE);
			alarmManager.cancel(sender);
		} catch (Exception e) {
			// Failures, a non-int argument included, are only logged.
			Log.i(ERRORTAG, String.valueOf(e.getMessage()));
		}
		return null;
	}
}
