package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Message;

import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.net.SessionStart.Sent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * 担保物提交 (DanBWDActivity) after 担保物登录, whose session holds no shareholder accounts yet: the
 * stock's code asks them (28035), the reply fills the 股东代码 drop-down at the stock's exchange and
 * the 普通股东账号, and the submit (712) carries both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Sent.class)
public class CollateralSubmitTest {

	private static void reply(DanBWDActivity page, int function, String[] fields, String[]... rows) {
		TradeRequest reply = new TradeRequest(function);
		for (String[] row : rows) {
			reply.getDataSet().appendRow();
			for (int i = 0; i < fields.length; i++) {
				reply.getDataSet().putString(fields[i], row[i]);
			}
		}
		RequestEnvelope event = new RequestEnvelope();
		event.setPacket(reply);
		page.responseHandler.handleMessage(Message.obtain(page.responseHandler, 0, event));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void theAccountsAskedForTheStockFillTheFormAndTheSubmit() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		ActivityStack.getInstance().clear();
		DanBWDActivity page = Robolectric.buildActivity(DanBWDActivity.class,
				new Intent().putExtra("activity_id", "1-21-9-4-1").putExtra("dbw", true)).setup().get();
		page.codeEdit.setText("000002");
		reply(page, 217, new String[] { "stock_code", "stock_name", "exchange_type", "stock_type" },
				new String[] { "000002", "万科A", "2", "1" });
		assertEquals(28035, Sent.last.getReturnCode());
		reply(page, 28035, new String[] { "fund_account", "exchange_type", "stock_account", "seat_no" },
				new String[] { "10086", "1", "A123456789", "" }, new String[] { "10086", "2", "0123456789", "" });
		assertEquals(2, page.stockAccountSpinner.getCount());
		assertEquals(1, page.stockAccountSpinner.getSelectedItemPosition());
		page.amountEdit.setText("100");
		page.findViewById(R.id.ok_button).performClick();
		assertEquals(712, Sent.last.getReturnCode());
		assertEquals("0123456789", Sent.last.getString("stock_account_crdt"));
		assertEquals("0123456789", Sent.last.getString("stock_account_comm"));
	}
}
