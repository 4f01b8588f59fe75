package com.wellebex.winner.application.hsactivity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.wellebex.net.client.session.SessionConnectionTest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: the host creates WinnerApplication, then the launcher SplashActivity, which loads the
 * settings and connects to the server named by the site setting.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startLoadsSettingsAndConnectsToTheSite() throws Exception {
		WinnerApplication app = (WinnerApplication) RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		ServerSocket server = SessionConnectionTest.loopbackServer();
		server.setSoTimeout(20000);
		String site = "127.0.0.1:" + server.getLocalPort() + ":" + server.getLocalPort();
		app.getConfigManager().setValue("site_cm", site);
		// Not the first start of this version, which drops the stored sites.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("clientversion", "1.1.1.9").commit();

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
