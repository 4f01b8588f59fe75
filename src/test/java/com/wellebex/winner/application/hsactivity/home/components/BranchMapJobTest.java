package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.wellebex.net.NetworkManager;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.net.ConnectionManager;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The branch map: the user's own sales department (page 1-4-2) opens, from its address, a map
 * centred on the department's coordinates with its marker, on the map SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BranchMapJobTest {

	@Test
	public void myDepartmentAddressOpensItsMap() throws Exception {
		startSession();
		// Saved as MySaleDepartmentListener saves it: name;phone;address;lat|lon;url
		WinnerApplication.getInstance().getPreferences().putString("my_sale_department",
				"武汉营业部;027-88888888;武汉市中山大道1号;30.5|114.25;www.example.cn");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityNavigator.startPageWithIntent(host, "1-4-2", new Intent());
		SalesDepartmentInfoActivity info = Robolectric.buildActivity(SalesDepartmentInfoActivity.class,
				shadowOf(host.getApplication()).getNextStartedActivity()).setup().get();

		TextView address = (TextView) info.findViewById(R.id.TV_address);
		assertEquals("武汉市中山大道1号", address.getText().toString());
		address.performClick();
		Intent map = shadowOf(info.getApplication()).getNextStartedActivity();
		assertEquals(SalesDepartmentMapActivity.class.getName(), map.getComponent().getClassName());

		SalesDepartmentMapActivity activity = Robolectric.buildActivity(SalesDepartmentMapActivity.class, map)
				.setup().get();
		com.baidu.platform.a.a.a branch = new com.baidu.platform.a.a.a(114250000, 30500000);
		assertEquals(branch, activity.baiduMap.a());
		assertEquals("武汉市中山大道1号", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
		assertEquals(1, activity.mapView.k().size());
		// A tap on the marker names the department.
		((DepartmentMarkerOverlay) activity.mapView.k().get(0)).a(branch, activity.mapView);
		assertEquals("武汉市中山大道1号", ShadowToast.getTextOfLatestToast());
	}

	@After
	public void endSession() {
		// A new start connects again: no session, no server left from this one.
		NetworkManager.getInstance().setSessionId(null);
		NetworkManager.getInstance().getServers().clear();
		ActivityStack.getInstance().clear();
	}

	/** As the start does: the connect creates the trade connection, the device id is the session. */
	private static void startSession() throws Exception {
		ActivityStack.getInstance().clear();
		NetworkManager.getInstance().setSessionId("860000000000001");
		ServerSocket server = null;
		// ServerAddress reads ports as shorts: one below 32768 on this machine.
		for (int port = 20000; server == null; port++) {
			try {
				server = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"));
			} catch (java.io.IOException inUse) {
			}
		}
		String site = "127.0.0.1:" + server.getLocalPort() + ":" + server.getLocalPort();
		Thread connect = new Thread(() -> ConnectionManager.connect(site, 1));
		connect.setDaemon(true);
		connect.start();
		for (int i = 0; i < 200 && ConnectionManager.getSessionId() == null; i++) {
			Thread.sleep(50);
		}
		server.close();
	}
}
