/*
 * Receives intents that WeChat sends back to the app and passes them to the WeChat SDK, which
 * calls onReq for an incoming request or onResp for the result of an earlier call. onCreate and
 * onNewIntent both give the current intent to the same IWXAPI instance, so the api field must be
 * set in onCreate before any later intent arrives. onResp turns the error code into a string,
 * forwards it through Constants.context as a "WxChatonResqEvent" status event, and then closes the
 * activity.
 */
package air.com.ada.hlxd.android.am.wxapi;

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

	private  static  String  TAG="air.com.ada.hlxd.android.wxapi.WXEntryActivity";

    /**
     * Created once in onCreate and reused by onNewIntent, which runs only on an instance that
     * already exists.
     */
    private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i(TAG,"onCreate");
		super.onCreate(savedInstanceState);

		Log.i(TAG,"onCreate1");

        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
		Log.i(TAG,"onCreate2");

        // Decodes the intent that launched the activity and calls back onReq or onResp on this
        // object.
        api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.i(TAG,"onReq");

		// 3: get message from WeChat, 4: show message from WeChat
		switch (req.getType()) {
			// Only these two types close the activity; any other request type leaves it open.
			case 3:
				goToGetMsg();
				break;
			case 4:
				goToShowMsg((ShowMessageFromWX.Req) req);
				break;
			default:
				break;
		}

	}

	@Override
	public void onResp(BaseResp resp) {

		Log.i(TAG,"onResp");
		int result = 0;

		// The six named codes pass through unchanged and any other value becomes ERR_COMM, so
		// result always holds one of those six.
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
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = BaseResp.ErrCode.ERR_AUTH_DENIED;
			Log.i(TAG,"BaseResp.ErrCode.ERR_AUTH_DENIED");
			break;
		case BaseResp.ErrCode.ERR_SENT_FAILED:
			result = BaseResp.ErrCode.ERR_SENT_FAILED;
			Log.i(TAG,"BaseResp.ErrCode.ERR_SENT_FAILED");
			break;
		case BaseResp.ErrCode.ERR_UNSUPPORT:
			result = BaseResp.ErrCode.ERR_UNSUPPORT;
			Log.i(TAG,"BaseResp.ErrCode.ERR_UNSUPPORT");
			break;
		default:
			result = BaseResp.ErrCode.ERR_COMM;
			break;
		}

		Log.i(TAG, "onResp" + result);

		String rst = String.valueOf(result);
		Log.i(TAG, "rst:" + rst);

		// With no context set, the result is only logged, but the activity still finishes.
		if (Constants.context != null)
			Constants.context.dispatchStatusEventAsync("WxChatonResqEvent", rst);

		finish();
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.i(TAG,"onNewIntent");
		// setIntent makes later getIntent calls return this newer intent instead of the one that
		// first started the activity.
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
