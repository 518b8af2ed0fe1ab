/*
 * Returns an FREObject String "Hello " plus argument 0's string, logging each call under
 * WxChat_HelloWorld.
 */
package air.com.ada.hlxd.android;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Greets the name passed from ActionScript, returning "Hello " + name.
 */
public class HelloWorldFunction implements FREFunction {
	private static String TAG = "WxChat_HelloWorld";
	private static com.adobe.fre.FREContext _context;

	public String name;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		Log.d(TAG, "HelloWorld");

		_context = context;

		try {
			name = args[0].getAsString();
		} catch (Exception e) {
			// The status event's code is TAG and its level is "argumentError", so ActionScript
			// learns the argument couldn't be read as a String.
			_context.dispatchStatusEventAsync(TAG, "argumentError");
		}

		FREObject result = null;

		try {
			result = FREObject.newObject("Hello " + name);
		} catch (Exception e) {

		}

		return result;
	}
}
