package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

import com.wellebex.net.client.session.SessionConnectionTest;
import com.wellebex.winner.application.base.WinnerApplication;

import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The ranking 1-37: after the 电子报价 list (其他 > 电子报价), a stock tab sorts on 涨幅 again. */
@RunWith(RobolectricTestRunner.class)
public class QuotationJobTest {

	@Test
	public void stockTabAfterTheListingsSortsOnChange() throws Exception {
		try (ServerSocket server = SessionConnectionTest.loopbackServer()) {
			ForeignExchangeSortJobTest.start(server);
			WinnerApplication.getInstance().getConfigManager().setValue("sort_market", "沪深A股-0x1301,创业板-0x120d,中小板-0x1206,电子报价-0x3203");
			QuotationActivity page = Robolectric.buildActivity(QuotationActivity.class).setup().get();
			tap(page.getWindow().getDecorView(), "其他");
			GridView menu = ReflectionHelpers.getField(page, "moreMenuGrid");
			menu.getAdapter().getView(0, null, menu).performClick();
			assertEquals(10058, page.sortFieldId);
			tap(page.getWindow().getDecorView(), "沪深A股");
			assertEquals(10057, page.sortFieldId);
			assertEquals(3, page.selectedIndex);
		}
	}

	static void tap(View root, String text) {
		ArrayList<View> views = new ArrayList<View>();
		root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		views.get(0).performClick();
	}

	@Before
	@After
	public void noSession() {
		new ForeignExchangeSortJobTest().noSession();
	}
}
