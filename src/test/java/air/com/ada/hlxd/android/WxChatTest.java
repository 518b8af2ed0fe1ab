/*
 * Exercises each function of the WeChat extension through FRETestHost, with the WeChat package
 * installed in Robolectric's package manager so the installed check passes unless a test removes
 * it. Calls that reach WeChat show up as started activities, and the tests read their extras.
 * Status events dispatched to the context reveal argument and bitmap errors. Two tests cover
 * helpers outside the extension: the version printer and Util.bmpToByteArray.
 */
package air.com.ada.hlxd.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FRETestHost;
import com.adobe.fre.FREFunction;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WxChatTest {

	private FRETestHost host;

	@Before
	public void setUp() {
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = WXAPIFactory.WECHAT_PACKAGE;
		host = new FRETestHost(new WxChatExtension());
		shadowOf(host.activity.getPackageManager()).installPackage(wechat);
	}

	private Intent startedByWeChatCall() {
		// Takes the next started intent from the shadow's queue. When none is left it is null and
		// the package check throws, so each call consumes exactly one launch.
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(WXAPIFactory.WECHAT_PACKAGE, intent.getPackage());
		return intent;
	}

	private static void assertThumbnail(Intent sent, int size, int color) {
		byte[] thumbData = sent.getByteArrayExtra("thumbData");
		Bitmap thumb = BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length);
		assertEquals(size, thumb.getWidth());
		assertEquals(size, thumb.getHeight());
		// Reading the centre pixel checks that the colour survived resizing and the encoded round
		// trip.
		assertEquals(color, thumb.getPixel(size / 2, size / 2));
	}

	@Test
	public void contextMapsEveryKeyToItsFunction() {
		Map<String, FREFunction> functions = host.context.getFunctions();
		assertEquals(new HashSet<>(Arrays.asList("wxChat_hello_world", "wxChatInit", "isWXAppInstalled", "sendTextContent",
				"sendLinkContent", "openWx", "sendLinkContentWithBitmapData")), functions.keySet());
		assertTrue(functions.get("wxChat_hello_world") instanceof HelloWorldFunction);
		assertTrue(functions.get("openWx") instanceof RunWxFunction);
	}

	@Test
	public void helloWorldGreetsAndReportsAnUnreadableArgument() throws Exception {
		assertEquals("Hello World", host.call("wxChat_hello_world", "World").getAsString());
		assertTrue(host.context.getStatusEvents().isEmpty());
		// An int where a String is expected makes getAsString throw in FREObject. The function is
		// expected to report that as an event with code WxChat_HelloWorld and level argumentError.
		host.call("wxChat_hello_world", 7);
		assertEquals(Arrays.asList("WxChat_HelloWorld argumentError"), host.context.getStatusEvents());
	}

	@Test
	public void initRegistersTheAppAndRemembersContextAndId() throws Exception {
		assertTrue(host.call("wxChatInit", "wx1234").getAsBool());
		assertSame(host.context, Constants.context);
		assertEquals("wx1234", Constants.APP_ID);
		// The first broadcast sent from the application is expected to be the registration, aimed
		// at the WeChat package and carrying the app id.
		Intent registered = shadowOf(host.activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals(WXAPIFactory.WECHAT_PACKAGE, registered.getPackage());
		assertEquals("wx1234", registered.getStringExtra(WXAPIFactory.EXTRA_APP_ID));
	}

	@Test
	public void installedCheckAndOpenFollowTheDevice() throws Exception {
		assertTrue(host.call("isWXAppInstalled", "wx1").getAsBool());
		assertTrue(host.call("openWx", "wx1").getAsBool());
		assertEquals(Intent.ACTION_MAIN, startedByWeChatCall().getAction());

		shadowOf(host.activity.getPackageManager()).removePackage(WXAPIFactory.WECHAT_PACKAGE);
		assertFalse(host.call("isWXAppInstalled", "wx1").getAsBool());
		// With the package removed, sending must return false and start nothing, which the null
		// check below confirms.
		assertFalse(host.call("sendTextContent", "wx1", "Hi", true, 0).getAsBool());
		assertNull(shadowOf(host.activity).getNextStartedActivity());
	}

	@Test
	public void sendTextContentHandsWeChatTheTextForScene0AsScene1() throws Exception {
		assertTrue(host.call("sendTextContent", "wx1", "Hello", true, 0).getAsBool());
		Intent sent = startedByWeChatCall();
		assertEquals("wx1", sent.getStringExtra(WXAPIFactory.EXTRA_APP_ID));
		assertEquals("Hello", sent.getStringExtra("text"));
		assertEquals("Hello", sent.getStringExtra("description"));
		// The -1 default tells a missing scene extra apart from a real 0. Scene 0 in is expected
		// as 1 out, and the link test shows 1 becoming 0.
		assertEquals(1, sent.getIntExtra("scene", -1));
		assertTrue(sent.getStringExtra("transaction").startsWith("text"));
	}

	@Test
	public void sendLinkContentHandsWeChatThePageWithA50PixelThumbnail() throws Exception {
		File image = File.createTempFile("thumb", ".png");
		Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(image)) {
			source.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The arguments are app id, title, page URL, description, image path and scene. The 200 by
		// 100 source is expected to arrive as a 50 by 50 thumbnail.
		assertTrue(host.call("sendLinkContent", "wx1", "Title", "http://x.test/p", "Desc", image.getPath(), 1).getAsBool());
		Intent sent = startedByWeChatCall();
		assertEquals("Title", sent.getStringExtra("title"));
		assertEquals("http://x.test/p", sent.getStringExtra("webpageUrl"));
		assertEquals("Desc", sent.getStringExtra("description"));
		assertEquals(0, sent.getIntExtra("scene", -1));
		assertThumbnail(sent, 50, Color.RED);
	}

	/** AIR's pixels: ARGB words, little-endian. */
	private static FREBitmapData bitmapData(int width, int height, int argb) {
		// putInt in little-endian order lays each word out as B, G, R, A, so Color.RED,
		// 0xFFFF0000, becomes the bytes 00 00 FF FF. The buffer holds exactly width * height * 4
		// bytes, which newBitmapData requires.
		ByteBuffer bits = ByteBuffer.allocate(width * height * 4).order(ByteOrder.LITTLE_ENDIAN);
		while (bits.hasRemaining()) {
			bits.putInt(argb);
		}
		return FREBitmapData.newBitmapData(width, height, bits.array());
	}

	@Test
	public void sendLinkContentWithBitmapDataScalesTheBitmapDataTo80Pixels() throws Exception {
		// A 120 by 40 bitmap is expected to arrive as an 80 by 80 thumbnail.
		assertTrue(host.call("sendLinkContentWithBitmapData", "wx1", "T", "http://x.test", "D", bitmapData(120, 40, Color.RED), 0).getAsBool());
		Intent sent = startedByWeChatCall();
		assertEquals("http://x.test", sent.getStringExtra("webpageUrl"));
		assertThumbnail(sent, 80, Color.RED);
	}

	@Test
	public void sendLinkContentWithoutBitmapDataSendsThePageWithNoThumbnail() throws Exception {
		host.call("sendLinkContentWithBitmapData", "wx1", "T", "http://x.test", "D", bitmapData(4, 4, Color.RED), 0);
		// Draining the first call's intent leaves the second call's intent next in the queue.
		startedByWeChatCall();
		assertTrue(host.call("sendLinkContentWithBitmapData", "wx1", "T", "http://x.test", "D", "not bitmap data", 0).getAsBool());
		assertNull(startedByWeChatCall().getByteArrayExtra("thumbData"));
		// Both events are expected across the two calls, in this order. A String where bitmap data
		// belongs must still send the page.
		assertEquals(Arrays.asList("WxChat_sendLinkContentWithBitmapData argumentError4",
				"WxChat_sendLinkContentWithBitmapData bitmapError"), host.context.getStatusEvents());
	}

	@Test
	public void getVersionCodePrintsTheVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			air.com.ada.hlxd.android.uc.GetVersionCode.main(new String[0]);
		} finally {
			// Restoring System.out in finally keeps later tests printing to the console even if
			// main throws.
			System.setOut(out);
		}
		// trim drops any surrounding whitespace, such as a trailing line ending.
		assertEquals("1.0.5", printed.toString().trim());
	}

	@Test
	public void bmpToByteArrayGivesPngAndRecyclesOnlyWhenAsked() {
		Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		byte[] png = Util.bmpToByteArray(bitmap, false);
		// The first four bytes of any PNG are 0x89 followed by P, N and G.
		assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
		assertFalse(bitmap.isRecycled());
		Util.bmpToByteArray(bitmap, true);
		// Passing true recycles the bitmap, so this is the last call made on it.
		assertTrue(bitmap.isRecycled());
	}
}
