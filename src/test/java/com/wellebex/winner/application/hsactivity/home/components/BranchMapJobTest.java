package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.SessionStart;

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
		SessionStart.connect();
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
}
