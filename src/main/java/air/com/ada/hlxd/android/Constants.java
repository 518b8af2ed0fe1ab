/*
 * Static slots, filled by WxChatInit, holding the app id and extension context.
 */
package air.com.ada.hlxd.android;

import com.adobe.fre.FREContext;

public class Constants {   		 
	
	public static String APP_ID;

	public static com.adobe.fre.FREContext context;
}
