package com.wellebex.winner.application.hsactivity.quote.mystock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.net.NetworkManager;
import com.wellebex.net.client.session.ConnectionHolder;
import com.wellebex.net.client.session.SessionConnection;
import com.wellebex.net.client.session.SessionConnectionTest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandinServer;

/**
 * My stocks (1-7): after the start against the stand-in server, the stocks that the user added
 * are listed with the server's quotes, in the order they were added.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStockJobTest {

	private static void texts(View view, List<String> into) {
		if (view instanceof TextView) {
			into.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts(((ViewGroup) view).getChildAt(i), into);
		}
	}

	/** No session or server is left to the tests after this one. */
	@After
	public void noSession() {
		ConnectionManager.disconnect();
		((SessionConnection) ConnectionHolder.getInstance()).reset();
		NetworkManager.getInstance().getServers().clear();
		ActivityStack.getInstance().clear();
	}

	/** The app started against a stand-in server on the socket, until its home page opens. */
	private static WinnerApplication start(ServerSocket socket) throws Exception {
		new StandinServer(StandinServer.load(StandinServer.DATA_FILE)).serveSite(socket);
		WinnerApplication app = (WinnerApplication) RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		app.getConfigManager().setValue("site_cm", "127.0.0.1:" + socket.getLocalPort() + ":" + socket.getLocalPort());
		// not the first start of this version, which drops the stored sites
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("clientversion", "1.1.1.9").commit();
		Robolectric.buildActivity(SplashActivity.class).setup();
		Intent home = null;
		for (int i = 0; i < 200 && home == null; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
			home = shadowOf(app).getNextStartedActivity();
		}
		return app;
	}

	/** Waits until the page shows the text; returns the page's texts. */
	private static List<String> shownWhen(Activity page, String text) throws Exception {
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < 100 && !shown.contains(text); i++) {
			Thread.sleep(50);
			shadowOf(page.getMainLooper()).idleFor(Duration.ofMillis(100));
			shown.clear();
			texts(page.getWindow().getDecorView(), shown);
		}
		return shown;
	}

	@Test
	public void myStocksShowTheServersQuotes() throws Exception {
		ServerSocket socket = SessionConnectionTest.loopbackServer();
		WinnerApplication app = start(socket);
		// The user adds two stocks to my stocks.
		app.getPreferences().addMyStock(StringUtils.parseStockKey("4609-000002"));
		app.getPreferences().addMyStock(StringUtils.parseStockKey("4353-600000"));
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityNavigator.startPage(host, "1-7");
		Activity page = Robolectric.buildActivity(MyStockActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		List<String> shown = shownWhen(page, "浦发银行");
		socket.close();

		int vanke = shown.indexOf("万科A");
		int pufa = shown.indexOf("浦发银行");
		assertTrue(shown.toString(), vanke >= 0 && pufa > vanke);
		// each row: name, code, last, change, change in percent, previous close (the data file's)
		assertEquals("600000", shown.get(pufa + 1));
		assertEquals("10.00", shown.get(pufa + 5));
		assertEquals("8.20", shown.get(vanke + 5));
		float last = Float.parseFloat(shown.get(pufa + 2));
		assertEquals(last - 10f, Float.parseFloat(shown.get(pufa + 3)), 0.001f);
	}

	/** Editing my stocks (1-7-1): a saved stock that the server doesn't know leaves its own name empty. */
	@Test
	public void editListKeepsEachNameBesideItsCode() throws Exception {
		ServerSocket socket = SessionConnectionTest.loopbackServer();
		WinnerApplication app = start(socket);
		app.getPreferences().addMyStock(StringUtils.parseStockKey("4609-000999"));
		app.getPreferences().addMyStock(StringUtils.parseStockKey("4609-000002"));
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityNavigator.startPage(host, "1-7-1");
		Activity page = Robolectric.buildActivity(EditMyStockActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		List<String> shown = shownWhen(page, "万科A");
		socket.close();

		// each row: name, then code
		assertEquals(shown.toString(), "万科A", shown.get(shown.indexOf("000002") - 1));
		assertEquals(shown.toString(), "", shown.get(shown.indexOf("000999") - 1));
	}
}
