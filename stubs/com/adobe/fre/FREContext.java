// Stand-in for the AIR runtime's Java extension API (com.adobe.fre), which no registry serves.
// The host (the runtime's part) gives a context its Activity and reads the status events that
// the extension dispatched to ActionScript.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class FREContext {

	private Activity activity;

	private final List<String> statusEvents = Collections.synchronizedList(new ArrayList<String>());

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** Queues a StatusEvent for ActionScript; any thread may call it. */
	public void dispatchStatusEventAsync(String code, String level) {
		// This stub only records the event for getStatusEvents; AIR delivers it to ActionScript.
		statusEvents.add(code + " " + level);
	}

	/** The host's part: the Activity the runtime runs in. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/** The host's part: each event dispatched so far, as "code level". */
	public List<String> getStatusEvents() {
		return statusEvents;
	}
}
