package com.wellebex.winner.application.hsactivity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wellebex.net.NetworkManager;
import com.wellebex.net.client.session.SessionConnectionTest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.ConnectionManager;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;

import standin.StandinServer;

/**
 * The message centre (1-22) against the stand-in server: it lists the phone's messages, and the
 * tapped row, the last one too, shows its message.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterJobTest {

	@Test
	public void theLastRowShowsItsMessage() throws Exception {
		JSONArray messages = StandinServer.load(StandinServer.DATA_FILE).getJSONArray("messages");
		ServerSocket site = SessionConnectionTest.loopbackServer();
		new StandinServer(StandinServer.load(StandinServer.DATA_FILE)).serveSite(site);
		NetworkManager.getInstance().setSessionId("860000000000001");
		ConnectionManager.connect("127.0.0.1:" + site.getLocalPort() + ":" + site.getLocalPort(), 1);
		WinnerApplication app = WinnerApplication.getInstance();
		app.getPreferences().putString("user_telephone", messages.getJSONObject(0).getString("phone"));
		ActivityNavigator.startPageWithIntent(app, "1-22", new Intent());
		MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
		for (int i = 0; i < 100 && centre.messageList == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		// one row a message: no empty group title above each
		assertEquals(messages.length(), centre.messageAdapter.getCount());
		int last = centre.messageAdapter.getCount() - 1;
		centre.messageListView.listView.performItemClick(centre.messageAdapter.getView(last, null, centre.messageListView), last, last);
		for (int i = 0; i < 100 && centre.detailWindow == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
			centre.messageListView.measure(0, 0);
			centre.messageListView.layout(0, 0, 480, 800);
		}

		assertTrue(centre.detailWindow.isShowing());
		assertEquals(messages.getJSONObject(messages.length() - 1).getString("content"), centre.detailWindow.contentIdView.getText().toString());
		site.close();
	}
}
