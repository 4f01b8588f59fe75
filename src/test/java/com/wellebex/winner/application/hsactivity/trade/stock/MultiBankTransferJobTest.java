package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.GenericListAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.activity.StockTradeJobTest;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankFastTransferActivity;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankTransferDetailActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.net.ConnectionManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The multi-bank transfer job against the stand-in server: after the trade login, the page of
 * 1-21-7-2 asks for the client's banks (9601), lists them main bank first with each bank's fund
 * account, and a transfer from the chosen bank goes out (500) and is taken; the transfer details
 * (1-21-7-7) are asked for on showing. 一键汇集 counts its main account once, however often its row is
 * bound.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiBankTransferJobTest {

	@Test
	public void theBanksAreListedAndATransferIsTaken() throws Exception {
		// the trade login through its page, as the stand-in answers the banks of a logged-in account
		StockTradeJobTest.logIn(StockTradeJobTest.loginPage("1-21-4"), "123456");
		StockTradeJobTest.until(() -> WinnerApplication.getInstance().getTradeManager().getCurrentSession() != null
				&& WinnerApplication.getInstance().getTradeManager().getCurrentSession().getValuesByKey() != null);

		ActivityStack.getInstance().clear();
		ActivityNavigator.startPageWithIntent(Robolectric.buildActivity(Activity.class).setup().get(), "1-21-7-2",
				new Intent().putExtra("key_bank", true).putExtra("fromActivity", "1-21-7-2"));
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		final BankSecuritiesActivity page = Robolectric.buildActivity(BankSecuritiesActivity.class, started).setup().get();
		StockTradeJobTest.until(() -> page.bankTypeSpinner.getCount() == 2);
		assertEquals("样例银行", page.bankTypeSpinner.getItemAtPosition(0));
		assertEquals("10087", page.bankAccounts[1].getFundAccount());

		// laid out as shown, so that the spinner reports its first bank as chosen
		View root = page.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		ShadowLooper.idleMainLooper();
		page.bankPwdEdit.setText("111111");
		page.securitiesPwdEdit.setText("123456");
		page.balanceEdit.setText("1000");
		page.findViewById(R.id.submit_ok_button).performClick();
		StockTradeJobTest.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "转账委托成功，请查询流水！".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

		// 转账明细 (1-21-7-7), with no history dates to ask by: the day's transfers (9605) are asked on showing
		ActivityNavigator.startPageWithIntent(page, "1-21-7-7", new Intent());
		final MultiBankTransferDetailActivity details = Robolectric.buildActivity(MultiBankTransferDetailActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		StockTradeJobTest.until(() -> details.response != null);
		// transfers with no date (the field the list heads its groups by) are listed without heads
		TradeRequest transfers = new TradeRequest(9605);
		for (String serial : new String[] { "1", "2" }) {
			transfers.getDataSet().appendRow();
			transfers.putString("serial_no", serial);
		}
		GenericListAdapter<SixInfoViewBsName> list = new GenericListAdapter<SixInfoViewBsName>(details, SixInfoViewBsName.class);
		list.setData(transfers, "date");
		assertEquals(2, list.getCount());
		ConnectionManager.disconnect();
	}

	@Test
	public void oneTapCollectChecksTheOtherAccountsAndTicksSelectAll() throws Exception {
		StockTradeJobTest.logIn(StockTradeJobTest.loginPage("1-21-4"), "123456");
		StockTradeJobTest.until(() -> WinnerApplication.getInstance().getTradeManager().getCurrentSession() != null
				&& WinnerApplication.getInstance().getTradeManager().getCurrentSession().getValuesByKey() != null);

		// 一键汇集 (1-21-7-5): the main account 10086 first, then 10087, laid out as shown
		ActivityStack.getInstance().clear();
		ActivityNavigator.startPageWithIntent(Robolectric.buildActivity(Activity.class).setup().get(), "1-21-7-5", new Intent());
		final MultiBankFastTransferActivity page = Robolectric.buildActivity(MultiBankFastTransferActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		final ListView list = (ListView) page.findViewById(android.R.id.list);
		View root = page.getWindow().getDecorView();
		StockTradeJobTest.until(() -> {
			root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 720, 1280);
			return list.getChildCount() == 2;
		});
		shadowOf(page.getMainLooper()).idleFor(Duration.ofMillis(300));
		CheckBox selectAll = (CheckBox) page.findViewById(R.id.choiceAll);
		assertEquals(true, selectAll.isChecked());

		// the other account unticked and ticked again: select-all follows
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals(false, selectAll.isChecked());
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals(true, selectAll.isChecked());
		// the rows bound again, as scrolling back binds them: the main account is still counted once
		TradeItemAdapter<?> rows = (TradeItemAdapter<?>) list.getAdapter();
		rows.getView(0, list.getChildAt(0), list);
		assertEquals(1, rows.getCheckedCount());

		page.findViewById(R.id.huiji).performClick();
		assertEquals("确定要归集选择的账号?", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		ConnectionManager.disconnect();
	}
}
