package com.lannedor.ane.adapubfun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * Entry point AIR uses; each createContext call returns a new adapubContext whatever the context
 * type string is.
 */
public class adapubExtension implements FREExtension {

	/**
	 * The type string is ignored; every call builds a new context.
	 */
	public FREContext createContext(String arg0) {
		return new adapubContext();
	}

	/**
	 * Nothing to release.
	 */
	public void dispose() {

	}

	/**
	 * Nothing to set up.
	 */
	public void initialize() {

	}
}
