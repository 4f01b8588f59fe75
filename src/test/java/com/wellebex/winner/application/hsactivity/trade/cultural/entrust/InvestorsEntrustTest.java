package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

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
 * 投资者买入委托 and 投资者卖出委托 (1-21-45-5, 1-21-45-6): closing an order's result popup reloads
 * the page's list (6177, trans_type MS on the buy page, MB on the sell page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Sent.class)
public class InvestorsEntrustTest {

	private static RequestEnvelope accepted() {
		TradeRequest order = new TradeRequest(13019);
		order.getDataSet().putString("entrust_no", "5002");
		RequestEnvelope reply = new RequestEnvelope();
		reply.setPacket(order);
		Sent.last = null;
		return reply;
	}

	/** The trans_type of the request that closing the popup sends. */
	private static String closeResult() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		return Sent.last == null ? null : Sent.last.getDataSet().getString("trans_type");
	}

	@Test
	public void closingTheResultReloadsBuyAndSell() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		InvestorsBuyEntrustmentActivity buy = Robolectric.buildActivity(InvestorsBuyEntrustmentActivity.class,
				new Intent().putExtra("activity_id", "1-21-45-5")).setup().get();
		buy.onEntrustResult(accepted());
		assertEquals("MS", closeResult());
		InvestorsSellEntrustmentActivity sell = Robolectric.buildActivity(InvestorsSellEntrustmentActivity.class,
				new Intent().putExtra("activity_id", "1-21-45-6")).setup().get();
		sell.onEntrustResult(accepted());
		assertEquals("MB", closeResult());
	}
}
