/*
 * Checks the adapub functions that report device state, each reading a value the test first plants
 * in a Robolectric shadow: connectivity, memory, storage, settings or telephony. Several results
 * come back as JSON text, which the json helper parses before fields are compared. The
 * network-change test also checks that a receiver registered by one call turns later connectivity
 * broadcasts into status events.
 */
package com.lannedor.ane.adapubfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETestHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class adapubDeviceInfoTest {

	private final FRETestHost host = new FRETestHost(new adapubExtension());

	private void setConnected(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// newInstance takes the detailed state, network type, subtype, availability and connected
		// flag. Both the state and the last flag follow connected, and availability is always
		// true.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected));
	}

	private JSONObject json(String key) throws Exception {
		// Fails with a JSONException if the result is not a JSON object.
		return new JSONObject(host.call(key).getAsString());
	}

	@Test
	public void contextMapsEveryKeyToAFunction() {
		Map<String, FREFunction> functions = host.context.getFunctions();
		assertEquals(new HashSet<>(Arrays.asList("adaMoveToBack", "adaShowGame", "adaLoadFile", "adaShowNotification",
				"adaClearNotification", "adaAlarmNotify", "adaClearAlarmNotify", "adaCheckNetWork", "adaGetCpuInfo",
				"adaGetSystemMemory", "adaGetSDCardInfo", "adaSetSceenMode", "showAlertDialog", "adaNetworkChangeInit",
				"installApk", "unInstallApk", "getAndroidAddress", "gotoGooglePlay", "getAndroidID", "getApkInfo", "sendApp",
				"getPhoneStatus", "gotoShop")), functions.keySet());
		// Every listed key must also map to a real function.
		assertFalse(functions.containsValue(null));
	}

	@Test
	public void checkNetWorkAnswersWhetherTheActiveNetworkIsConnected() throws Exception {
		setConnected(true);
		assertTrue(host.call("adaCheckNetWork").getAsBool());
		setConnected(false);
		assertFalse(host.call("adaCheckNetWork").getAsBool());
		// With no active network at all, the check must still answer false rather than fail.
		shadowOf((ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(host.call("adaCheckNetWork").getAsBool());
	}

	@Test
	public void networkChangeInitDispatchesEachChangeAfterTheCall() throws Exception {
		// The call itself returns null, and only changes sent after it produce events.
		assertNull(host.call("adaNetworkChangeInit"));
		for (boolean connected : new boolean[] {false, true}) {
			setConnected(connected);
			host.activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			// Idling the main looper delivers each broadcast while its state is still set, so the
			// events come out as false, then true.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(Arrays.asList("adaNetworkChange false", "adaNetworkChange true"), host.context.getStatusEvents());
	}

	@Test
	public void androidAddressIsTheFirstNonLoopbackIPv4Address() throws Exception {
		List<String> addresses = new ArrayList<>();
		// The expected set comes from the machine's real interfaces. The test therefore accepts
		// any non-loopback IPv4 address from that set, or null when the set is empty.
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress address : Collections.list(ni.getInetAddresses())) {
				if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
					addresses.add(address.getHostAddress());
				}
			}
		}
		FREObject result = host.call("getAndroidAddress");
		if (addresses.isEmpty()) {
			assertNull(result);
		} else {
			assertTrue(addresses.contains(result.getAsString()));
		}
	}

	@Test
	public void androidIdAndCpuInfoComeFromTheDevice() throws Exception {
		Settings.Secure.putString(host.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("9774d56d682e549c", host.call("getAndroidID").getAsString());
		// The CPU text is only required to contain the word processor.
		assertTrue(host.call("adaGetCpuInfo").getAsString().contains("processor"));
	}

	@Test
	public void systemMemoryReportsTheMemoryInfo() throws Exception {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// Long shifts keep the values exact. 1500L << 20 is 1,572,864,000 bytes, while 4000 << 20
		// in int arithmetic would be 4,194,304,000, past the int maximum of 2,147,483,647.
		info.availMem = 1500L << 20;
		info.totalMem = 4000L << 20;
		info.threshold = 200L << 20;
		info.lowMemory = true;
		shadowOf((ActivityManager) host.activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
		JSONObject memory = json("adaGetSystemMemory");
		assertEquals(1500L << 20, memory.getLong("availMem"));
		assertEquals(4000L << 20, memory.getLong("totalMem"));
		assertEquals(200L << 20, memory.getLong("threshold"));
		assertTrue(memory.getBoolean("lowMemory"));
	}

	@Test
	public void sdCardInfoReportsStateAndBytes() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The storage is registered as 1000 blocks, 300 free and 250 available. The available
		// field must use the 250, not the free count.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 300, 250);
		JSONObject card = json("adaGetSDCardInfo");
		assertEquals(Environment.MEDIA_MOUNTED, card.getString("state"));
		assertEquals(1000L * ShadowStatFs.BLOCK_SIZE, card.getLong("total"));
		assertEquals(250L * ShadowStatFs.BLOCK_SIZE, card.getLong("available"));
	}

	@Test
	public void apkInfoDescribesThisApp() throws Exception {
		JSONObject apk = json("getApkInfo");
		String publicSourceDir = host.activity.getApplicationInfo().publicSourceDir;
		assertEquals(host.activity.getPackageName(), apk.getString("packageName"));
		assertEquals(publicSourceDir, apk.getString("publicSourceDir"));
		// size is expected to match the APK file's length on disk.
		assertEquals(new File(publicSourceDir).length(), apk.getLong("size"));
	}

	@Test
	public void phoneStatusReportsTheTelephonyFieldsThatAreSet() throws Exception {
		TelephonyManager tm = (TelephonyManager) host.activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("356938035643809");
		shadowOf(tm).setNetworkOperatorName("Carrier");
		JSONObject phone = json("getPhoneStatus");
		assertEquals("356938035643809", phone.getString("DeviceId(IMEI)"));
		assertEquals("Carrier", phone.getString("NetworkOperatorName"));
		// A telephony field left unset must be left out of the object, not written as an empty or
		// null value.
		assertFalse(phone.has("Line1Number"));
	}
}
