/*
 * Opens this app's store page so the user can rate it. It prefers the store whose package name
 * ActionScript passes as the first argument. If that package is installed and accepts the market
 * link, the link goes to it. Otherwise the same link is handed to whatever app the system picks
 * for market URIs. The call returns null.
 */
package com.lannedor.ane.adapubfun.fun;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class EvaluateFun implements FREFunction {

	private FREContext fContext;

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
				fContext = arg0;
				String storePackageName = "";
				try {
					// A missing or unreadable argument is ignored, and the name keeps its default
					// value instead of aborting the call.
					storePackageName = arg1[0].getAsString();
				} catch (Exception e) {
				}
				
				
				String myPackageName = fContext.getActivity().getPackageName(); // 获取本应用的包名

				PackageInfo pi = null;
				try {
					pi = fContext.getActivity().getPackageManager().getPackageInfo(storePackageName, 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}

				if (pi != null) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					Uri uri = Uri.parse("market://details?id=" + myPackageName);
					intent.setData(uri);
					intent.setPackage(storePackageName);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// When the store has no activity for the link, the default market below opens it.
					try {
						fContext.getActivity().startActivity(intent);
					} catch (ActivityNotFoundException e) {
						// Clearing pi sends control into the fallback block below, so a failed
						// launch in the chosen store still gets a second try.
						pi = null;
					}
				}
				// pi is null here either because the store package was not found or because its
				// launch failed above.
				if (pi == null) {
					// 用户没有安装相应的应用市场
					// 那么就交给系统默认的应用市场来打开这个评论的连接
					Uri uri = Uri.parse("market://details?id=" + myPackageName);
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					goToMarket.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					// If no app handles market links at all, the exception is swallowed and
					// nothing opens.
					try {
						fContext.getActivity().startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
					}
				}
				return null;
	}

}
