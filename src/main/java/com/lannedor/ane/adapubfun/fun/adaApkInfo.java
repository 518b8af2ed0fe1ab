/*
 * Reports where this app's package file and data directory live and how large the package file is.
 * The result goes back to ActionScript as a JSON string assembled by hand, with the keys
 * packageName, size, sizeStr, sourceDir, dataDir and publicSourceDir.
 */
package com.lannedor.ane.adapubfun.fun;

import android.content.pm.ApplicationInfo;
import android.text.format.Formatter;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import java.io.File;

public class adaApkInfo implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "air.com.adaApkInfo";
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
        Log.i(TAG, "adaApkInfo");
        
        FREObject rst = null;
        
        String packageName = this.context.getActivity().getPackageName();
        ApplicationInfo applicationInfo = this.context.getActivity().getApplicationInfo();

        String sourceDir = applicationInfo.sourceDir; //当前应用apk的完整路径
        String dataDir = applicationInfo.dataDir; //应用数据目录
        String publicSourceDir = applicationInfo.publicSourceDir; //表示当前应用apk的公开路径
        
        
        File file = new File(publicSourceDir);
        // size is the byte length of the package file at publicSourceDir. formatFileSize turns it
        // into short readable text with a unit for sizeStr.
        int size = (int) file.length();
        String sizeStr = Formatter.formatFileSize(this.context.getActivity(), size);
        
		// size is written inside quotes, so the reader gets it as a string such as "12345" rather
		// than a number.
		String rstJs = "{\"packageName\":\""+packageName+"\",\"size\":\""+size+"\",\"sizeStr\":\""+sizeStr+"\",\"sourceDir\":\""+sourceDir+"\",\"dataDir\":\""+dataDir+"\",\"publicSourceDir\":\""+publicSourceDir+"\"}";
        
        
        Log.i(TAG, rstJs);
        
		try {
			// newObject must run on the thread the runtime called in on. Otherwise it throws
			// FREWrongThreadException, and null is returned.
			rst = FREObject.newObject(rstJs);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		
		return rst;
	}

}
