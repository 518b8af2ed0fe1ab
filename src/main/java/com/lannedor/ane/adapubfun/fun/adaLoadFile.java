package com.lannedor.ane.adapubfun.fun;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Returns the text of the file at the path in argument 0.
 */
public class adaLoadFile implements FREFunction {

	public FREContext context;
	public String ERRORTAG = "little-error";
	public String TAG = "little";

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		this.context = arg0;
		FREObject rst = null;
		try {
			String path = arg1[0].getAsString();
			Log.i(TAG, "adaLoadFile " + path);
			rst = FREObject.newObject(readFile(path));
		} catch (Exception e) {
			Log.i(ERRORTAG, String.valueOf(e.getMessage()));
		}
		return rst;
	}

	/** Reads to the end, so files whose size the system reports as 0 (as under /proc) read whole. */
	public static String readFile(String path) throws IOException {
		StringBuilder text = new StringBuilder();
		// Always decoded as UTF-8; try-with-resources closes the stream even when reading fails.
		try (Reader reader = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
			char[] buffer = new char[4096];
			// 4096-char chunks: a 10000-char file reads as 4096, 4096 and 1808.
			for (int n; (n = reader.read(buffer)) != -1;) {
				text.append(buffer, 0, n);
			}
		}
		return text.toString();
	}
}
