/*
 * Gathers telephony and build details about the device into one JSON object and returns it to
 * ActionScript as a string. Each TelephonyManager getter is read in turn under a fixed key. The
 * Build model, SDK and release strings are added last. Nothing is returned when building the JSON
 * fails.
 */
package com.lannedor.ane.adapubfun.fun;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import org.json.JSONException;
import org.json.JSONObject;

public class adaGetPhoneStatus implements FREFunction {
	 

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {

		FREObject rst = null;
		
		TelephonyManager tm = (TelephonyManager) arg0.getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);
		JSONObject json = new JSONObject();
		// JSONObject.put with a null value removes that key, so a getter that returns null leaves
		// its key out. A JSONException from any put makes the whole call return null rather than
		// partial data.
		try {
			json.put("DeviceId(IMEI)",tm.getDeviceId());
			json.put("DeviceSoftwareVersion",tm.getDeviceSoftwareVersion());
			json.put("Line1Number", tm.getLine1Number());
			json.put("NetworkCountryIso", tm.getNetworkCountryIso());
			json.put("NetworkOperator", tm.getNetworkOperator());
			json.put("NetworkOperatorName", tm.getNetworkOperatorName());
			// NetworkType, PhoneType and SimState are put as ints, so they appear as JSON numbers
			// rather than strings.
			json.put("NetworkType", tm.getNetworkType());
			json.put("PhoneType", tm.getPhoneType());
			json.put("SimCountryIso", tm.getSimCountryIso());
			json.put("SimOperator", tm.getSimOperator());
			json.put("SimOperatorName", tm.getSimOperatorName());
			json.put("imSerialNumber", tm.getSimSerialNumber());
			json.put("SimState", tm.getSimState());
			json.put("SubscriberId(IMSI)", tm.getSubscriberId());
			json.put("VoiceMailNumber",tm.getVoiceMailNumber());
			json.put("MODEL",Build.MODEL);
			json.put("SDK",Build.VERSION.SDK);
			json.put("RELEASE",Build.VERSION.RELEASE);
		} catch (JSONException e) {
			return rst;
		}
		Log.i("phoneStatus", json.toString());
		
		try {
			// The JSON text becomes an ActionScript string. If this runs off the runtime's calling
			// thread, the exception is printed and null is returned.
			rst = FREObject.newObject(json.toString());
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return rst;
		
		
	
	}

}
