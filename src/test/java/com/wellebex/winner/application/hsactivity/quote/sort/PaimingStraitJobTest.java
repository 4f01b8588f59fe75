package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.wellebex.net.client.session.SessionConnectionTest;
import com.wellebex.winner.application.base.WinnerApplication;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ranking of a deployment whose markets include the special ones (1-9): the 协商议价 tab lists
 * quotes, the 定价转让 tab the listings under their own columns.
 */
@RunWith(RobolectricTestRunner.class)
public class PaimingStraitJobTest {

	@Test
	public void fixedPriceTransferTabListsTheListingColumns() throws Exception {
		try (ServerSocket server = SessionConnectionTest.loopbackServer()) {
			ForeignExchangeSortJobTest.start(server);
			WinnerApplication.getInstance().getConfigManager().setValue("sort_market", "协商议价-0x6101,定价转让-0x6102,上证A股-0x1101");
			PaimingStraitActivity page = Robolectric.buildActivity(PaimingStraitActivity.class).setup().get();
			TextView tab = new TextView(page);
			tab.setText("协商议价");
			page.getInputFilter().onTabClicked(tab);
			assertEquals("现价", page.fieldNames[1]);
			tab.setText("定价转让");
			page.getInputFilter().onTabClicked(tab);
			assertEquals("挂牌价格", page.fieldNames[2]);
		}
	}

	@Before
	@After
	public void noSession() {
		new ForeignExchangeSortJobTest().noSession();
	}
}
