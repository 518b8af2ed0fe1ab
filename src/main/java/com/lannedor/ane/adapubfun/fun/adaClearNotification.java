/*
 * Cancels, through NotificationManager, the notification posted under the int id in argument 0.
 * Errors, such as a non-int argument, are logged under "little-error". The call always returns
 * null.
 */
package com.lannedor.ane.adapubfun.fun;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Removes the notification whose id is argument 0.
 */
public class adaClearNotification implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		try {
			int notifyId = arg1[0].getAsInt();
			Log.i(TAG, "adaClearNotification " + notifyId);
			NotificationManager notificationManager = (NotificationManager) context.getActivity()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// The id must equal the one the notification was posted with.
			notificationManager.cancel(notifyId);
		} catch (Exception e) {
			Log.i(ERRORTAG, String.valueOf(e.getMessage()));
		}
		return null;
	}
}
