package com.adobe.fre;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.util.Map;

/** Test helper: plays the AIR runtime for one extension, as the example does. */
public class FRETestHost {

	/**
	 * This activity, already resumed, is the one every context under test gets as its Activity.
	 */
	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	public final FREContext context;

	private final Map<String, FREFunction> functions;

	public FRETestHost(FREExtension extension) {
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(activity);
		functions = context.getFunctions(); // the runtime asks once per context
	}

	/** Calls the function mapped to key; Integer, Boolean and String arguments become FREObjects. */
	public FREObject call(String key, Object... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i];
			// An FREObject such as FREBitmapData passes through unchanged; anything else not
			// Integer or Boolean is cast to String and throws if it is not one.
			objects[i] = arg instanceof FREObject ? (FREObject) arg
					: arg instanceof Integer ? FREObject.newObject((Integer) arg)
					: arg instanceof Boolean ? FREObject.newObject((Boolean) arg)
					: FREObject.newObject((String) arg);
		}
		// A key with no mapped function throws a NullPointerException.
		FREObject result = functions.get(key).call(context, objects);
		// Runs the work posted to the main looper, so broadcasts and handlers have taken effect
		// when call returns.
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}
}
