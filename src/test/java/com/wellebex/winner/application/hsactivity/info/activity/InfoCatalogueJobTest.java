package com.wellebex.winner.application.hsactivity.info.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wellebex.net.NetworkManager;
import com.wellebex.net.client.session.SessionConnectionTest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.ConnectionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;

import standin.StandinServer;

/**
 * The information catalogue (1-18) against the stand-in server: it lists the site's services, and
 * a tapped service opens its title list (1-18-3) with its lock flag.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoCatalogueJobTest {

	@Test
	public void theCatalogueOpensAServiceWithItsLockFlag() throws Exception {
		// The site's first service holds columns; the first of them is a service of its own.
		JSONObject service = StandinServer.load(StandinServer.DATA_FILE).getJSONObject("infoServices").getJSONArray("HA").getJSONObject(1);
		ServerSocket site = SessionConnectionTest.loopbackServer();
		new StandinServer(StandinServer.load(StandinServer.DATA_FILE)).serveSite(site);
		NetworkManager.getInstance().setSessionId("860000000000001");
		ConnectionManager.connect("127.0.0.1:" + site.getLocalPort() + ":" + site.getLocalPort(), 1);
		WinnerApplication app = WinnerApplication.getInstance();
		ActivityNavigator.startPageWithIntent(app, "1-18", new Intent());
		InfoServiceMainActivity main = Robolectric.buildActivity(InfoServiceMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		for (int i = 0; i < 100 && main.listView.getCount() == 0; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		main.listView.performItemClick(main.listView.getAdapter().getView(0, null, main.listView), 0, 0);

		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(service.getString("l_service_no"), opened.getStringExtra("info_service"));
		assertEquals(service.getString("lock_flag"), opened.getStringExtra("info_lock_flag"));
		site.close();
	}
}
