package com.wellebex.winner.application.hsactivity.sites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.net.client.session.SessionConnectionTest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.ConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import standin.StandinServer;

/**
 * Site selection (1-1): it lists the sites of the settings by name with the connected one checked,
 * and a confirmed choice is saved first in site_current.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteSelectJobTest {

	@Test
	public void theChosenSiteIsSavedFirst() throws Exception {
		ServerSocket socket = SessionConnectionTest.loopbackServer();
		new StandinServer(StandinServer.load(StandinServer.DATA_FILE)).serveSite(socket);
		String port = String.valueOf(socket.getLocalPort());
		String mobile = "127.0.0.1:" + port + ":" + port + ":" + port + ":" + port + ":移动站点";
		String telecom = "127.0.0.1:" + port + ":" + port + ":" + port + ":" + port + ":电信站点";
		WinnerApplication app = WinnerApplication.getInstance();
		app.getConfigManager().setValue("site_cm", mobile);
		app.getConfigManager().setValue("site_ct", telecom);
		app.getPreferences().putString("site_current", telecom + "," + mobile);
		ConnectionManager.connect(telecom + "," + mobile, 1);
		ActivityNavigator.startPageWithIntent(app, "1-1", new Intent());
		SiteSelectActivity page = Robolectric.buildActivity(SiteSelectActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

		assertEquals(2, page.sitesList.getChildCount());
		assertEquals("移动站点", ((TextView) page.sitesList.getChildAt(0).findViewById(R.id.site_name)).getText().toString());
		assertTrue(((RadioButton) page.sitesList.getChildAt(1).findViewById(R.id.site_radiobtn)).isChecked());
		page.sitesList.getChildAt(0).performClick();
		page.confirmButton.performClick();
		assertEquals(mobile + "," + telecom, app.getPreferences().getString("site_current"));
		socket.close();
	}
}
