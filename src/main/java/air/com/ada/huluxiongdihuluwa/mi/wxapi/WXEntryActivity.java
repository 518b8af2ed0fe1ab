/*
 * Receives callbacks from the WeChat SDK and passes the result of a WeChat response to the
 * ActionScript side as a status event. onCreate builds the IWXAPI with Constants.APP_ID and gives
 * it the launching intent. onNewIntent does the same when an existing instance is reused. The SDK
 * then calls back onReq or onResp on this activity. onResp and the two handled request types
 * finish the activity, so it stays open only long enough to deliver that callback.
 */
package air.com.ada.huluxiongdihuluwa.mi.wxapi;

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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static String TAG = "air.com.ada.huluxiongdihuluwa.mi.wxapi.WXEntryActivity";
		
	/**
	 * Set in onCreate. onNewIntent relies on it already being set, which holds because onCreate
	 * runs first for any instance.
	 */
	private IWXAPI api;
	
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
    	super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate1");
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        Log.i(TAG, "onCreate2");
        api.handleIntent(getIntent(), this);
    }

	@Override
    protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
		// setIntent keeps getIntent in step with the newest delivery, so later reads see this
		// intent rather than the one that first started the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
        Log.i(TAG, "onReq");
		// Only request types 3 and 4 are handled. Any other type returns without calling finish,
		// so the activity stays open.
		switch (req.getType()) {
		case 3: // get message from WeChat
			goToGetMsg();		
			break;
		case 4: // show message from WeChat
			goToShowMsg((ShowMessageFromWX.Req) req);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
        Log.i(TAG, "onResp");
    	int result = 0;

        
    	Log.i(TAG, "onResp1");
    	// Each of the six known codes maps to itself, and any other code is reported as ERR_COMM.
    	// The listener therefore only ever sees one of those six values.
    	switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = BaseResp.ErrCode.ERR_OK;
			Log.i(TAG, "BaseResp.ErrCode.ERR_OK");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = BaseResp.ErrCode.ERR_USER_CANCEL;
			Log.i(TAG, "BaseResp.ErrCode.ERR_USER_CANCEL");
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = BaseResp.ErrCode.ERR_AUTH_DENIED;
			Log.i(TAG, "BaseResp.ErrCode.ERR_AUTH_DENIED");
			break;
		case BaseResp.ErrCode.ERR_SENT_FAILED:
			result = BaseResp.ErrCode.ERR_SENT_FAILED;
			Log.i(TAG, "BaseResp.ErrCode.ERR_SENT_FAILED");
			break;
		case BaseResp.ErrCode.ERR_UNSUPPORT:
			result = BaseResp.ErrCode.ERR_UNSUPPORT;
			Log.i(TAG, "BaseResp.ErrCode.ERR_UNSUPPORT");
			break;
		case BaseResp.ErrCode.ERR_COMM:
			result = BaseResp.ErrCode.ERR_COMM;
			Log.i(TAG, "BaseResp.ErrCode.ERR_COMM");
			break;
		default:			
			result = BaseResp.ErrCode.ERR_COMM;
			break;
		}
    	
    	Log.i(TAG, "onResp"+result);    	

		// The code is sent as its decimal text, so a code of -2 arrives as the string "-2".
		String rst = String.valueOf(result);
        Log.i(TAG, "rst:"+ rst);  
        // When the extension context is null, the result is dropped but the activity still
        // finishes. The AIR listener must match the event code "WxChatonResqEvent" exactly.
        if (Constants.context != null)
            Constants.context.dispatchStatusEventAsync("WxChatonResqEvent", rst);
        
        finish();
	}

	private void goToGetMsg() {
        Log.i(TAG, "goToGetMsg");
    	
		finish();
	}

	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        Log.i(TAG, "goToShowMsg");
    	
    	finish();
	}

}
