package com.lannedor.ane.adapubfun.fun;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Returns the device's IPv4 address on its first interface that is not loopback, or null.
 */
public class NetWorkInfo implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					// IPv6 addresses are passed over even when they are the only ones, so such a
					// device yields null.
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						Log.i(TAG, "getAndroidAddress " + address.getHostAddress());
						return FREObject.newObject(address.getHostAddress());
					}
				}
			}
		} catch (Exception e) {
			Log.i(ERRORTAG, String.valueOf(e.getMessage()));
		}
		return null;
	}
}
