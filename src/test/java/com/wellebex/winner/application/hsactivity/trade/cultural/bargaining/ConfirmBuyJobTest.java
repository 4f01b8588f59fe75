package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.StockTradeJobTest;
import com.wellebex.winner.net.ConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 确定买入 job (1-21-44-6) against the stand-in server, logged in: a listed notice (6177) picked
 * fills the form, 买入 confirmed sends the order (13019), and closing its result reloads the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmBuyJobTest {

	@Test
	public void aPickedNoticeIsBoughtAndTheListReloaded() throws Exception {
		StockTradeJobTest.logIn(StockTradeJobTest.loginPage("1-21-44-6"), "123456");

		ConfirmBuyActivity page = Robolectric
				.buildActivity(ConfirmBuyActivity.class, new Intent().putExtra("activity_id", "1-21-44-6")).setup().get();
		ListView rows = (ListView) page.findViewById(R.id.chicang_lie_biao);
		StockTradeJobTest.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		assertEquals("778899", ((TextView) page.findViewById(R.id.protocol_et)).getText().toString());
		page.findViewById(R.id.trade_ok_btn).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StockTradeJobTest.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && String
				.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).startsWith("委托提交成功"));
		ListAdapter shown = rows.getAdapter();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StockTradeJobTest.until(() -> rows.getAdapter() != shown);
		ConnectionManager.disconnect();
	}
}
