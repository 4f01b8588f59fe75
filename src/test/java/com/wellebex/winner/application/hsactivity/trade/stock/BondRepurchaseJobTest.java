package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.Intent;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.StockTradeJobTest;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * 债券回购 1-21-4-28 against the stand-in server: a code and a price typed ask the bond financing
 * amount (409) of that code, which 可融 shows (the request carried the stock's name, which the
 * stand-in refused).
 */
@RunWith(RobolectricTestRunner.class)
public class BondRepurchaseJobTest {

	@Test
	public void aCodeAndAPriceShowTheFinancingAmount() throws Exception {
		StockTradeJobTest.logIn(StockTradeJobTest.loginPage("1-21-4"), "123456");
		StockTradeJobTest.until(() -> WinnerApplication.getInstance().getTradeManager().getCurrentSession() != null
				&& WinnerApplication.getInstance().getTradeManager().getCurrentSession().getValuesByKey() != null);

		BondRepurchaseActivity page = Robolectric.buildActivity(BondRepurchaseActivity.class,
				new Intent().putExtra("activity_id", "1-21-4-28")).setup().get();
		TradeNormalEntrustView form = ReflectionHelpers.getField(page, "entrustView");
		form.setCode("600036");
		StockTradeJobTest.until(() -> ReflectionHelpers.getField(page, "stock") != null);
		form.setPrice("30.00");
		// 100000.00 to hand buys 3100 at 600036's price of 32.23, in lots of 100
		StockTradeJobTest.until(() -> "3100".equals(String.valueOf(((TextView) page.findViewById(R.id.enableamouunt_tv)).getText())));
	}
}
