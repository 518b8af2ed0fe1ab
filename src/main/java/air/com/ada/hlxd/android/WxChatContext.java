/*
 * Extension context whose getFunctions map binds each name the AIR side calls to the FREFunction
 * that handles it. Each call to getFunctions builds a fresh instance of every handler.
 */
package air.com.ada.hlxd.android;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

public class WxChatContext extends FREContext {

	public static IWXAPI api;

	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {

		Map<String, FREFunction> map = new HashMap<String, FREFunction>();

		map.put("wxChat_hello_world", new HelloWorldFunction());
		map.put("wxChatInit", new WxChatInit());
		map.put("isWXAppInstalled", new isWXAppInstalledFunction());
		map.put("sendTextContent", new sendTextContentFunction());
		map.put("sendLinkContent", new sendLinkContentFunction());
		// The name openWx is served by RunWxFunction.
		map.put("openWx", new RunWxFunction());
		map.put("sendLinkContentWithBitmapData",
				new sendLinkContentWithBitmapDataFunction());

		return map;
	}

}
