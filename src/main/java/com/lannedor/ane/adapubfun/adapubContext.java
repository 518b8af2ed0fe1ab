/*
 * Registers the native functions this extension exposes to ActionScript. getFunctions builds a
 * fresh map from call names to FREFunction objects, and the AIR runtime looks functions up by
 * these keys. A key renamed here must also be renamed wherever ActionScript calls it. dispose
 * releases nothing, since the context keeps no fields of its own.
 */
package com.lannedor.ane.adapubfun;

import com.lannedor.ane.adapubfun.fun.EvaluateFun;
import com.lannedor.ane.adapubfun.fun.InstallApk;
import com.lannedor.ane.adapubfun.fun.NetWorkInfo;
import com.lannedor.ane.adapubfun.fun.UninstallApk;
import com.lannedor.ane.adapubfun.fun.adaAlarmNotify;
import com.lannedor.ane.adapubfun.fun.adaAlertDialog;
import com.lannedor.ane.adapubfun.fun.adaApkInfo;
import com.lannedor.ane.adapubfun.fun.adaCheckNetWork;
import com.lannedor.ane.adapubfun.fun.adaClearAlarmNotify;
import com.lannedor.ane.adapubfun.fun.adaClearNotification;
import com.lannedor.ane.adapubfun.fun.adaGetCpuInfo;
import com.lannedor.ane.adapubfun.fun.adaGetPhoneStatus;
import com.lannedor.ane.adapubfun.fun.adaGetSDCardInfo;
import com.lannedor.ane.adapubfun.fun.adaGetSystemMemory;
import com.lannedor.ane.adapubfun.fun.adaLoadFile;
import com.lannedor.ane.adapubfun.fun.adaMoveToBack;
import com.lannedor.ane.adapubfun.fun.adaNetworkChange;
import com.lannedor.ane.adapubfun.fun.adaNotification;
import com.lannedor.ane.adapubfun.fun.adaSceenMode;
import com.lannedor.ane.adapubfun.fun.adaSendApp;
import com.lannedor.ane.adapubfun.fun.adaShowGame;
import com.lannedor.ane.adapubfun.fun.getAndroidID;
import com.lannedor.ane.adapubfun.fun.gotoGooglePlay;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class adapubContext extends FREContext {

	/**
	 * Left empty because this context holds no state or resources to release when the runtime
	 * disposes it.
	 */
	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction>   getFunctions() {
		
		// A new map and new function objects are made on every call, so no instance is shared
		// between separate calls to getFunctions.
		Map<String, FREFunction> map = new HashMap<String,FREFunction>();
   		
        // ActionScript calls by key, not by class name, and several keys differ from their
        // classes. For example, adaShowNotification runs adaNotification, getAndroidAddress runs
        // NetWorkInfo and gotoShop runs EvaluateFun.
        map.put( "adaMoveToBack", new adaMoveToBack());
        map.put( "adaShowGame", new adaShowGame());
        map.put( "adaLoadFile", new adaLoadFile());
        map.put( "adaShowNotification", new adaNotification());
        map.put( "adaClearNotification", new adaClearNotification());
        map.put( "adaAlarmNotify", new adaAlarmNotify());
        map.put( "adaClearAlarmNotify", new adaClearAlarmNotify());
        map.put( "adaCheckNetWork", new adaCheckNetWork());
        map.put( "adaGetCpuInfo", new adaGetCpuInfo());
        map.put( "adaGetSystemMemory", new adaGetSystemMemory());
        map.put( "adaGetSDCardInfo", new adaGetSDCardInfo());
        // The key is spelled "adaSetSceenMode", and callers must use exactly that spelling.
        map.put("adaSetSceenMode", new adaSceenMode());
        
        //显示提示对话框
        map.put( "showAlertDialog", new adaAlertDialog());
        
        map.put("adaNetworkChangeInit", new adaNetworkChange());
        
        //调用系统安装apk程序
        map.put("installApk", new InstallApk());
        //卸载应用
        map.put("unInstallApk", new UninstallApk());
        //获取网络信息
        map.put("getAndroidAddress", new NetWorkInfo());
        //谷歌商店位置地址传入控制
        map.put("gotoGooglePlay", new gotoGooglePlay());
        //获取设备id
        map.put("getAndroidID", new getAndroidID());
        //获取应用信息
        map.put("getApkInfo", new adaApkInfo());
        // Keys are case-sensitive, and a key put twice would keep only the later function. None of
        // the 23 keys registered here repeats.
        map.put("sendApp", new adaSendApp());
        //获取手机信息
        map.put("getPhoneStatus", new adaGetPhoneStatus());
        //增加商店评分
        map.put("gotoShop", new EvaluateFun());
		
		// The runtime receives this map as the whole set of callable functions for the context.
		return map;
	}

}
