package com.wellebex.winner.application.hsactivity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.net.NetworkManager;
import com.wellebex.net.client.session.SessionConnectionTest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.HomeConfigActivity;
import com.wellebex.winner.net.ConnectionManager;

import org.json.JSONObject;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandinServer;

/**
 * The start: the host creates WinnerApplication, then the launcher SplashActivity, which loads the
 * settings and connects to the server named by the site setting; against the stand-in server it
 * goes on to the home page, or to the upgrade dialog when the server offers a newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Each start connects anew: the app keeps its connection and servers in statics. */
	@After
	public void dropConnection() {
		ConnectionManager.disconnect();
		NetworkManager.getInstance().getServers().clear();
	}

	/** The device, a site on this port, not the first start of this version (which drops the stored sites). */
	private static WinnerApplication device(int port) {
		WinnerApplication app = (WinnerApplication) RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		app.getConfigManager().setValue("site_cm", "127.0.0.1:" + port + ":" + port);
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("clientversion", "1.1.1.9").commit();
		return app;
	}

	/** The start against the stand-in server with this data, until a page opens or a dialog shows. */
	private static Intent startAgainst(JSONObject data) throws Exception {
		ServerSocket socket = SessionConnectionTest.loopbackServer();
		new StandinServer(data).serveSite(socket);
		WinnerApplication app = device(socket.getLocalPort());
		Robolectric.buildActivity(SplashActivity.class).setup();
		Intent next = null;
		for (int i = 0; i < 200 && next == null && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
			next = shadowOf(app).getNextStartedActivity();
		}
		socket.close();
		return next;
	}

	@Test
	public void startAgainstTheServerReachesTheHomePage() throws Exception {
		Intent next = startAgainst(StandinServer.load(StandinServer.DATA_FILE));

		assertEquals(HomeConfigActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1-4", next.getStringExtra("activity_id"));
		assertTrue(StockInfoMessage.getInstance().infoById(4353) != null);
	}

	@Test
	public void aNewerSuggestedVersionShowsTheUpgradeDialog() throws Exception {
		JSONObject data = StandinServer.load(StandinServer.DATA_FILE);
		data.getJSONArray("settings").put(new JSONObject().put("group", 1).put("key", "c_update_sug_ver").put("value", "1.1.2.0"));

		assertEquals(null, startAgainst(data));
		AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("版本升级", shadowOf(upgrade).getTitle().toString());
	}

	@Test
	public void startLoadsSettingsAndConnectsToTheSite() throws Exception {
		ServerSocket server = SessionConnectionTest.loopbackServer();
		server.setSoTimeout(20000);
		WinnerApplication app = device(server.getLocalPort());

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

		TextView version = (TextView) splash.findViewById(R.id.splash_text1);
		assertEquals("Version: " + app.getConfigManager().getString("version_client"),
				version.getText().toString());
		// The splash screen's connect thread reaches the site of the settings.
		Socket accepted = server.accept();
		accepted.close();
		server.close();
		for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(failed != null && failed.isShowing());
	}
}
