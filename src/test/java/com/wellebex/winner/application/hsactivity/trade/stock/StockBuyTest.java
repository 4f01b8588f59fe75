package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.AgreementStatusQuery;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.push.PushCache;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The stock buy page (1-21-4-1): a limit buy of the entered code, price and amount goes out after
 * the confirm dialog, for the shareholder account of the session; a bad form is not sent. The
 * page takes quote pushes again when it comes back from behind another page.
 */
@RunWith(RobolectricTestRunner.class)
public class StockBuyTest {
	private TradeNormalEntrustView form;
	private StockBuyActivity page;

	@Before
	public void loggedInBuyPage() throws Exception {
		SessionStart.connect();
		// What a login leaves: the session of the channel, and the shareholder reply (407) loaded.
		UserSession session = SessionStart.login();
		AgreementStatusQuery shareholders = new AgreementStatusQuery();
		shareholders.setExchangeType("1");
		shareholders.putString("stock_account", "A123456789");
		session.loadAccounts(shareholders);
		// ActivityNavigator opens 1-21-4-1 as the tab page 1-21-4, which starts this page.
		page = Robolectric.buildActivity(StockBuyActivity.class,
				new Intent().putExtra("activity_id", "1-21-4-1")).setup().get();
		form = (TradeNormalEntrustView) page.entrustView;
	}

	private Dialog order(String code, String price, String amount) {
		form.setCode(code);
		ShadowLooper.idleMainLooper();
		form.setPrice(price);
		form.amountEdit.setText(amount);
		page.findViewById(R.id.trade_ok_btn).performClick();
		ShadowLooper.idleMainLooper();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void buySendsCodePriceAndAmount() throws Exception {
		Dialog confirm = order("600000", "10.50", "200");
		assertTrue(confirm.isShowing());
		confirm.findViewById(R.id.tv_left).performClick();

		// No server answers, so the request waits in the connection's slot, as it will be sent.
		Field held = ConnectionManager.class.getDeclaredField("pendingRequest");
		held.setAccessible(true);
		ResponseEvent request = (ResponseEvent) held.get(null);
		assertEquals(302, request.getFunctionId());
		DatasetPacket sent = (DatasetPacket) request.getPacket();
		assertEquals("600000", sent.getString("stock_code"));
		assertEquals("10.50", sent.getString("entrust_price"));
		assertEquals("200", sent.getString("entrust_amount"));
		assertEquals("1", sent.getString("entrust_bs"));
		assertEquals("0", sent.getString("entrust_prop"));
		assertEquals("A123456789", sent.getString("stock_account"));
		assertEquals("10086", sent.getString("fund_account"));
	}

	@Test
	public void aBadPriceOrAmountIsNotConfirmed() {
		assertNull(order("600000", "0", "200"));
		assertNull(order("600000", "10.50", ""));
		assertNull(order("600000", "10.50", "0"));
		assertNull(order("", "10.50", "200"));
	}

	@Test
	public void pushesAreTakenAgainWhenThePageComesBack() throws Exception {
		ActivityController<StockBuyActivity> buy = Robolectric.buildActivity(StockBuyActivity.class,
				new Intent().putExtra("activity_id", "1-21-4-1")).setup();
		buy.pause().resume();

		// the push cache (un)subscribes in order on its one worker: what was asked is done when a
		// task after it has run
		Field worker = PushCache.class.getDeclaredField("executor");
		worker.setAccessible(true);
		((ExecutorService) worker.get(null)).submit(() -> { }).get();
		Field subscribed = PushCache.class.getDeclaredField("keysByListener");
		subscribed.setAccessible(true);
		assertTrue(((Map<?, ?>) subscribed.get(null)).containsKey(buy.get()));
		buy.pause();
	}
}
