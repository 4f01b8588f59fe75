package com.wellebex.winner.broadcastReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's receiver, as the manifest registers it: a tapped push notification opens the app
 * from the splash screen with the message kept for the message page, and the device's boot starts
 * the message service.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseBroadcastReceiverTest {

	@Test
	public void tappedMessageWithNoPageOpenStartsFromSplashAndKeepsTheMessageOnce() {
		Application app = RuntimeEnvironment.getApplication();
		ActivityStack.getInstance().clear();
		Intent tapped = new Intent("com.wellebex.winner.message.view");
		tapped.putExtra("ACCESS", "PUSH");
		tapped.putExtra("msg_id", 42);

		app.sendBroadcast(tapped);
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(BaseBroadcastReceiver.hasPendingExtras());
		assertEquals(42, BaseBroadcastReceiver.takePendingExtras().getInt("msg_id"));
		assertFalse(BaseBroadcastReceiver.hasPendingExtras());
		assertNull(BaseBroadcastReceiver.takePendingExtras());
	}

	@Test
	public void bootStartsTheMessageServiceOfTheSettings() {
		Application app = RuntimeEnvironment.getApplication();

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();

		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(StringUtils.getMessageServiceClass().getName(), service.getComponent().getClassName());
	}
}
