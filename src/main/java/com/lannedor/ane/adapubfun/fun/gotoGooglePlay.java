/*
 * Opens a URL passed from ActionScript. When the Play Store package com.android.vending can be
 * found, the URL is steered to a named activity of that package. Otherwise, or when that path
 * throws, the URL goes to any app that can view it. The call returns null.
 */
package com.lannedor.ane.adapubfun.fun;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class gotoGooglePlay implements FREFunction {
	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";
	
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
        Log.i(TAG, "gotoGooglePlay");
		this.context = arg0;
		String url = "";
		try{
			// A failed read only logs the error and leaves url at its default, so the code below
			// still runs.
			url = arg1[0].getAsString();
	     } catch (Exception e) {
	    	Log.i(ERRORTAG, e.getMessage());
	     }	     
		try{
			PackageInfo packageInfo =this.context.getActivity().getPackageManager().getPackageInfo("com.android.vending", 0); 
	        
			if(packageInfo == null){  
				Log.i(TAG, "\u03b4\ufffd\ufffd\u05f0");
	        	Uri uri = Uri.parse(url);
	        	// This launch sets no task flag and relies on being started from the host
	        	// activity.
	        	this.context.getActivity().startActivity(new Intent(Intent.ACTION_VIEW,uri));  
	        }else{  
	        	Log.i(TAG, "\ufffd\u0470\ufffd\u05f0");
	        	Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
				// The intent names the store activity explicitly. If that class cannot be started,
				// the exception lands in the catch below, which retries the URL with a plain view
				// intent.
				browserIntent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
				browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.context.getActivity().startActivity(browserIntent);
	        }  
			
		}catch (Exception e) {
        	Log.i(TAG, "\u03b4\ufffd\ufffd\u05f0");
        	// Any exception from the lookup or launch above ends up here, and the same URL is
        	// opened with an unnamed view intent.
        	Uri uri = Uri.parse(url);
        	// With no handler for the URL either, nothing opens.
        	try {
        		this.context.getActivity().startActivity(new Intent(Intent.ACTION_VIEW,uri));			
        	} catch (ActivityNotFoundException e2) {
        	}
		}
		Log.i(TAG,url);
		Log.i(TAG, "gotoGooglePlay111");
		return null;
	}
}
