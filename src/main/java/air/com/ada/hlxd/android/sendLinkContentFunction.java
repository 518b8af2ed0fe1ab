/*
 * Native function that shares a web page link. It reads six arguments, builds a webpage media
 * message with an optional thumbnail decoded from a file path, and sends it through a freshly
 * built IWXAPI. The result of sendReq is returned as an FREObject boolean. Each argument is read
 * in its own try block, so one bad argument sends its own numbered argumentError event while the
 * rest are still read.
 */
package air.com.ada.hlxd.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class sendLinkContentFunction implements FREFunction {
	private static String TAG = "WxChat_sendLinkContent";
	private static com.adobe.fre.FREContext _context;
	
	public static IWXAPI api;

	public String  appId;
	public String  title;
	public String  webpageUrl;
	public String  description;
	public int		scene;

	public String  imageName;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		FREObject result = null;
		
		Log.d(TAG,"WxChatInit");

		_context = context;

		
		// Argument order is appId, title, webpageUrl, description, imageName (a file path) and
		// scene (an int). The suffix of each error event is the index of the argument that failed.
		try {
			appId 		= args[0].getAsString();
		} catch (Exception e) { _context.dispatchStatusEventAsync( TAG, "argumentError0" ); }   

		try {
			title 		= args[1].getAsString();
		} catch (Exception e) { _context.dispatchStatusEventAsync( TAG, "argumentError1" ); }

		try {
			webpageUrl 	= args[2].getAsString();
		} catch (Exception e) { _context.dispatchStatusEventAsync( TAG, "argumentError2" ); }

		try {
			description = args[3].getAsString();
		} catch (Exception e) { _context.dispatchStatusEventAsync( TAG, "argumentError3" ); }

		try {
			imageName 	= args[4].getAsString();		
		} catch (Exception e) { _context.dispatchStatusEventAsync( TAG, "argumentError4" ); }
		
		try {
			scene = args[5].getAsInt();	
		} catch (Exception e) { _context.dispatchStatusEventAsync( TAG, "argumentError5" ); }
		
		Log.d(TAG,"sendLinkContent:"+appId);
		
		Log.d(TAG,"sendLinkContent:"+title);
		
		Log.d(TAG,"sendLinkContent:"+webpageUrl);
		
		Log.d(TAG,"sendLinkContent:"+description);
		
		Log.d(TAG,"sendLinkContent:"+imageName);
		
		Log.d(TAG,"sendLinkContent:"+scene);
		
		
		// An IWXAPI is created per call and stored in the static api field, which is shared by all
		// instances.
		api = WXAPIFactory.createWXAPI(_context.getActivity(), appId, true);
		
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        
        // decodeFile returns null when the path cannot be decoded; the page then goes without a
        // thumbnail.
        Bitmap thumb =  BitmapFactory.decodeFile(imageName);
        if (thumb != null) {
            // The thumbnail is always scaled to 50x50 regardless of the source aspect ratio. The
            // full-size decode is recycled only after the scaled copy exists.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 50, 50, true);
            thumb.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        }
        
        Log.d(TAG,"sendLinkContent:"+scene);
        
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;     
        
        
        int scenereq		;  
        
        
        // Scene values are inverted: an argument of 0 sends request scene 1, and any other value
        // sends 0. For example, 5 becomes 0.
        if( scene == 0) 
        	scenereq = 1;
        else
        	scenereq = 0;
        
        req.scene = scenereq;

        boolean rst = api.sendReq(req);
		
		Log.d(TAG,"rst:"+rst);		
		
		try {
			
			result = FREObject.newObject(rst);	
			
		} catch (Exception e) {

		}


		return result;
	}
	
	
    /**
     * Builds a transaction id by appending the current millisecond count to the type, for example
     * "webpage" plus those digits. A null type gives only the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
