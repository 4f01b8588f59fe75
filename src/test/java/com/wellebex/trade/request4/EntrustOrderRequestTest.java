package com.wellebex.trade.request4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.wellebex.sdk.message.core.packet.access.MessageAccessor;
import com.wellebex.trade.message2.TradeRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntrustOrderRequestTest {

	/** A reply as the trading server sends it: one record with the given name/value pairs. */
	private static byte[] reply(String... pairs) {
		TradeRequest reply = new TradeRequest(302);
		MessageAccessor ds = reply.getDataSet();
		for (int i = 0; i < pairs.length; i += 2) {
			ds.putString(pairs[i], pairs[i + 1]);
		}
		return reply.getData();
	}

	@Test
	public void buyOrderFieldsTravelInOneRecord() {
		// As StockBuyActivity fills a buy order.
		EntrustOrderRequest order = new EntrustOrderRequest();
		order.setExchangeType("1");
		order.setStockCode("600570");
		order.setEntrustAmount("100");
		order.setEntrustPrice("45.00");
		order.setEntrustBs("1");
		order.setEntrustProp("0");
		order.setStockAccount("A123456789");
		order.setFundAccount("10001");

		assertEquals(302, order.getReturnCode());
		EntrustOrderRequest sent = new EntrustOrderRequest(order.getData());
		assertEquals(1, sent.getRecordCount());
		sent.setIndex(0);
		assertEquals("1", sent.getString("exchange_type"));
		assertEquals("600570", sent.getString("stock_code"));
		assertEquals("100", sent.getString("entrust_amount"));
		assertEquals("45.00", sent.getString("entrust_price"));
		assertEquals("1", sent.getString("entrust_bs"));
		assertEquals("0", sent.getString("entrust_prop"));
		assertEquals("A123456789", sent.getString("stock_account"));
		assertEquals("10001", sent.getFundAccount());
		assertEquals(302, sent.getReturnCode());
	}

	@Test
	public void orderRepliesGiveTheEntrustNumberOrTheError() {
		EntrustOrderRequest accepted = new EntrustOrderRequest(reply("error_no", "0", "entrust_no", "8801"));
		assertEquals("0", accepted.getErrorNo());
		assertEquals("8801", accepted.getEntrustNo());

		EntrustOrderRequest refused = new EntrustOrderRequest(reply("error_no", "-51", "error_info", "可用资金不足"));
		assertEquals("-51", refused.getErrorNo());
		assertEquals("可用资金不足", refused.getErrorInfo());
		assertNull(refused.getString("entrust_no"));
	}
}
