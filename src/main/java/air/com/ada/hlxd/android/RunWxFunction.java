/*
 * Native function that reads an app id from the first argument and builds an IWXAPI for the
 * extension's activity with it. It then calls openWXApp and returns that call's boolean result,
 * wrapped as an FREObject.
 */
package air.com.ada.hlxd.android;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class RunWxFunction implements FREFunction {
	private static String TAG = "WxChat_Run";
	private static com.adobe.fre.FREContext _context;

	public IWXAPI api;

	public String appId;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		Log.d(TAG, "WxChatOpen");

		_context = context;

		// If the first argument cannot be read, a status event is sent and execution continues
		// with appId as it was before.
		try {
			appId = args[0].getAsString();
		} catch (Exception e) {
			_context.dispatchStatusEventAsync(TAG, "argumentError");
		}

		api = WXAPIFactory.createWXAPI(_context.getActivity(), appId, true);

		Log.d(TAG, "createWXAPI");

		Log.d(TAG, "registerApp:" + appId);

		boolean bol = this.api.openWXApp();

		FREObject result = null;

		try {
			// If wrapping the boolean throws, the caller receives null.
			result = FREObject.newObject(bol);
		} catch (Exception e) {

		}

		return result;
	}
}
