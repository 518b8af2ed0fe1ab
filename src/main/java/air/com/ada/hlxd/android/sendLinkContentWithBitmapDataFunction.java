/*
 * Native function that shares a web page link with a thumbnail taken from an AIR BitmapData rather
 * than a file. It reads six arguments and copies the BitmapData pixels into an Android Bitmap,
 * then scales that Bitmap to an 80x80 thumbnail. It sends the message through a fresh IWXAPI and
 * returns the sendReq boolean. The bm and bitmapData fields carry the image between the copy step,
 * the message step and cleardata. Any failure during the copy sends a bitmapError event, and the
 * link is still sent without a thumbnail.
 */
package air.com.ada.hlxd.android;

import android.graphics.Bitmap;
import android.util.Log;

import java.nio.ByteOrder;
import java.nio.IntBuffer;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class sendLinkContentWithBitmapDataFunction implements FREFunction {
	private static String TAG = "WxChat_sendLinkContentWithBitmapData";
	private static com.adobe.fre.FREContext _context;
	
	public static IWXAPI api;

	public String  appId;
	public String  title;
	public String  webpageUrl;
	public String  description;
	public int		scene		;
	public Bitmap	bm			;
	public FREBitmapData		bitmapData;

	@Override
	public FREObject call( FREContext context, FREObject[] args ) {
		
		FREObject result = null;
		
		Log.d(TAG,"WxChatInit");

		_context = context;

		
		// Argument order is appId, title, webpageUrl, description, BitmapData and scene (an int).
		// The suffix of each error event is the index of the argument that failed.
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
			// A cast rather than a conversion; if args[4] is not BitmapData, bitmapData is null and
			// the block below reports bitmapError.
			bitmapData = (FREBitmapData) args[4];
		} catch (Exception e) { bitmapData = null; _context.dispatchStatusEventAsync( TAG, "argumentError4" ); }
		
		try {
			scene = args[5].getAsInt();	
		} catch (Exception e) { _context.dispatchStatusEventAsync( TAG, "argumentError5" ); }
		
		try {
			// The pixels may only be read between acquire and release; release must come after
			// setPixels.
			bitmapData.acquire();
			
			Bitmap.Config config = Bitmap.Config.ARGB_8888;
				
			// The Android bitmap matches the source dimensions and uses 4 bytes per pixel,
			// matching the 32-bit words read below.
			bm = Bitmap.createBitmap(bitmapData.getWidth(), bitmapData.getHeight(), config);

			// getBits holds 32-bit ARGB words in little-endian order (bytes B, G, R, A), which
			// setPixels takes as colours.
			IntBuffer argb = bitmapData.getBits().order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
			// The array holds every word the buffer offers. setPixels reads width times height of
			// them with a row stride equal to the width, so a 100x50 source needs 5000 words.
			int[] pixels = new int[argb.remaining()];
			argb.get(pixels);
			bm.setPixels(pixels, 0, bitmapData.getWidth(), 0, 0, bitmapData.getWidth(), bitmapData.getHeight());

			bitmapData.release();
		} catch(Exception e){ 
			
			// Recycles any partial bitmap and releases the BitmapData, leaving bm null, so the
			// page goes without a thumbnail.
			cleardata();			
	
			e.printStackTrace();
			
			_context.dispatchStatusEventAsync( TAG, "bitmapError" ); 
			
		} 
		catch(Error e){ 
			
			cleardata();
			
			e.printStackTrace();
			
			_context.dispatchStatusEventAsync( TAG, "bitmapError" ); 		

		}
		
		Log.d(TAG,"appId:"+appId);
		
		Log.d(TAG,"title:"+title);
		
		Log.d(TAG,"webpageUrl:"+webpageUrl);
		
		Log.d(TAG,"description:"+description);
		
		Log.d(TAG,"scene:"+scene);
		
		// The IWXAPI is rebuilt on each call and stored in the static api field, which is shared
		// by all instances.
		api = WXAPIFactory.createWXAPI(_context.getActivity(), appId, true);
		
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        
        if (bm != null) {
            // The thumbnail is fixed at 80x80 whatever the source shape, and bm is recycled once
            // the scaled copy has been made.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bm, 80, 80, true);
            bm.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
            
            Log.d(TAG,"thumbBmp:"+thumbBmp.getWidth()+":"+thumbBmp.getHeight());
        }
        
        Log.d(TAG,"msg.thumbData:"+msg.thumbData);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;     
        
        
        int scenereq		;  
        
        
        // Scene values are inverted: an argument of 0 sends request scene 1, and any other value
        // sends 0.
        if( scene == 0) 
        	scenereq = 1;
        else
        	scenereq = 0;
        
        Log.d(TAG,"scenereq:"+scenereq);
        
        req.scene = scenereq;

        boolean rst = api.sendReq(req);
		
		Log.d(TAG,"rst:"+rst);		
		
		try {
			
			result = FREObject.newObject( rst );	
			
		} catch (Exception e) {

		}


		return result;
	}
	
	
    /**
     * Appends the current millisecond count to the type to form the transaction id. A null type
     * yields only the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    
    /**
     * Frees whatever the pixel copy left behind. Each step has its own try block, so a failure
     * while recycling bm does not prevent the BitmapData from being released. Both fields end as
     * null, so the later null check on bm skips the thumbnail.
     */
    public void cleardata(){
    	
		if(bm != null){ 
			try {
				bm.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			catch(Error e){ 	
				e.printStackTrace();		
	
			}	
		}

		if(bitmapData != null){ 
			try {
				bitmapData.release();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			catch(Error e){ 	
				e.printStackTrace();		

			}	
		}
		
		bm = null;
		bitmapData = null;
    }

}
