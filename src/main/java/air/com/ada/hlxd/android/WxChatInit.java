/*
 * Native function that reads an app id from the first argument and publishes it, with the calling
 * context, into Constants. It then builds an IWXAPI for the activity and registers that id. The
 * registerApp result goes back to the caller as an FREObject boolean, or null if wrapping fails.
 */
package air.com.ada.hlxd.android;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxChatInit implements FREFunction {
	private static String TAG = "WxChat_Init";
	private static com.adobe.fre.FREContext _context;
	
	public IWXAPI api;

	public String  appId;
	
	@Override
	public FREObject call( FREContext context, FREObject[] args ) {
		
		Log.d(TAG,"WxChatInit");	
		
		_context = context;
		
		try {
			appId = args[0].getAsString();
			Log.d(TAG,"init_2");
		} catch (Exception e) {
			Log.d(TAG,"error");
			_context.dispatchStatusEventAsync( TAG, "argumentError" );
		}
		
		// These assignments run even when reading the argument failed, so Constants then receives
		// whatever appId already held.
		Constants.context 	= _context;
		Constants.APP_ID	= appId; 
	
		api = WXAPIFactory.createWXAPI(_context.getActivity(), appId, true);
		
		Log.d(TAG,"createWXAPI");
		
		Log.d(TAG,"registerApp:"+appId);
		
		// The boolean from registerApp is the value returned to the caller.
		boolean bol = api.registerApp(appId);
		
		FREObject result = null;
		
		try {		
			result = FREObject.newObject(bol);	
		}
		catch (Exception e)
		{
					
		}
		
		return result;
	}

}
