package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.HomeConfigActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.SessionStart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home page (1-4) after the start: its nine-grid holds a button for each function of the
 * desktop_function setting, and each button opens a page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGridJobTest {

	@Test
	public void eachGridFunctionOpensItsPage() throws Exception {
		SessionStart.connect();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityNavigator.startPageWithIntent(host, "1-4", new Intent());
		HomeConfigActivity home = Robolectric.buildActivity(HomeConfigActivity.class,
				shadowOf(host.getApplication()).getNextStartedActivity()).setup().get();

		GridView grid = (GridView) home.findViewById(R.id.ninecase);
		String[] functions = WinnerApplication.getInstance().getConfigManager().getString("desktop_function").split(",");
		assertEquals(functions.length, grid.getAdapter().getCount());
		List<String> openNothing = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			Button button = (Button) grid.getAdapter().getItem(i);
			// A user's taps are more than the 500 ms apart in which a page's second start is dropped.
			ReflectionHelpers.setStaticField(ActivityNavigator.class, "lastStartTime", 0L);
			button.performClick();
			Intent started = shadowOf(home.getApplication()).getNextStartedActivity();
			if (started == null) {
				started = shadowOf(home).getNextStartedActivity();
			}
			if (started == null || started.getComponent() == null) {
				openNothing.add(button.getText().toString());
			}
			while (shadowOf(home.getApplication()).getNextStartedActivity() != null
					|| shadowOf(home).getNextStartedActivity() != null) {
			}
		}
		assertEquals(new ArrayList<String>(), openNothing);
	}
}
