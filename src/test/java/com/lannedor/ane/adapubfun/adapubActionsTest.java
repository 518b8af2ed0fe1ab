/*
 * Calls each action function of the adapub extension and checks the Android side effect it leaves:
 * a started intent, a moved task, a requested orientation or a shown dialog. Launches are read
 * from the shadow activity's queue of started intents. The store tests install packages into
 * Robolectric's package manager to switch between a named store and the default handler.
 */
package com.lannedor.ane.adapubfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.adobe.fre.FRETestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class adapubActionsTest {

	/**
	 * JUnit makes a new test instance for each method, so every test gets its own host, activity
	 * and queue of started intents.
	 */
	private final FRETestHost host = new FRETestHost(new adapubExtension());

	private Intent started() {
		// Returns null once no launch is left, which the last test relies on.
		return shadowOf(host.activity).getNextStartedActivity();
	}

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(host.activity.getPackageManager()).installPackage(info);
	}

	@Test
	public void moveToBackMovesTheTask() throws Exception {
		assertTrue(host.call("adaMoveToBack").getAsBool());
		assertTrue(shadowOf(host.activity).isTaskMovedToBack());
	}

	@Test
	public void showGameStartsTheAppEntry() throws Exception {
		assertNull(host.call("adaShowGame"));
		Intent intent = started();
		// The launch target is the app's own package plus .AppEntry, with exactly the NEW_TASK
		// flag and no other.
		assertEquals(host.activity.getPackageName() + ".AppEntry", intent.getComponent().getClassName());
		assertEquals(Intent.ACTION_MAIN, intent.getAction());
		assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
	}

	@Test
	public void loadFileReturnsTheTextAndNothingWithoutAPath() throws Exception {
		File file = File.createTempFile("load", ".txt");
		// The text includes a newline and a non-ASCII character written as UTF-8, so the read must
		// keep both intact.
		Files.write(file.toPath(), "line one\nzwei: ü\n".getBytes(StandardCharsets.UTF_8));
		assertEquals("line one\nzwei: ü\n", host.call("adaLoadFile", file.getPath()).getAsString());
		// Called with no argument, the function is expected to return null rather than throw.
		assertNull(host.call("adaLoadFile"));
	}

	@Test
	public void setSceenModeSetsTheOrientation() throws Exception {
		host.call("adaSetSceenMode", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.activity.getRequestedOrientation());
	}

	@Test
	public void installAndUninstallHandTheSystemTheApkOrPackage() throws Exception {
		host.call("installApk", "/sdcard/game.apk");
		Intent install = started();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(new File("/sdcard/game.apk")), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, install.getFlags());

		host.call("unInstallApk", "com.foo.game");
		Intent uninstall = started();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals(Uri.parse("package:com.foo.game"), uninstall.getData());
	}

	@Test
	public void sendAppOffersThisAppsApkInAChooser() throws Exception {
		host.call("sendApp", "Share the game");
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share the game", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared stream is this app's own APK, located through publicSourceDir.
		assertEquals(Uri.fromFile(new File(host.activity.getApplicationInfo().publicSourceDir)),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void alertDialogShowsTitleAndMessage() throws Exception {
		host.call("showAlertDialog", "Notice", "Saved");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Notice", shadowOf(dialog).getTitle());
		assertEquals("Saved", shadowOf(dialog).getMessage());
	}

	@Test
	public void gotoGooglePlayUsesThePlayStoreOnlyWhenInstalled() throws Exception {
		host.call("gotoGooglePlay", "https://play.test/app");
		Intent browser = started();
		assertEquals(Uri.parse("https://play.test/app"), browser.getData());
		// Without the Play Store package, the link opens with no component, so the system chooses
		// the handler. After that package is installed, AssetBrowserActivity is named directly.
		assertNull(browser.getComponent());

		install("com.android.vending");
		host.call("gotoGooglePlay", "https://play.test/app");
		assertEquals("com.android.vending.AssetBrowserActivity", started().getComponent().getClassName());
	}

	@Test
	public void gotoShopOpensThisAppsPageInTheNamedStoreOrTheDefault() throws Exception {
		Uri page = Uri.parse("market://details?id=" + host.activity.getPackageName());
		host.call("gotoShop", "com.store.app");
		Intent fallback = started();
		assertEquals(page, fallback.getData());
		assertNull(fallback.getPackage());
		// When the named store is not installed, the default handler gets the same page with no
		// package and the flags NO_HISTORY plus CLEAR_WHEN_TASK_RESET. Once the store is
		// installed, it is targeted with only NEW_TASK.
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET, fallback.getFlags());

		install("com.store.app");
		host.call("gotoShop", "com.store.app");
		Intent store = started();
		assertEquals(page, store.getData());
		assertEquals("com.store.app", store.getPackage());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.getFlags());
	}

	@Test
	public void storeLinksThatNothingOpensFallBackOrEndQuietly() throws Exception {
		// checkActivities makes starting an unresolvable intent throw instead of being recorded.
		shadowOf(host.activity.getApplication()).checkActivities(true);
		install("com.store.app");
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + host.activity.getPackageName()));
		// Only the plain market intent resolves, so the launch aimed at com.store.app fails and
		// the untargeted fallback is expected.
		shadowOf(host.activity.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
		host.call("gotoShop", "com.store.app");
		assertNull(started().getPackage());

		install("com.android.vending");
		// The Play Store package is present but nothing resolves its activity, so the function
		// returns null and no launch is recorded.
		assertNull(host.call("gotoGooglePlay", "https://play.test/app"));
		assertNull(started());
	}
}
