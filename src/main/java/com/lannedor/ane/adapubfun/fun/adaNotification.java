package com.lannedor.ane.adapubfun.fun;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Posts a notification now, through adaAlarmReceiver. Arguments: notify, title, content,
 * notifyId, auto_cancle, icon, appId.
 */
public class adaNotification implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		Log.i(TAG, "adaNotification");
		try {
			// The receiver is called directly, not broadcast to, so the notification is posted
			// within this call.
			new adaAlarmReceiver().onReceive(context.getActivity(), receiverIntent(context.getActivity(), arg1, 0));
		} catch (Exception e) {
			Log.i(ERRORTAG, String.valueOf(e.getMessage()));
		}
		return null;
	}

	/**
	 * The Intent adaAlarmReceiver reads: the seven arguments from args[first] on, as string
	 * extras (notifyId and icon arrive as ints).
	 */
	public static Intent receiverIntent(Context context, FREObject[] args, int first) {
		Intent intent = new Intent(context, adaAlarmReceiver.class);
		intent.putExtra("notify", args[first].getAsString());
		intent.putExtra("title", args[first + 1].getAsString());
		intent.putExtra("content", args[first + 2].getAsString());
		intent.putExtra("notifyId", String.valueOf(args[first + 3].getAsInt()));
		intent.putExtra("auto_cancle", args[first + 4].getAsString());
		intent.putExtra("icon", String.valueOf(args[first + 5].getAsInt()));
		intent.putExtra("appId", args[first + 6].getAsString());
		return intent;
	}
}
