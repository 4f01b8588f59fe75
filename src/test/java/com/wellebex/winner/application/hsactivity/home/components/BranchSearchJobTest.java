package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.net.NetworkManager;
import com.wellebex.net.client.session.SessionConnectionTest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.widget.HsTabView;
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
 * The branch search (page 1-4-2, its search tab) against the stand-in server: the cities of the
 * server's departments fill the spinner, and the chosen city lists its departments.
 */
@RunWith(RobolectricTestRunner.class)
public class BranchSearchJobTest {

	@Test
	public void searchListsTheDepartmentsOfTheChosenCity() throws Exception {
		JSONArray branches = StandinServer.load(StandinServer.DATA_FILE).getJSONArray("branches");
		ServerSocket site = SessionConnectionTest.loopbackServer();
		new StandinServer(StandinServer.load(StandinServer.DATA_FILE)).serveSite(site);
		NetworkManager.getInstance().setSessionId("860000000000001");
		ConnectionManager.connect("127.0.0.1:" + site.getLocalPort() + ":" + site.getLocalPort(), 1);
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityNavigator.startPageWithIntent(host, "1-4-2", new Intent());
		SalesDepartmentInfoActivity info = Robolectric.buildActivity(SalesDepartmentInfoActivity.class,
				shadowOf(host.getApplication()).getNextStartedActivity()).setup().get();

		((HsTabView) info.findViewById(R.id.tab_view)).selectTab(1);
		for (int i = 0; i < 100 && (info.departmentSpinner == null || info.departmentSpinner.getCount() == 0); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		ShadowLooper.idleMainLooper();
		String city = info.departmentSpinner.getSelectedItem().toString();
		int inCity = 0;
		for (int i = 0; i < branches.length(); i++) {
			inCity += branches.getJSONObject(i).getString("vc_city_name").equals(city) ? 1 : 0;
		}
		assertEquals(inCity, info.departmentListView.getCount());
		site.close();
	}
}
