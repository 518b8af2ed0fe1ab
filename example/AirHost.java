/*
 * Runs one FREExtension inside a Robolectric test as a line-driven harness. main passes the
 * extension's class name through a system property and runs the single test with JUnitCore. run()
 * sets up a fake device: a package installed, a random ANDROID_ID, memory figures from the host's
 * /proc/meminfo, and the host disk's sizes for external storage. It then builds the extension's
 * context on an Activity and treats each stdin line as either a function call or a device event.
 * After every line it drains the main looper, and report prints what is new or changed; the fields
 * keep that state between reports.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

/**
 * Plays the AIR runtime for one extension on a Robolectric device with WeChat installed:
 * AirHost CLASS reads calls from standard input, one a line, fields split by '|'
 * ("sendTextContent|wx1234|Hello|true|0"): true/false become Booleans, whole numbers ints,
 * bitmap:PATH an FREBitmapData of that image, the rest Strings. "@CLASS|resp|CODE" or
 * "@CLASS|req|TYPE" plays WeChat answering: it starts that WXEntryActivity. "@network|true" or
 * "@network|false" plays the device's network changing, "@alarms" the alarms set so far coming due.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {

	/**
	 * args[0] is the fully qualified FREExtension class. It travels as a system property because
	 * JUnitCore creates AirHost itself, and run() reads it back. The exit code is 0 only when the
	 * test passed.
	 */
	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		System.setProperty("airhost.extension", args[0]);
		Result result = new JUnitCore().run(AirHost.class);
		result.getFailures().forEach(f -> System.out.println("host failed: " + f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	private Application app;
	/**
	 * Index into the application's broadcast list up to which entries are already printed or
	 * deliberately skipped; report prints only entries past it.
	 */
	private int broadcastsSeen;
	/**
	 * Text of the last printed notification list; starting as "[]" means an empty list prints
	 * nothing at the first report.
	 */
	private String notifications = "[]";
	private String alarms = "[]";
	/**
	 * The last dialog printed, compared by identity so the same dialog is not printed twice.
	 */
	private AlertDialog dialog;
	/**
	 * Orientation last seen; a difference from it makes report print the new value.
	 */
	private int orientation;

	@Test
	public void run() throws Exception {
		// Drives a plain Activity through its start-up; this is the activity every function
		// reaches through getActivity.
		Activity activity = Robolectric.setupActivity(Activity.class);
		app = RuntimeEnvironment.getApplication();
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = WXAPIFactory.WECHAT_PACKAGE;
		// Registers a package under WXAPIFactory.WECHAT_PACKAGE, so package manager lookups for it
		// succeed.
		shadowOf(app.getPackageManager()).installPackage(wechat);
		// A device has its own ANDROID_ID from its first start; Robolectric's has none.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new Random().nextLong()));
		// This machine's memory (kB in /proc/meminfo) and the disk that the external storage's folder is on.
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// A line such as "MemTotal:   16318412 kB" splits into ["MemTotal", "16318412", "kB"], so
		// kb[1] is the figure; times 1024 it becomes 16710053888 bytes.
		for (String meminfo : Files.readAllLines(Paths.get("/proc/meminfo"))) {
			String[] kb = meminfo.split(":?\\s+");
			if (kb[0].equals("MemTotal")) {
				memory.totalMem = Long.parseLong(kb[1]) * 1024;
			} else if (kb[0].equals("MemAvailable")) {
				memory.availMem = Long.parseLong(kb[1]) * 1024;
			}
		}
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File storage = Environment.getExternalStorageDirectory();
		// registerStats takes block counts, so the host's byte sizes are divided by BLOCK_SIZE and
		// rounded down to whole blocks; free serves as both the free and the available count.
		int free = (int) (storage.getUsableSpace() / ShadowStatFs.BLOCK_SIZE);
		ShadowStatFs.registerStats(storage, (int) (storage.getTotalSpace() / ShadowStatFs.BLOCK_SIZE), free, free);

		// The constructor, initialize, createContext and setActivity run in that order before any
		// function is looked up.
		FREExtension extension = (FREExtension) Class.forName(System.getProperty("airhost.extension"))
				.getDeclaredConstructor().newInstance();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		// Baseline taken after setActivity, so only changes made by later calls get printed.
		orientation = activity.getRequestedOrientation();
		Map<String, FREFunction> functions = context.getFunctions();

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().isEmpty()) {
				continue;
			}
			// The -1 limit keeps trailing empty fields, so "f|a|" passes two arguments, the second
			// an empty String.
			String[] fields = line.split("\\|", -1);
			System.out.println("> " + line);
			if (line.equals("@alarms")) {
				AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
				// Fires a copy of the scheduled list, so changes the firing makes to the schedule
				// don't disturb the iteration.
				new ArrayList<>(shadowOf(am).getScheduledAlarms()).forEach(shadowOf(am)::fireAlarm);
			} else if (fields[0].equals("@network")) {
				// parseBoolean gives true only for "true" in any case; any other text simulates a
				// disconnected network.
				boolean connected = Boolean.parseBoolean(fields[1]);
				shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
						connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected));
				// The broadcast reaches receivers registered for connectivity changes, such as the
				// one adaNetworkChange installs.
				app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
				broadcastsSeen++; // the device's own broadcast, not one the extension asked for
			} else if (line.startsWith("@")) {
				// For "@X|resp|0", X is the entry activity's class name and resp and 0 go to
				// wechatIntent; fewer than three fields, or a non-number third field, throws and
				// ends the run.
				Intent intent = WXAPIFactory.wechatIntent(app, fields[0].substring(1), fields[1], Integer.parseInt(fields[2]));
				Activity entry = Robolectric.buildActivity(Class.forName(fields[0].substring(1)).asSubclass(Activity.class), intent).setup().get();
				System.out.println("finished: " + entry.isFinishing());
			} else if (functions.get(fields[0]) == null) {
				System.out.println("exception: no function " + fields[0]);
			} else {
				FREObject[] args = new FREObject[fields.length - 1];
				for (int i = 1; i < fields.length; i++) {
					args[i - 1] = toObject(fields[i]);
				}
				try {
					System.out.println("result: " + functions.get(fields[0]).call(context, args));
				} catch (Throwable e) {
					System.out.println("exception: " + e);
				}
			}
			// Runs work posted to the main looper, such as async status events and receivers,
			// before report reads the results.
			shadowOf(Looper.getMainLooper()).idle();
			report(context);
		}
		extension.dispose();
	}

	/**
	 * The checks run in order. "true"/"false" become Booleans. At most nine digits with an
	 * optional minus become an int, so parseInt cannot overflow: "1234567890" stays a String. Then
	 * come bitmap paths; everything else, "" and "True" included, becomes a String.
	 */
	private static FREObject toObject(String field) throws Exception {
		if (field.equals("true") || field.equals("false")) {
			return FREObject.newObject(Boolean.parseBoolean(field));
		}
		if (field.matches("-?\\d{1,9}")) {
			return FREObject.newObject(Integer.parseInt(field));
		}
		if (field.startsWith("bitmap:")) {
			Bitmap bitmap = BitmapFactory.decodeFile(field.substring(7));
			int[] argb = new int[bitmap.getWidth() * bitmap.getHeight()];
			bitmap.getPixels(argb, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
			// getPixels gives one ARGB int per pixel, row by row; writing them little-endian
			// stores each pixel as B, G, R, A bytes, e.g. 0xFF102030 becomes 30 20 10 FF.
			ByteBuffer bits = ByteBuffer.allocate(argb.length * 4).order(ByteOrder.LITTLE_ENDIAN);
			bits.asIntBuffer().put(argb);
			return FREBitmapData.newBitmapData(bitmap.getWidth(), bitmap.getHeight(), bits.array());
		}
		return FREObject.newObject(field);
	}

	/** The Intent with its data in full and its extras; a chooser's also with the Intent it wraps. */
	private static String describe(Intent intent) {
		// A chooser carries its target in EXTRA_INTENT; the recursive call prints that wrapped
		// Intent too.
		Intent wrapped = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		return intent + " data=" + intent.getDataString() + " " + describe(intent.getExtras())
				+ (wrapped == null ? "" : " wraps: " + describe(wrapped));
	}

	/** The extras, with an image's bytes shown as its size. */
	private static String describe(Bundle extras) {
		if (extras == null) {
			return "";
		}
		List<String> shown = new ArrayList<>();
		// Keys are sorted, so the output order is the same from run to run.
		for (String key : new TreeSet<>(extras.keySet())) {
			Object value = extras.get(key);
			if (value instanceof byte[]) {
				BitmapFactory.Options size = new BitmapFactory.Options();
				size.inJustDecodeBounds = true;
				// Only the image bounds are decoded, giving the size without building a Bitmap.
				BitmapFactory.decodeByteArray((byte[]) value, 0, ((byte[]) value).length, size);
				value = ((byte[]) value).length + " bytes, " + size.outWidth + "x" + size.outHeight + " image";
			}
			shown.add(key + "=" + value);
		}
		return shown.toString();
	}

	/** Prints what the extension told ActionScript and asked of the device since the last call. */
	private void report(FREContext context) {
		List<String> events = context.getStatusEvents();
		for (String event : events) {
			System.out.println("event: " + event);
		}
		// Clearing after printing means the next report shows only events dispatched since.
		events.clear();
		// getNextStartedActivity removes each Intent it returns, so every started activity is
		// printed once.
		for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null;) {
			System.out.println("activity started: " + describe(started));
		}
		List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
		// The broadcast list only grows; printing resumes at broadcastsSeen and leaves it at the
		// list's size.
		for (; broadcastsSeen < broadcasts.size(); broadcastsSeen++) {
			Intent sent = broadcasts.get(broadcastsSeen);
			System.out.println("broadcast sent: " + sent + " " + describe(sent.getExtras()));
		}
		List<String> posted = new ArrayList<>();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (android.service.notification.StatusBarNotification n : nm.getActiveNotifications()) {
			Notification notification = n.getNotification();
			posted.add(n.getId() + ": " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
					+ " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + " flags=0x"
					+ Integer.toHexString(notification.flags));
		}
		// Printed only when the list's text differs from the last one printed.
		if (!posted.toString().equals(notifications)) {
			notifications = posted.toString();
			System.out.println("notifications: " + notifications);
		}
		List<String> set = new ArrayList<>();
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Trigger times become rounded seconds from now: an alarm set 5 s ahead and read 200 ms
		// later gives 4800 / 1000.0 = 4.8, shown as "in 5s".
		shadowOf(am).getScheduledAlarms().forEach(a -> set.add("in " + Math.round((a.getTriggerAtMs() - System.currentTimeMillis()) / 1000.0)
				+ "s, request " + shadowOf(a.operation).getRequestCode() + ": " + shadowOf(a.operation).getSavedIntent().getExtras()));
		if (!set.toString().equals(alarms)) {
			alarms = set.toString();
			System.out.println("alarms: " + alarms);
		}
		if (context.getActivity().getRequestedOrientation() != orientation) {
			orientation = context.getActivity().getRequestedOrientation();
			System.out.println("orientation: " + orientation);
		}
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		// Only a dialog other than the last printed one is reported.
		if (latest != null && latest != dialog) {
			dialog = latest;
			System.out.println("dialog shown: " + shadowOf(latest).getTitle() + " / " + shadowOf(latest).getMessage());
		}
	}
}
