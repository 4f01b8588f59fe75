package com.wellebex.winner.application.hsactivity.trade.cultural;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.activity.StockTradeJobTest;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.net.ConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 出金申请 job (1-21-25-1) against the stand-in server, logged in: the page asks its bank
 * list (28600) and lists each bank, and 提交 sends the chosen bank's application (28602).
 */
@RunWith(RobolectricTestRunner.class)
public class GoldTransApplyJobTest {

	@Test
	public void theBanksAreListedAndTheChosenOneIsSent() throws Exception {
		StockTradeJobTest.logIn(StockTradeJobTest.loginPage("1-21-25-1"), "123456");

		final WinnerTradeEntrustPage page = Robolectric
				.buildActivity(WinnerTradeEntrustPage.class, new Intent().putExtra("activity_id", "1-21-25-1")).setup().get();
		StockTradeJobTest.until(() -> page.getSpinner(TradeColumn.bank).getCount() == 2);
		assertEquals("[1]样例银行", page.getSpinner(TradeColumn.bank).getItemAtPosition(0));
		page.getSpinner(TradeColumn.bank).setSelection(1);
		page.getView(TradeColumn.amount).setText("100");
		page.findViewById(R.id.trade_submit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
		StockTradeJobTest.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("委托成功"));
		ConnectionManager.disconnect();
	}
}
