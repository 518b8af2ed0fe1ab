/*
 * Entry point for WeChat SDK callbacks. Both onCreate and onNewIntent give the intent to an IWXAPI
 * built from Constants.APP_ID, which replies through onReq or onResp. onResp reports the response
 * code as text in a "WxChatonResqEvent" via the shared static Constants.context, when one is set,
 * and then closes the activity. Request types 3 and 4 simply close it.
 */
package air.com.ada.hlxd.android.wxapi;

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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	private  static  String  TAG="air.com.ada.hlxd.android.wxapi.WXEntryActivity";
	
    /**
     * Built in onCreate and used again in onNewIntent, so it is set before any new intent arrives.
     */
    private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i(TAG,"onCreate");
		super.onCreate(savedInstanceState);
		Log.i(TAG,"onCreate1");
		api = WXAPIFactory.createWXAPI(this,Constants.APP_ID, false);
		Log.i(TAG,"onCreate2");
		
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.i(TAG,"onReq");
		
		// Only types 3 and 4 call finish; the default case leaves the activity open.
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
		Log.i(TAG,"onResp");
		// Codes that are not listed below leave this at -1, so the event then carries "-1".
		int result = -1;
		
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = resp.errCode;
			Log.i(TAG,"BaseResp.ErrCode.ERR_OK");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = resp.errCode;
			Log.i(TAG,"BaseResp.ErrCode.ERR_USER_CANCEL");
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = resp.errCode;
			Log.i(TAG,"BaseResp.ErrCode.ERR_AUTH_DENIED");
			break;
		case BaseResp.ErrCode.ERR_SENT_FAILED:
			result = resp.errCode;
			Log.i(TAG,"BaseResp.ErrCode.ERR_SENT_FAILED");
			break;
		case BaseResp.ErrCode.ERR_UNSUPPORT:
			result = resp.errCode;
			Log.i(TAG,"BaseResp.ErrCode.ERR_UNSUPPORT");
			break;
		case BaseResp.ErrCode.ERR_COMM:
			result = resp.errCode;
			Log.i(TAG,"BaseResp.ErrCode.ERR_COMM");
			break;
		}
		
    	Log.i(TAG,"onResp"+result);
    	String rst = String.valueOf(result);
    	Log.i(TAG,"rst:"+rst);
    	// A null context means the result is only logged, though finish still runs afterwards.
    	if (Constants.context != null)
    		Constants.context.dispatchStatusEventAsync("WxChatonResqEvent",rst);
		
        finish();
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.i(TAG,"onNewIntent");
		
		// setIntent updates what getIntent returns before the SDK handles the new intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}
	
	private void goToGetMsg() {
		Log.i(TAG,"goToGetMsg");
		finish();
	}
	
	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
		Log.i(TAG,"goToShowMsg");
		finish();
	}
}
