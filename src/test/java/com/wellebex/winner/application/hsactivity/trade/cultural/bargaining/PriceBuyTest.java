package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.net.SessionStart;
import com.wellebex.winner.net.SessionStart.Sent;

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

	@Test
	public void closingTheResultReloadsThePage() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		PriceBuyActivity page = Robolectric.buildActivity(PriceBuyActivity.class,
				new Intent().putExtra("activity_id", "1-21-44-4")).setup().get();
		TradeRequest order = new TradeRequest(13019);
		order.getDataSet().putString("entrust_no", "5001");
		RequestEnvelope reply = new RequestEnvelope();
		reply.setPacket(order);
		Sent.last = null;
		page.onEntrustResult(reply);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(6177, Sent.last == null ? 0 : Sent.last.getReturnCode());
	}

	@Test
	public void closingASellResultReloadsThePage() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		PriceSellActivity page = Robolectric.buildActivity(PriceSellActivity.class,
				new Intent().putExtra("activity_id", "1-21-44-5")).setup().get();
		TradeRequest order = new TradeRequest(13019);
		order.getDataSet().putString("entrust_no", "5002");
		RequestEnvelope reply = new RequestEnvelope();
		reply.setPacket(order);
		Sent.last = null;
		page.onEntrustResult(reply);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(6177, Sent.last == null ? 0 : Sent.last.getReturnCode());
	}
}
