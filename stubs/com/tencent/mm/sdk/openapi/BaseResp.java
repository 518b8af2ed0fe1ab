// Stand-in for the WeChat SDK and the WeChat app (com.tencent.mm.sdk.openapi), which no registry
// serves. WeChat's answer to a request.
package com.tencent.mm.sdk.openapi;

public class BaseResp {

	public int errCode;

	public static class ErrCode {
		public static final int ERR_OK = 0;
		public static final int ERR_COMM = -1;
		public static final int ERR_USER_CANCEL = -2;
		public static final int ERR_SENT_FAILED = -3;
		public static final int ERR_AUTH_DENIED = -4;
		public static final int ERR_UNSUPPORT = -5;
	}
}
