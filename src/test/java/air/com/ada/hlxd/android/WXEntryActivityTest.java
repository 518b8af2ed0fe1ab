/*
 * Runs the same two checks against each store build's entry activity, once per class name built in
 * copies. Before each run the extension is initialised through wxChatInit. startedByWeChat then
 * builds the launch intent with WXAPIFactory.wechatIntent and drives the named activity through
 * its lifecycle. The tests read back whether the activity finished and which status events reached
 * the context.
 */
package air.com.ada.hlxd.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FRETestHost;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collection;

/** Each store build's copy, started by WeChat after wxChatInit. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WXEntryActivityTest {

	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> copies() {
		Object[][] copies = {{""}, {"am."}, {"anzhi."}, {"htc."}, {"huawei."}, {"lenovo."}, {"mumayi."},
				{"nearme.gamecenter."}, {"uc."}, {"wdj."}, {"yyh."}, {"air.com.ada.huluxiongdihuluwa.mi."}};
		for (Object[] copy : copies) {
			String prefix = (String) copy[0];
			// A prefix that starts with air. is already a full package; any other prefix is
			// appended to the base package. For example, "am." gives
			// air.com.ada.hlxd.android.am.wxapi.WXEntryActivity and "" gives
			// air.com.ada.hlxd.android.wxapi.WXEntryActivity.
			copy[0] = (prefix.startsWith("air.") ? prefix : "air.com.ada.hlxd.android." + prefix) + "wxapi.WXEntryActivity";
		}
		return Arrays.asList(copies);
	}

	private final String entryActivity;
	private FRETestHost host;

	public WXEntryActivityTest(String entryActivity) {
		this.entryActivity = entryActivity;
	}

	@Before
	public void setUp() throws Exception {
		host = new FRETestHost(new WxChatExtension());
		host.call("wxChatInit", "wx1234");
	}

	private Activity startedByWeChat(String kind, int value) throws Exception {
		Intent intent = WXAPIFactory.wechatIntent(host.activity, entryActivity, kind, value);
		// Class.forName fails the run if no class has the built name, and asSubclass fails if that
		// class is not an Activity.
		return Robolectric.buildActivity(Class.forName(entryActivity).asSubclass(Activity.class), intent).setup().get();
	}

	@Test
	public void answerIsDispatchedWithItsCodeAndUnknownCodesAsCommonError() throws Exception {
		assertTrue(startedByWeChat("resp", -2).isFinishing());
		// An answer code of -9 is expected to come back as -1 while -2 passes through unchanged,
		// with the events in call order.
		assertTrue(startedByWeChat("resp", -9).isFinishing());
		assertEquals(Arrays.asList("WxChatonResqEvent -2", "WxChatonResqEvent -1"), host.context.getStatusEvents());
	}

	@Test
	public void requestsToGetOrShowAMessageFinishQuietly() throws Exception {
		assertTrue(startedByWeChat("req", 3).isFinishing());
		assertTrue(startedByWeChat("req", 4).isFinishing());
		assertTrue(host.context.getStatusEvents().isEmpty());
	}
}
