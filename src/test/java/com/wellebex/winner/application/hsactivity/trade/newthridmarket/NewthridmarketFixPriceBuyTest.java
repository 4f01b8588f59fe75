package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.trade.message.request.EntrustOrderRequest;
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

/** 定价买入 (1-21-8-3): an accepted order (332) is confirmed with the entrust number that its reply carries. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Sent.class)
public class NewthridmarketFixPriceBuyTest {

	@Test
	public void acceptedOrderShowsItsEntrustNumber() throws Exception {
		SessionStart.connect();
		SessionStart.login();
		NewthridmarketFixPriceBuyActivity page = Robolectric.buildActivity(NewthridmarketFixPriceBuyActivity.class,
				new Intent().putExtra("activity_id", "1-21-8-3")).setup().get();
		EntrustOrderRequest order = new EntrustOrderRequest();
		order.getDataSet().putString("entrust_no", "5004");
		RequestEnvelope reply = new RequestEnvelope();
		reply.setPacket(order);
		Handler replies = ReflectionHelpers.getField(page, "responseCallback");
		replies.sendMessage(Message.obtain(replies, 0, reply));
		ShadowLooper.idleMainLooper();
		assertEquals("委托提交成功！ 委托号：5004", ShadowToast.getTextOfLatestToast());
	}
}
