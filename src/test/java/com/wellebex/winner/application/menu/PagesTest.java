package com.wellebex.winner.application.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;

import com.wellebex.net.NetworkManager;
import com.wellebex.net.client.session.ConnectionHolder;
import com.wellebex.net.client.session.SessionConnection;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.AgreementStatusQuery;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.brokers.fzzq.QuanYouHuiActivity;
import com.wellebex.winner.application.hsactivity.productstore.HTProductStoreActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.SessionStart;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The pages job: each page id of the page table (pages.tsv, one line a page) opens, through
 * ActivityNavigator, one of the activities listed for it, and that activity starts; the trade
 * pages also after the start and a trade login, as the app opens them. A page with tab pages
 * (金玉管家 1-50, 泉友会 1-52) pauses its shown tab page with it and, closed, closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	private static final String PACKAGE = "com.wellebex.winner.application.hsactivity.";

	@Test
	public void eachPageOpensItsActivity() throws Exception {
		// No server session here (another test's start may have left one): a page that needs it
		// sends the user back to the splash screen.
		NetworkManager.getInstance().setSessionId(null);
		assertEquals(new ArrayList<String>(), openPages(false));
	}

	/** After the start and a trade login every trade page opens and stays. */
	@Test
	public void tradePagesOpenAfterTheStartAndALogin() throws Exception {
		WinnerApplication app = (WinnerApplication) RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		Robolectric.buildActivity(SplashActivity.class).setup();
		for (int i = 0; i < 400 && ConnectionManager.getSessionId() == null; i++) {
			Thread.sleep(50);
		}
		// What a login leaves: the session of the first channel with its shareholder accounts.
		UserSession session = SessionStart.login();
		AgreementStatusQuery shareholders = new AgreementStatusQuery();
		shareholders.setExchangeType("1");
		shareholders.putString("stock_account", "A123456789");
		session.loadAccounts(shareholders);
		allowTabPages();
		try {
			assertEquals(new ArrayList<String>(), openPages(true));
		} finally {
			closeSession();
		}
	}

	@Test
	public void aPageWithTabPagesClosesThemWithIt() throws Exception {
		SessionStart.connect();
		allowTabPages();
		try {
			closesItsInfoTab(Robolectric.buildActivity(HTProductStoreActivity.class, new Intent().putExtra("activity_id", "1-50")), "activityManager");
			closesItsInfoTab(Robolectric.buildActivity(QuanYouHuiActivity.class, new Intent().putExtra("activity_id", "1-52")), "localActivityManager");
		} finally {
			closeSession();
		}
	}

	/** Robolectric can't answer SDK 35's sandbox check when a tab page starts its pages. */
	private static void allowTabPages() {
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
	}

	/** Later tests start without this session, its servers or its pages. */
	private static void closeSession() {
		ConnectionManager.disconnect();
		((SessionConnection) ConnectionHolder.getInstance()).reset();
		NetworkManager.getInstance().getServers().clear();
		NetworkManager.getInstance().setSessionId(null);
		ActivityStack.getInstance().clear();
	}

	/** The page's second tab (its information) shown, then the page left and closed. */
	private static void closesItsInfoTab(ActivityController<? extends Activity> page, String managerField) {
		page.setup().get().findViewById(R.id.product_info_btn).performClick();
		Activity tab = ((LocalActivityManager) ReflectionHelpers.getField(page.get(), managerField)).getCurrentActivity();
		page.get().finish();
		page.pause();
		assertFalse(tab.isResumed());
		page.stop().destroy();
		assertTrue(tab.isDestroyed());
	}

	private static List<String> openPages(boolean tradeOnly) throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> failures = new ArrayList<String>();
		String previous = null;
		for (Map.Entry<String, Set<String>> page : readPages().entrySet()) {
			String id = page.getKey();
			if (tradeOnly && !id.startsWith("1-21") && !id.equals("5-1") && !id.equals("1-51")) {
				continue;
			}
			try {
				if (page.getValue().contains(previous)) {
					// ActivityNavigator drops a second start of the same class within 500 ms.
					Thread.sleep(510);
				}
				while (shadowOf(host).getNextStartedActivity() != null) {
					// drops what the pages before started
				}
				// Some sub-pages write extras to the caller's intent, so one is always passed.
				ActivityNavigator.startPageWithIntent(host, id, new Intent());
				Intent started = shadowOf(host).getNextStartedActivity();
				String name = started == null ? null : started.getComponent().getClassName();
				if (!page.getValue().contains(name)) {
					failures.add(id + " opened " + name);
					continue;
				}
				previous = name;
				// Without a server session a page sends the user back to the splash screen and
				// finishes in onCreate; the other lifecycle steps run only for a page that stays.
				ActivityController<? extends Activity> controller = Robolectric.buildActivity(
						Class.forName(name).asSubclass(Activity.class), started).create();
				if (!controller.get().isFinishing()) {
					controller.start().postCreate(null).resume().visible();
				}
			} catch (Throwable e) {
				failures.add(id + " " + e);
			}
		}
		return failures;
	}

	private static Map<String, Set<String>> readPages() throws Exception {
		Map<String, Set<String>> pages = new LinkedHashMap<String, Set<String>>();
		BufferedReader in = new BufferedReader(new InputStreamReader(
				PagesTest.class.getResourceAsStream("pages.tsv"), StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (line.startsWith("#")) {
				continue;
			}
			String[] cells = line.split("\t");
			if (!pages.containsKey(cells[0])) {
				pages.put(cells[0], new HashSet<String>());
			}
			pages.get(cells[0]).add(PACKAGE + cells[1]);
		}
		in.close();
		return pages;
	}
}
