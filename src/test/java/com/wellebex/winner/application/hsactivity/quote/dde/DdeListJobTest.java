package com.wellebex.winner.application.hsactivity.quote.dde;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.widget.PullHListView;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.net.ConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The DDE list (1-23) sorts on its day's DDX column, whose title carries the arrow, and a period
 * picked from its menu sorts on that period's column.
 */
@RunWith(RobolectricTestRunner.class)
public class DdeListJobTest {

	@Test
	public void periodSortsOnItsOwnColumn() throws Exception {
		// The start (no server runs here) leaves the app with its session.
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		Robolectric.buildActivity(SplashActivity.class).setup();
		for (int i = 0; i < 400 && ConnectionManager.getSessionId() == null; i++) {
			Thread.sleep(50);
		}
		QuoteDDEListActivity page = Robolectric.buildActivity(QuoteDDEListActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		PullHListView list = ReflectionHelpers.getField(page, "listView");
		assertEquals("当日↓", ((TextView) list.getColumnView(1)).getText().toString());
		assertEquals("10日", ((TextView) list.getColumnView(3)).getText().toString());

		page.onMyButtomMenuItemClicked(null, new MenuItem2(R.string.mt_dde_DDX3, 0, null));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(11001, (int) ReflectionHelpers.getField(page, "functionId"));
		assertEquals("当日", ((TextView) list.getColumnView(1)).getText().toString());
		assertEquals("3日↓", ((TextView) list.getColumnView(2)).getText().toString());
	}
}
