// Stand-in for the WeChat SDK and the WeChat app (com.tencent.mm.sdk.openapi), which no registry
// serves. Talks to WeChat (package com.tencent.mm) on the device.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean openWXApp();

	boolean sendReq(BaseReq req);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
