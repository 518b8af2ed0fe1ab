/*
 * Implements an extension function whose call ignores its context and arguments and returns null.
 */
package com.lannedor.ane.adapubfun.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class uMengUpdate implements FREFunction {

	private FREContext _context;

	private String TAG = "uMengUpdate";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		return null;
	
	}

}
