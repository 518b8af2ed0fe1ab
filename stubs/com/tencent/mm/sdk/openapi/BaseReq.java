// Stand-in for the WeChat SDK and the WeChat app (com.tencent.mm.sdk.openapi), which no registry
// serves. A request, sent to WeChat or received from it.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public abstract class BaseReq {

	public String transaction;

	public abstract int getType();

	/** What WeChat is handed of this request. */
	public void toBundle(Bundle bundle) {
		bundle.putInt(WXAPIFactory.EXTRA_REQ_TYPE, getType());
		bundle.putString("transaction", transaction);
	}
}
