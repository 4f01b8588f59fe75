package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.function.Consumer;

import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.net.SessionStart.Sent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * 定价买入 and 定价卖出 (1-21-44-4, 1-21-44-5: PriceBuyActivity, PriceSellActivity): closing the
 * order's result popup reloads the page (6177).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Sent.class)
public class PriceBuyTest {

	@Before
	public void logIn() throws Exception {
		SessionStart.connect();
		SessionStart.login();
	}

	@Test
	public void closingTheResultReloadsThePage() throws Exception {
		assertClosingTheResultReloads(Robolectric.buildActivity(PriceBuyActivity.class,
				new Intent().putExtra("activity_id", "1-21-44-4")).setup().get()::onEntrustResult);
	}

	@Test
	public void closingASellResultReloadsThePage() throws Exception {
		assertClosingTheResultReloads(Robolectric.buildActivity(PriceSellActivity.class,
				new Intent().putExtra("activity_id", "1-21-44-5")).setup().get()::onEntrustResult);
	}

	/** An accepted order's result handed to the logged-in page, then its popup closed with 确定. */
	private static void assertClosingTheResultReloads(Consumer<RequestEnvelope> page) throws Exception {
		TradeRequest order = new TradeRequest(13019);
		order.getDataSet().putString("entrust_no", "5001");
		RequestEnvelope reply = new RequestEnvelope();
		reply.setPacket(order);
		Sent.last = null;
		page.accept(reply);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(6177, Sent.last == null ? 0 : Sent.last.getReturnCode());
	}
}
