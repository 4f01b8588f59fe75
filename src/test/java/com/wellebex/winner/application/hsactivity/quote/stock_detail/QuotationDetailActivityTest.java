package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.wellebex.a.b.quote.QuoteEntry;
import com.wellebex.core.packet.FieldId;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.net.NetworkManager;
import com.wellebex.net.client.session.ConnectionHolder;
import com.wellebex.net.client.session.SessionConnection;
import com.wellebex.winner.cache.QuoteInfo;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.SessionStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 1-6-7 电子报价: the field reply (1039) to requestDetailData fills the product's values as the
 * 电子报价 list reads the same fields: 最新价 -1, 挂牌价格 -2 (times the scale), 保证金比例 -3 (in
 * millionths of a percent), 挂牌日期 -5. The 挂牌剩余 countdown, stopped while another page is
 * over this one, runs again when the page comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotationDetailActivityTest {

	private static void le(ByteArrayOutputStream out, long v, int n) {
		for (int i = 0; i < n; i++) {
			out.write((int) (v >> (8 * i)));
		}
	}

	@Test
	public void fieldsReadAsTheListReadsThem() {
		FieldId product = new FieldId("800001", 12803);
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		reply.write(new byte[16], 0, 16);
		byte[] keys = { -1, -2, -3, -4, -5 };
		reply.write(keys.length);
		reply.write(0);
		reply.write(keys, 0, keys.length);
		reply.write(product.toBytes(), 0, 8);
		le(reply, 101, 8);
		le(reply, 100000, 8);
		le(reply, 20000000, 4);
		le(reply, 0, 4);
		le(reply, 20261201, 4);
		QuotationDetailActivity activity = new QuotationDetailActivity();
		activity.stock = new QuoteInfo();
		activity.stock.setQuote(product);

		QuotationDetailActivity.updateStockFromPacket(activity, new HoldingMessage(reply.toByteArray()));

		assertEquals("101", activity.stock.getLastPrice());
		assertEquals("100", activity.stock.getHangOutPrice());
		assertEquals("20%", activity.stock.getDeposit());
		assertEquals("20261201", activity.stock.getHangOutDate());
	}

	@Test
	public void countdownRunsAgainWhenThePageComesBack() throws Exception {
		QuoteInfo stock = new QuoteInfo();
		stock.setQuote(new FieldId("800001", 12803));
		stock.setHangOutFinishTime("20991231150000");
		SessionStart.connect();
		try {
			ActivityController<QuotationDetailActivity> page = Robolectric.buildActivity(QuotationDetailActivity.class,
					new Intent().putExtra("stock_key", stock)).setup();
			QuotationDetailActivity activity = page.get();
			activity.serverTime = String.valueOf(System.currentTimeMillis());
			activity.ticks = new ArrayList<QuoteEntry>();
			QuotationDetailActivity.refreshViews(activity);

			// another page comes over this one and goes; the replies to the resume refresh it again
			page.pause().resume();
			QuotationDetailActivity.refreshViews(activity);

			assertNotNull(activity.firstTimer);
			page.pause();
		} finally {
			ConnectionManager.disconnect();
			((SessionConnection) ConnectionHolder.getInstance()).reset();
			NetworkManager.getInstance().getServers().clear();
		}
	}
}
