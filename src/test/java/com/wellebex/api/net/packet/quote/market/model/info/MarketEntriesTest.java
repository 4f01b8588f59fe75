package com.wellebex.api.net.packet.quote.market.model.info;

import static com.wellebex.chart.indicator.QuoteRepliesTest.market;
import static com.wellebex.chart.indicator.QuoteRepliesTest.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.core.packet.FieldId;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The market table as the quote list pages read it: the tabs of global indexes and outer
 * futures come from its sections and their sub-markets, the trend chart's clock offset from a
 * market's session entries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarketEntriesTest {

	@Before
	public void loadMarketTable() {
		ByteBuffer b = reply(300, 5006, new byte[8], 2);
		int[][] day = { { 570, 690 }, { 780, 900 }, { -1, 3 } };
		// global indexes: the section's own market and one sub-market that trades on another clock
		b.putShort((short) 0x5100).putInt(20241213).putShort((short) 2);
		market(b, 0x5100, "全球指数", 100, day);
		market(b, 0x5101, "道琼斯", 100, new int[][] { { 570, 690 }, { 780, 900 }, { -1, -1 }, { -1, -1 }, { 1230, 13 }, { -1, 3 } });
		// outer futures: no market of the section's own code
		b.putShort((short) 0x5300).putInt(20241213).putShort((short) 1);
		market(b, 0x5301, "CME", 100, day);
		MessageFactory.create(Arrays.copyOf(b.array(), b.position()));
	}

	@Test
	public void sectionsAreNamedAfterTheirOwnMarketAndListTheirSubMarkets() {
		List<MarketEntry> entries = StockInfoMessage.getInstance().getMarketEntries();
		assertEquals(2, entries.size());
		MarketEntry global = entries.get(0).marketType.code == 0x5100 ? entries.get(0) : entries.get(1);
		MarketEntry outer = global == entries.get(0) ? entries.get(1) : entries.get(0);
		assertEquals("全球指数", global.name);
		assertEquals("", outer.name);
		// the pages ask for a section's sub-markets with the low byte of its code cleared
		MarketInfo[] subMarkets = StockInfoMessage.getInstance().blocksByMask(0x5123, 0xff00);
		assertEquals(2, subMarkets.length);
		assertEquals("道琼斯", subMarkets[1].name);
		assertNull(StockInfoMessage.getInstance().blocksByMask(0x5400, 0xff00));
	}

	@Test
	public void onlyAMarketWithAnOffsetEntryShiftsTheTrendClock() {
		assertEquals(1230, StockInfoMessage.getTimeOffset(new FieldId("DJI", 0x5101)));
		assertEquals(13, StockInfoMessage.getTimeOffsetHours(new FieldId("DJI", 0x5101)));
		assertEquals(-1, StockInfoMessage.getTimeOffset(new FieldId("HSI", 0x5100)));
		assertEquals(-1, StockInfoMessage.getTimeOffset(new FieldId("X", 0x6000)));
	}
}
