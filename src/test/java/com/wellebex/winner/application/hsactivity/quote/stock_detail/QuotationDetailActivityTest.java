package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.assertEquals;

import com.wellebex.core.packet.FieldId;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.cache.QuoteInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

/**
 * 1-6-7 电子报价: the field reply (1039) to requestDetailData fills the product's values as the
 * 电子报价 list reads the same fields: 最新价 -1, 挂牌价格 -2 (times the scale), 保证金比例 -3 (in
 * millionths of a percent), 挂牌日期 -5.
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
}
