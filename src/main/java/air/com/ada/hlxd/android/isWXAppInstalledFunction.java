/*
 * Native function that reads an app id from the first argument and builds an IWXAPI with it. It
 * returns isWXAppInstalled as an FREObject boolean, or null if wrapping that boolean throws.
 */
package air.com.ada.hlxd.android;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class isWXAppInstalledFunction implements FREFunction {
	private static String TAG = "WxChat_isWXAppInstalled";
	private static com.adobe.fre.FREContext _context;
	
	public static IWXAPI api;

	public String  appId;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		FREObject result = null;		
		
		Log.d(TAG,"WxChatInit");
		
		_context = context;

		try {
			Log.d(TAG,"init_2");
			appId = args[0].getAsString();
		} catch (Exception e) {
			Log.d(TAG,"error");
			_context.dispatchStatusEventAsync(TAG, "argumentError");
		}

		// A new IWXAPI is built on each call and stored in the static api field, which is shared
		// by every instance of this class.
		api = WXAPIFactory.createWXAPI(_context.getActivity(), appId, true);
		
		boolean bol = this.api.isWXAppInstalled();

		try {
			result = FREObject.newObject(bol);
		} catch (Exception e) {

		}


		return result;
	}

}
