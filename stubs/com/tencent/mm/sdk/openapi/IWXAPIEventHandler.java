// Stand-in for the WeChat SDK and the WeChat app (com.tencent.mm.sdk.openapi), which no registry
// serves. Gets what handleIntent read from WeChat's Intent.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
