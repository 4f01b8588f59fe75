package com.wellebex.winner.application.hsactivity.quote.colligate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An index's colligate page has no tick list: the refresh it defers while loading asks for the
 * quote only, and the page stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class ColligateIndexTest {

	@Test
	public void indexPageRefreshesWithoutTickList() throws Exception {
		// The start (no server runs here) leaves the app with its session.
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		Robolectric.buildActivity(SplashActivity.class).setup();
		for (int i = 0; i < 400 && ConnectionManager.getSessionId() == null; i++) {
			Thread.sleep(50);
		}
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		SecurityQuote index = new SecurityQuote();
		index.setSecurity(StringUtils.parseStockKey("4352-1A0001"));
		index.setCode("1A0001");
		PageNavigator.openStockPage(host, ColligateActivity.class, index);
		ColligateActivity page = Robolectric.buildActivity(ColligateActivity.class,
				shadowOf(host).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertNull(page.tickView);
		assertFalse(page.isFinishing());
	}
}
