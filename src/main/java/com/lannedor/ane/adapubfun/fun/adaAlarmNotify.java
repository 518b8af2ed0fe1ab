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
 * Has adaAlarmReceiver post a notification after argument 0 seconds; the other arguments are
 * those of adaNotification. The alarm is keyed by notifyId.
 */
public class adaAlarmNotify implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		try {
			// Argument 0 is the delay; the seven notification arguments follow from index 1.
			int seconds = arg1[0].getAsInt();
			Intent intent = adaNotification.receiverIntent(context.getActivity(), arg1, 1);
			// With the arguments starting at 1, notifyId (fourth of the seven) is arg1[4].
			int notifyId = arg1[4].getAsInt();
			Log.i(TAG, "adaAlarmNotify " + notifyId + " in " + seconds + "s");
			// A new message for the same id replaces the one the earlier alarm carried.
			PendingIntent sender = PendingIntent.getBroadcast(context.getActivity(), notifyId, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager alarmManager = (AlarmManager) context.getActivity().getSystemService(Context.ALARM_SERVICE);
			// 1000L keeps the product a long: 3000000 seconds would be 3000000000 ms, beyond int.
			// RTC_WAKEUP counts wall-clock time and wakes the device.
			alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000L, sender);
		} catch (Exception e) {
			Log.i(ERRORTAG, String.valueOf(e.getMessage()));
		}
		return null;
	}
}
