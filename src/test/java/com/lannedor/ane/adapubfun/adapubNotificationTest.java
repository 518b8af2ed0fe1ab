/*
 * Checks the notification and alarm functions of the adapub extension against Robolectric's shadow
 * NotificationManager and AlarmManager. Notifications are looked up by the id passed in. The alarm
 * tests find the scheduled alarm, fire it, idle the main looper, and then expect the notification
 * under the same id.
 */
package com.lannedor.ane.adapubfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FRETestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class adapubNotificationTest {

	private final FRETestHost host = new FRETestHost(new adapubExtension());
	private final NotificationManager notifications = (NotificationManager) host.activity.getSystemService(Context.NOTIFICATION_SERVICE);
	private final AlarmManager alarms = (AlarmManager) host.activity.getSystemService(Context.ALARM_SERVICE);

	private Notification posted(int id) {
		return shadowOf(notifications).getNotification(id);
	}

	@Test
	public void showNotificationPostsTitleTextAndTapIntentAndClearRemovesIt() throws Exception {
		// The arguments are ticker, title, text, id, flag mode, an int and a package name. Ids 1
		// and 2 post two separate notifications.
		host.call("adaShowNotification", "New", "Title1", "Text1", 1, "FLAG_NO_CLEAR", 0, "com.x");
		host.call("adaShowNotification", "New", "Title2", "Text2", 2, "AUTO", 0, "com.x");
		assertEquals(2, notifications.getActiveNotifications().length);
		Notification first = posted(1);
		assertEquals("Title1", first.extras.getCharSequence(Notification.EXTRA_TITLE));
		assertEquals("Text1", first.extras.getCharSequence(Notification.EXTRA_TEXT));
		assertEquals("New", first.tickerText);
		// Tapping the first notification is expected to open the app's own .AppEntry activity.
		Intent tap = shadowOf(first.contentIntent).getSavedIntent();
		assertEquals(host.activity.getPackageName() + ".AppEntry", tap.getComponent().getClassName());
		assertEquals("Title2", posted(2).extras.getCharSequence(Notification.EXTRA_TITLE));

		host.call("adaClearNotification", 1);
		assertEquals(1, notifications.getActiveNotifications().length);
		// Clearing id 1 must leave id 2 as the only active notification.
		assertEquals(2, notifications.getActiveNotifications()[0].getId());
	}

	@Test
	public void onlyFlagNoClearKeepsTheNotification() throws Exception {
		host.call("adaShowNotification", "New", "Kept", "Text", 1, "FLAG_NO_CLEAR", 0, "com.x");
		// The mode string must match FLAG_NO_CLEAR exactly. Lower-case no_clear is treated like
		// any other value and gets auto-cancel.
		host.call("adaShowNotification", "New", "Gone", "Text", 2, "no_clear", 0, "com.x");
		int kept = posted(1).flags;
		int gone = posted(2).flags;
		// Masking keeps just the bits under test: the kept notification needs both NO_CLEAR and
		// ONGOING_EVENT and must not have AUTO_CANCEL.
		assertEquals(Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT, kept & (Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT));
		assertEquals(0, kept & Notification.FLAG_AUTO_CANCEL);
		assertEquals(Notification.FLAG_AUTO_CANCEL, gone & (Notification.FLAG_AUTO_CANCEL | Notification.FLAG_NO_CLEAR));
	}

	@Test
	public void alarmNotifyPostsTheNotificationWhenTheAlarmFires() throws Exception {
		long before = System.currentTimeMillis();
		host.call("adaAlarmNotify", 60, "New", "Later", "Wake up", 3, "AUTO", 0, "com.x");
		ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		// The 60 is expected in seconds, so the trigger must land between the call's start plus
		// 60,000 ms and the current time plus 60,000 ms.
		assertTrue(alarm.getTriggerAtMs() >= before + 60000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 60000);
		// The alarm's pending intent uses the notification id, 3, as its request code.
		assertEquals(3, shadowOf(alarm.operation).getRequestCode());
		assertEquals(0, notifications.getActiveNotifications().length);

		shadowOf(alarms).fireAlarm(alarm);
		// Firing sends the alarm's broadcast, and idling the main looper delivers it before the
		// notification is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Later", posted(3).extras.getCharSequence(Notification.EXTRA_TITLE));
		assertEquals("Wake up", posted(3).extras.getCharSequence(Notification.EXTRA_TEXT));
	}

	@Test
	public void clearAlarmNotifyCancelsOnlyThatIdsAlarm() throws Exception {
		host.call("adaAlarmNotify", 60, "New", "A", "a", 3, "AUTO", 0, "com.x");
		host.call("adaAlarmNotify", 90, "New", "B", "b", 4, "AUTO", 0, "com.x");
		host.call("adaClearAlarmNotify", 3);
		List<ScheduledAlarm> left = shadowOf(alarms).getScheduledAlarms();
		assertEquals(1, left.size());
		// Clearing id 3 cancels only the alarm whose request code is 3, leaving the alarm for id
		// 4.
		assertEquals(4, shadowOf(left.get(0).operation).getRequestCode());
	}
}
