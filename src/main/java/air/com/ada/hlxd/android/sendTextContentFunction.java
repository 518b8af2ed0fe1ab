/*
 * Native function that sends plain text. It reads an app id, the text, a boolean and a scene
 * number, and wraps the text in a text media message whose description is the same text. It sends
 * the message through a fresh IWXAPI and returns the sendReq boolean as an FREObject. Each
 * argument is read in its own try block. A read failure sends an argumentError status event and
 * the call carries on.
 */
package air.com.ada.hlxd.android;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

public class sendTextContentFunction implements FREFunction {
	private static String TAG = "WxChat_SendTextContent";
	private static com.adobe.fre.FREContext _context;
	
	public static IWXAPI api;

	public String  appId;
	public Boolean bText;
	public String  text;
	public int		scene;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		FREObject result = null;
		
		Log.d(TAG,"SendTextContent");		

		_context = context;
		
		// Argument order is appId, text, a boolean and scene. The boolean and the text share the
		// argumentError1 event, and scene reports argumentError2, so the suffix does not always
		// match the argument index.
		try {
			appId 		= args[0].getAsString();
		} catch (Exception e) { _context.dispatchStatusEventAsync( TAG, "argumentError0" ); }   

		try {
			text 		= args[1].getAsString();
		} catch (Exception e) { _context.dispatchStatusEventAsync( TAG, "argumentError1" ); }
		
		try {
			bText 	= args[2].getAsBool();
		} catch (Exception e) { _context.dispatchStatusEventAsync( TAG, "argumentError1" ); }

		try {
			scene = args[3].getAsInt();	
		} catch (Exception e) { _context.dispatchStatusEventAsync( TAG, "argumentError2" ); }
		
		Log.d(TAG,"SendTextContent:"+appId);
		
		Log.d(TAG,"SendTextContent:"+text);
		
		Log.d(TAG,"SendTextContent:"+scene);
		
		// A new IWXAPI is built per call and stored in the static api field, which is shared by
		// all instances.
		api = WXAPIFactory.createWXAPI(_context.getActivity(), appId, true);
		
        WXTextObject textObj = new WXTextObject();
        textObj.text =text;
        
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;
        
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;     
        
        
        int scenereq		;  
        
        
        // Scene values are inverted: 0 becomes request scene 1, and any other value becomes 0. For
        // example, 1 becomes 0.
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
	 * Forms the transaction id as the type followed by the current millisecond count, for example
	 * "text" plus those digits. A null type gives only the digits.
	 */
	private String buildTransaction(String type ) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
