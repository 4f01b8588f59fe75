package com.wellebex.winner.application.hybrid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.wellebex.hybrid.HybridView;
import com.wellebex.hybrid.core.JsBridge;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.info.activity.InfoHybridActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.SessionStart;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A hybrid page (1-25) calls the frame plugin on load, as its script does: the title and the bottom
 * menu of the page's activity follow, and the menu's 交易 opens the trade entry.
 */
@RunWith(RobolectricTestRunner.class)
public class HybridPageFrameTest {

	@Test
	public void pageOnLoadSetsItsTitleAndMenu() throws Exception {
		SessionStart.connect();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityNavigator.startPage(host, "1-25");
		InfoHybridActivity page = Robolectric.buildActivity(InfoHybridActivity.class,
				shadowOf(host.getApplication()).getNextStartedActivity()).setup().get();
		JsBridge bridge = ((HybridView) page.findViewById(R.id.gapview)).getWebView().bridge;
		View menu = page.findViewById(R.id.main_down_layout);
		menu.setVisibility(View.GONE); // as hideBottomMenu leaves it

		assertEquals("{\"status\":1,\"message\":null,\"keepCallback\":false}",
				bridge.exec("WinnerFramePlugin", "setTitle", "WinnerFramePlugin0", "[\"研究报告\"]"));
		bridge.exec("WinnerFramePlugin", "showBottomMenu", "WinnerFramePlugin1", "[]");
		assertEquals("研究报告", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
		assertEquals(View.VISIBLE, menu.getVisibility());
		// 交易 opens the trade entry: the trade login, with no trade session yet.
		ArrayList<View> trade = new ArrayList<View>();
		menu.findViewsWithText(trade, "交易", View.FIND_VIEWS_WITH_TEXT);
		trade.get(0).performClick();
		assertEquals("1-21-1", shadowOf(page.getApplication()).getNextStartedActivity().getStringExtra("activity_id"));
	}
}
