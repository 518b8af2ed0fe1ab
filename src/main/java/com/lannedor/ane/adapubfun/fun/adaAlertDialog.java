/*
 * Shows a modal alert whose title and message come from the first two ActionScript arguments, with
 * one confirm button that only dismisses it.
 */
package com.lannedor.ane.adapubfun.fun;

import android.app.AlertDialog;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class adaAlertDialog implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";
	
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		// Any failure, such as fewer than two arguments, is logged and the call still returns
		// null.
		try{
			String title = arg1[0].getAsString();
			String message = arg1[1].getAsString();

			// The dialog is built on the AIR host activity, so it appears over the running app.
			AlertDialog.Builder my_ADialog = new AlertDialog.Builder(context.getActivity());
			my_ADialog.setTitle(title);
			my_ADialog.setMessage(message);
			//添加确定按钮，该按钮没有添加事件，需要的请自行添加
			my_ADialog.setPositiveButton("确定", null);
			my_ADialog.show();
			
	     } catch (Exception e) {
	    	Log.i(ERRORTAG, e.getMessage());
	     }

		return null;
	}
		
}
