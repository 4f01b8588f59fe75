package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.trade.message.AgreementStatusQuery;
import com.wellebex.trade.message.request.EntrustOrderRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.net.SessionStart.Sent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * 定价买入, 定价卖出 and 意向买入 (1-21-8-3, 1-21-8-4, 1-21-8-1): an accepted order (332) is confirmed
 * with the entrust number that its reply carries. 意向买入 asks the most it can buy (301) for the typed
 * code, also when the code's lookup set no stock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Sent.class)
public class NewthridmarketFixPriceBuyTest {

	@Test
	public void acceptedOrderShowsItsEntrustNumber() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		assertEquals("委托提交成功！ 委托号：5004", acceptedOrder(NewthridmarketFixPriceBuyActivity.class, "1-21-8-3"));
	}

	@Test
	public void acceptedSellAndIntentBuyShowTheirEntrustNumbers() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		assertEquals("委托提交成功！ 委托号：5004", acceptedOrder(NewthridmarketFixPriceSellActivity.class, "1-21-8-4"));
		assertEquals("委托提交成功！ 委托号：5004", acceptedOrder(NewthridmarketIntentBuyActivity.class, "1-21-8-1"));
	}

	@Test
	public void intentBuyPriceAsksTheTypedCodesAmount() throws Exception {
		SessionStart.connect();
		AgreementStatusQuery accounts = new AgreementStatusQuery();
		accounts.getDataSet().putString("exchange_type", "1");
		accounts.getDataSet().putString("stock_account", "A123456789");
		SessionStart.login().loadAccounts(accounts);
		NewthridmarketIntentBuyActivity page = Robolectric.buildActivity(NewthridmarketIntentBuyActivity.class,
				new Intent().putExtra("activity_id", "1-21-8-1")).setup().get();
		page.entrustView.setCode("430002");
		page.onInputPrice("25.60");
		assertEquals(301, Sent.last.getReturnCode());
		assertEquals("430002", Sent.last.getDataSet().getString("stock_code"));
	}

	/** The page's confirmation of an order that its reply accepts as entrust 5004. */
	private static String acceptedOrder(Class<? extends EntrustActivity> pageClass, String id) {
		EntrustActivity page = Robolectric.buildActivity(pageClass, new Intent().putExtra("activity_id", id)).setup().get();
		EntrustOrderRequest order = new EntrustOrderRequest();
		order.getDataSet().putString("entrust_no", "5004");
		RequestEnvelope reply = new RequestEnvelope();
		reply.setPacket(order);
		Handler replies = ReflectionHelpers.getField(page, "responseCallback");
		replies.sendMessage(Message.obtain(replies, 0, reply));
		ShadowLooper.idleMainLooper();
		return ShadowToast.getTextOfLatestToast();
	}
}
