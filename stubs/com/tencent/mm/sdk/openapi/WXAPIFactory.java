// Stand-in for the WeChat SDK and the WeChat app (com.tencent.mm.sdk.openapi), which no registry
// serves. Makes the IWXAPI, which hands everything to WeChat's package
// com.tencent.mm by Intent; wechatIntent is WeChat's own part, the Intent it answers an app with.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Builds an IWXAPI that reaches WeChat's package only through a broadcast and activity Intents,
 * and gives WeChat's side a way to make the Intent that answers an app's entry activity.
 */
public class WXAPIFactory {

	public static final String WECHAT_PACKAGE = "com.tencent.mm";
	public static final String ACTION_REGISTER = "com.tencent.mm.sdk.openapi.action.REGISTER_APP";
	public static final String ACTION_SEND_REQ = "com.tencent.mm.sdk.openapi.action.SEND_REQ";
	public static final String EXTRA_APP_ID = "com.tencent.mm.sdk.openapi.appId";
	public static final String EXTRA_SENDER = "com.tencent.mm.sdk.openapi.sender";
	public static final String EXTRA_ERR_CODE = "com.tencent.mm.sdk.openapi.errCode";
	public static final String EXTRA_REQ_TYPE = "com.tencent.mm.sdk.openapi.reqType";

	/**
	 * This stub ignores checkSignature, unlike the WeChat SDK, where true makes the API check the
	 * installed WeChat app's signature.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new WXApi(context, appId);
	}

	/** WeChat's part: it starts an app's entry activity with an answer ("resp", the errCode) or a request ("req", its type). */
	public static Intent wechatIntent(Context context, String entryActivity, String kind, int value) {
		Intent intent = new Intent().setClassName(context, entryActivity).putExtra(EXTRA_SENDER, WECHAT_PACKAGE);
		return intent.putExtra("resp".equals(kind) ? EXTRA_ERR_CODE : EXTRA_REQ_TYPE, value);
	}

	private static class WXApi implements IWXAPI {

		private final Context context;
		private final String appId;

		WXApi(Context context, String appId) {
			this.context = context;
			this.appId = appId;
		}

		@Override
		public boolean isWXAppInstalled() {
			try {
				context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}

		@Override
		public boolean registerApp(String appId) {
			if (!isWXAppInstalled()) {
				return false;
			}
			context.sendBroadcast(new Intent(ACTION_REGISTER).setPackage(WECHAT_PACKAGE).putExtra(EXTRA_APP_ID, appId));
			return true;
		}

		@Override
		public boolean openWXApp() {
			return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		}

		@Override
		public boolean sendReq(BaseReq req) {
			Bundle bundle = new Bundle();
			req.toBundle(bundle);
			return start(new Intent(ACTION_SEND_REQ).putExtra(EXTRA_APP_ID, appId).putExtras(bundle));
		}

		private boolean start(Intent intent) {
			if (!isWXAppInstalled()) {
				return false;
			}
			context.startActivity(intent.setPackage(WECHAT_PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !WECHAT_PACKAGE.equals(intent.getStringExtra(EXTRA_SENDER))) {
				return false;
			}
			if (intent.hasExtra(EXTRA_ERR_CODE)) {
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
				handler.onResp(resp);
				return true;
			}
			final int type = intent.getIntExtra(EXTRA_REQ_TYPE, 0);
			handler.onReq(type == 4 ? new ShowMessageFromWX.Req() : new BaseReq() {
				@Override
				public int getType() {
					return type;
				}
			});
			return true;
		}
	}
}
