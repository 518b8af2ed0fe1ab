/*
 * Activity that the WeChat SDK starts to deliver requests and responses. onCreate creates an
 * IWXAPI from Constants.APP_ID and feeds it the starting intent, and onNewIntent repeats this for
 * intents that reach an existing instance. Either path makes the SDK call onReq or onResp here.
 * onResp clamps the error code to a known value, posts it as a status event when Constants.context
 * is set, and closes the activity. Request types 3 and 4 only log and close; other request types
 * leave the activity open.
 */
package air.com.ada.hlxd.android.mumayi.wxapi;

import air.com.ada.hlxd.android.Constants;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.ShowMessageFromWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity  extends Activity implements IWXAPIEventHandler {
	
	private  static String TAG = "air.com.ada.hlxd.android.wxapi.WXEntryActivity";
	
    /**
     * Assigned once in onCreate; onNewIntent depends on that assignment having already happened.
     */
    private IWXAPI api;
    
    public void onCreate(Bundle savedInstanceState) {
    	Log.i(TAG,"onCreate");
		super.onCreate(savedInstanceState);
		Log.i(TAG,"onCreate1");
		
    	api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        
    	Log.i(TAG,"onCreate2");
        // Lets the SDK decode the launch intent and invoke this handler's onReq or onResp.
        api.handleIntent(getIntent(), this);
    }

	@Override
	public void onReq(BaseReq req) {
		Log.i(TAG,"onReq");
		switch (req.getType()) {
		case 3: // get message from WeChat
			goToGetMsg();		
			break;
		case 4: // show message from WeChat
			goToShowMsg((ShowMessageFromWX.Req) req);
			break;
		// Unrecognised request types are dropped without calling finish, so the activity stays up.
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.i(TAG,"onResp");
		
		/*
		 *   BaseResp.ErrCode.ERR_OK -> 0
			 BaseResp.ErrCode.ERR_COMM -> -1
			 BaseResp.ErrCode.ERR_USER_CANCEL -> -2
			 BaseResp.ErrCode.ERR_SENT_FAILED -> -3
			 BaseResp.ErrCode.ERR_AUTH_DENIED -> -4
			 BaseResp.ErrCode.ERR_UNSUPPORT -> -5
		 */
		int result = 0;
		
		// Each recognised code maps to itself. An unrecognised code such as -6 is replaced by
		// ERR_COMM, so the sent string is "-1".
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				result = BaseResp.ErrCode.ERR_OK;
				Log.i(TAG,"BaseResp.ErrCode.ERR_OK");
				break;
			case BaseResp.ErrCode.ERR_COMM:
				result = BaseResp.ErrCode.ERR_COMM;
				Log.i(TAG,"BaseResp.ErrCode.ERR_COMM");
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				result = BaseResp.ErrCode.ERR_USER_CANCEL;
				Log.i(TAG,"BaseResp.ErrCode.ERR_USER_CANCEL");
				break;
			case BaseResp.ErrCode.ERR_SENT_FAILED:
				result = BaseResp.ErrCode.ERR_SENT_FAILED;
				Log.i(TAG,"BaseResp.ErrCode.ERR_SENT_FAILED");
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				result = BaseResp.ErrCode.ERR_AUTH_DENIED;
				Log.i(TAG,"BaseResp.ErrCode.ERR_AUTH_DENIED");
				break;
			case BaseResp.ErrCode.ERR_UNSUPPORT:
				result = BaseResp.ErrCode.ERR_UNSUPPORT;
				Log.i(TAG,"BaseResp.ErrCode.ERR_UNSUPPORT");
				break;
			default:
				result = BaseResp.ErrCode.ERR_COMM;			
				break;
		}

		Log.i(TAG,"onResp" + result);
        
		String rst = String.valueOf(result);
		Log.i(TAG,"rst:" + rst);
		// The code goes out as a decimal string, for example ERR_USER_CANCEL becomes "-2";
		// without Constants.context (no wxChatInit in this process) it is dropped.
		if (Constants.context != null)
			Constants.context.dispatchStatusEventAsync("WxChatonResqEvent", rst);
		
		// Runs on every response, including when Constants.context is null and nothing was
		// dispatched.
		this.finish();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.i(TAG,"onNewIntent");
		// Without setIntent, getIntent() would keep returning the intent from the first launch.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	private void goToGetMsg() {
		Log.i(TAG,"goToGetMsg");
		// Only logs and closes; no reply is sent to WeChat.
		finish();
	}

	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
		Log.i(TAG,"goToShowMsg");
		finish();
	}
}
