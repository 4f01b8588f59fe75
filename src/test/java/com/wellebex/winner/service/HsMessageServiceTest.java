package com.wellebex.winner.service;

import static org.junit.Assert.assertEquals;
import static com.wellebex.net.client.session.SessionConnectionTest.loopbackServer;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.wellebex.winner.application.base.WinnerApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;

import standin.StandinServer;

/**
 * The push service of the default message centre mode: it subscribes for the user's phone at the
 * server of the settings (the stand-in's message centre); a pushed message becomes notification
 * 1, whose tap is the broadcast BaseBroadcastReceiver takes, and its receipt goes back to the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class HsMessageServiceTest {

	/** The receipt that the stand-in recorded on the message, null before one came. */
	private static String receipt(JSONObject data, JSONObject message) {
		synchronized (data) {
			return message.optString("receipt", null);
		}
	}

	@Test
	public void pushedMessageBecomesANotificationAndIsAcknowledged() throws Exception {
		JSONObject data = StandinServer.load(StandinServer.DATA_FILE);
		JSONObject message = data.getJSONArray("messages").getJSONObject(0);
		ServerSocket server = loopbackServer();
		new StandinServer(data).serveMessageCentre(server);
		WinnerApplication app = WinnerApplication.getInstance();
		app.getConfigManager().setValue("message_center_server", "127.0.0.1:" + server.getLocalPort());
		app.getPreferences().putValue("user_telephone", message.getString("phone"));
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		HsMessageService service = Robolectric.buildService(HsMessageService.class).create().get();
		try {
			// The receipt (status 2) names the message's gate id, where the stand-in records it.
			for (int i = 0; i < 100 && receipt(data, message) == null; i++) {
				Thread.sleep(100);
			}
			assertEquals("receipt sent", "2", receipt(data, message));
			ShadowLooper.idleMainLooper();
			Notification shown = shadowOf(notifications).getNotification(1);
			assertEquals(message.getString("content"), shadowOf(shown).getContentText().toString());
			// The tap is the broadcast that BaseBroadcastReceiver takes.
			assertEquals("com.wellebex.winner.message.view", shadowOf(shown.contentIntent).getSavedIntent().getAction());
			assertEquals(message.getInt("id"), shadowOf(shown.contentIntent).getSavedIntent().getIntExtra("msg_id", 0));
		} finally {
			service.stop();
			service.release();
			server.close();
		}
	}
}
