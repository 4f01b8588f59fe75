package com.wellebex.chart.indicator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.wellebex.core.packet.FieldId;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Quote replies built here byte by byte, read through MessageFactory as the app reads each part of
 * a combined reply, and a quote request as the app builds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuoteRepliesTest {
	private static final float EPS = 1e-4f;
	private static final int SH_A = 0x1101;
	private static final int SH_INDEX = 0x1100;
	private static final int FUTURES = 0x4101;
	private static final int OPTION = 0x7100;

	private static ByteBuffer le(int size) {
		return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
	}

	private static byte[] fieldId(int type, String code) {
		ByteBuffer b = le(8).putShort((short) type);
		b.put(Arrays.copyOf(code.getBytes(StandardCharsets.US_ASCII), 6));
		return b.array();
	}

	/** File header, count and 2 spare bytes: the 20 bytes every reply opens with. */
	public static ByteBuffer reply(int size, int function, byte[] security, int count) {
		ByteBuffer b = le(size).putShort((short) function).putShort((short) 0);
		b.put(security).putInt(0).putShort((short) count).putShort((short) 0);
		return b;
	}

	public static void market(ByteBuffer b, int id, String name, int scale, int[][] sessions) {
		byte[] text = name.getBytes(StandardCharsets.UTF_8);
		b.putShort((short) id).put((byte) text.length).put(text).putShort((short) scale);
		b.putShort((short) sessions.length);
		for (int[] s : sessions) {
			b.putShort((short) s[0]).putShort((short) s[1]);
		}
		b.putShort((short) 0);
	}

	/** Market table: Shanghai (A shares and the index, prices in cents, 3 decimals), futures. */
	static byte[] marketTable() {
		ByteBuffer b = reply(200, 5006, new byte[8], 2);
		int[][] day = { { 570, 690 }, { 780, 900 }, { -1, 3 } };
		b.putShort((short) 0x1100).putInt(20241213).putShort((short) 2);
		market(b, SH_A, "上证A股", 100, day);
		market(b, SH_INDEX, "上证指数", 100, day);
		b.putShort((short) 0x4100).putInt(20241213).putShort((short) 1);
		market(b, FUTURES, "期货", 10, new int[][] { { 540, 900 } });
		return Arrays.copyOf(b.array(), b.position());
	}

	@Before
	public void loadMarketTable() {
		assertTrue(MessageFactory.create(marketTable()) instanceof StockInfoMessage);
	}

	@Test
	public void marketTableGivesScalesSessionsAndDecimals() {
		assertEquals(100, StockInfoMessage.infoById(SH_A).scale);
		assertEquals("上证A股", StockInfoMessage.infoById(SH_A).name);
		// the last session entry carries the decimals and is not a trading session
		assertEquals(2, StockInfoMessage.rangesFor(SH_A).size());
		assertEquals(900, StockInfoMessage.rangesFor(SH_A).get(1).getEnd());
		assertEquals(3, StockInfoMessage.decimalsFor(new FieldId("600000", SH_A)));
		assertEquals(20241213, StockInfoMessage.getInstance().listEntries().get(0).date);
		assertEquals(2, StockInfoMessage.getInstance().blocksForKind(SH_A).length);
	}

	private static void stockBody(ByteBuffer b) {
		// timestamp, sequence, channel, flags, amount, pre-close, first bid and its volume
		b.putInt(930).putInt(1).putInt(0).putInt(0).putInt(5000000).putFloat(1000f).putInt(1010).putInt(500);
		// open, high, low, last, volume, amount, bid 1, ask 1, first ask and its volume
		b.putInt(1005).putInt(1030).putInt(995).putInt(1020).putInt(50000).putInt(5000000);
		b.putInt(1010).putInt(1020).putInt(1020).putInt(300);
		// volumes of level 1, level 2 and 3, record length, checksum
		b.putInt(500).putInt(300).putInt(1000).putInt(1030).putInt(700).putInt(900);
		b.putInt(990).putInt(1040).putInt(112).putInt(0);
	}

	private static void counts(ByteBuffer b, int a, int bb, int c, int d) {
		b.putInt(a).putInt(bb).putInt(c).putInt(d).putLong(0);
	}

	/** A quote push (101) of one stock: opened at 1005, last at 1020 (in the market's scale). */
	public static PushMessage push(FieldId stock) {
		ByteBuffer b = le(6 + 32 + 112).putShort((short) 101).putShort((short) 0).putShort((short) 1);
		b.put(stock.toBytes());
		counts(b, 0, 0, 0, 0);
		stockBody(b);
		return (PushMessage) MessageFactory.create(b.array());
	}

	@Test
	public void realtimeReplyReadsAStockInItsMarketScale() {
		byte[] stock = fieldId(SH_A, "600000");
		ByteBuffer b = reply(20 + 32 + 112, 513, stock, 1);
		b.put(stock);
		counts(b, 1200, 0, 0, 0);
		stockBody(b);

		RealtimeQuote quote = (RealtimeQuote) MessageFactory.create(b.array());
		assertTrue(quote.loadSecurity(new FieldId(stock, 0)));
		assertEquals(10.20f, quote.getNewPrice(), EPS);
		assertEquals(10.00f, quote.getPreClose(), EPS);
		assertEquals(10.30f, quote.getHighPrice(), EPS);
		assertEquals(9.95f, quote.getLowPrice(), EPS);
		assertEquals(10.10f, quote.getBuyPrice(), EPS);
		assertEquals(10.20f, quote.getSellPrice(), EPS);
		assertEquals(10.00f, quote.getBuyPrice2(), EPS);
		// volumes in lots of 100
		assertEquals(5, quote.getBuyVolume());
		assertEquals(9, quote.getSellVolume2());
		assertEquals(50000, quote.getVolume());
		assertEquals(1200, quote.getTradeCountA());
		assertEquals("10.200", quote.getNewPriceText());
		assertEquals("3.50", quote.getAmplitudeText(10f));
	}

	@Test
	public void aPushedQuoteBecomesTheTrendsLastPointAtItsLatestPrice() {
		byte[] stock = fieldId(SH_A, "600000");
		PushMessage push = push(new FieldId(stock, 0));
		assertTrue(push.loadSecurity(new FieldId(stock, 0)));

		// as the trend page's DataUpdateTask hands the push on
		StockTimeSharingResponse trend = new StockTimeSharingResponse();
		trend.updatePacket(new FieldId(stock, 0));
		trend.fillRecord(push);
		assertEquals(1, trend.getItemCount());
		trend.selectRow(0);
		assertEquals(10.20f, trend.getCurrentPrice(), EPS);
	}

	@Test
	public void tickIndexReplyGivesEachTicksOwnAmount() {
		byte[] stock = fieldId(SH_A, "600000");
		ByteBuffer b = reply(20 + 2 * 24, 1548, stock, 2);
		// code, flag, type, open, close (the running amount), low, high, volume
		b.putShort((short) 1).put((byte) 0).put((byte) 0).putInt(1000).putInt(100).putInt(990).putInt(1010).putInt(5);
		b.putShort((short) 2).put((byte) 0).put((byte) 0).putInt(1010).putInt(103).putInt(1000).putInt(1020).putInt(3);

		TradeDetailMessage ticks = (TradeDetailMessage) MessageFactory.create(b.array());
		assertEquals(2, ticks.getItemCount());
		ticks.selectRow(1);
		assertEquals(3, ticks.getAmount());
	}

	@Test
	public void eachMarketHasItsOwnQuoteLayout() {
		byte[] index = fieldId(SH_INDEX, "000001");
		byte[] future = fieldId(FUTURES, "IF2412");
		byte[] option = fieldId(OPTION, "10000001");
		ByteBuffer b = reply(20 + 32 + 80 + 32 + 96 + 32 + 136, 513, index, 3);
		b.put(index);
		counts(b, 0, 0, 0, 0);
		// index: common part (bid 1), open/high/low/new/volume, ask 1, rising, falling, flat, all,
		// trends, lead
		b.putInt(930).putInt(1).putInt(0).putInt(0).putInt(800000).putFloat(300000f).putInt(300990).putInt(4500);
		b.putInt(300500).putInt(302000).putInt(299000).putInt(301000).putInt(90000).putInt(301010).putInt(4500);
		b.putShort((short) 600).putShort((short) 300).putShort((short) 100).putShort((short) 1000).putShort((short) 5).putShort((short) -2)
				.putShort((short) 1).putShort((short) 0).putInt(80);
		b.put(future);
		counts(b, 0, 0, 0, 0);
		b.putInt(930).putInt(1).putInt(0).putInt(0).putInt(900000).putFloat(38000f).putInt(38010).putInt(4);
		b.putInt(38000).putInt(38200).putInt(37900).putInt(38020).putInt(1200).putInt(350).putInt(38030).putInt(6);
		// the day's limits, open interest now and the day before, settlement, previous settlement,
		// average price, lot
		b.putInt(41800).putInt(34200).putInt(5200).putInt(5000).putInt(38020).putInt(38000).putInt(38015).putInt(300);
		b.put(option);
		counts(b, 0, 0, 0, 0);
		// option: the common part (the money of its contracts), open/high/low/new/volume, trades,
		// ask 1, levels 2 to 5, the contract unit, the settlement price
		b.putInt(930).putInt(1).putInt(0).putInt(0).putInt(78960000).putFloat(2150f).putInt(2271).putInt(500);
		b.putInt(2188).putInt(2272).putInt(2124).putInt(2272).putInt(36000).putInt(0).putInt(2272).putInt(500);
		for (int level = 2; level <= 5; level++) {
			b.putInt(2271 - level).putInt(level * 100).putInt(2272 + level).putInt(level * 100);
		}
		b.putInt(10000).putInt(2150);

		RealtimeQuote quote = (RealtimeQuote) MessageFactory.create(b.array());
		assertEquals(3, quote.getItemCount());
		assertTrue(quote.loadSecurity(new FieldId(index, 0)));
		assertEquals(600, quote.getRiseCount());
		assertEquals(300, quote.getFallCount());
		// 委比 and 委差 of a book with equal sides
		assertEquals("0.00%", quote.getNetBuyRatioText());
		assertEquals(0, quote.getNetBuyVolume());
		assertEquals(3010.00f, quote.getNewPrice(), EPS);
		assertTrue(quote.loadSecurity(new FieldId(future, 0)));
		// futures prices in tenths: the limits, the previous settlement and the open interest's change
		assertEquals(4180.0f, quote.getMiddleRatio(), EPS);
		assertEquals(3420.0f, quote.getSmallRatio(), EPS);
		assertEquals(3800.0f, quote.getLargeOrderRatio(), EPS);
		assertEquals("200", quote.getTradeVolumeDiff());
		assertEquals(3802.0f, quote.getNewPrice(), EPS);
		assertTrue(quote.loadSecurity(new FieldId(option, 0)));
		// the option panel's average price: the money over the contracts and the contract unit
		assertEquals(0.2193f, quote.getTotalAmount() / quote.getVolume() / quote.getFutureLotSize(), EPS);
		assertEquals(500, quote.getSellVolume5());
	}

	@Test
	public void fundFlowAndComparisonRepliesGiveTheirRows() {
		byte[] stock = fieldId(SH_A, "600000");
		ByteBuffer flow = reply(20 + 128, 105, stock, 1);
		flow.put(stock);
		for (int group = 1; group <= 5; group++) {
			for (int metric = 1; metric <= 6; metric++) {
				flow.putFloat(group * 10 + metric);
			}
		}
		FundFlowMessage fundFlow = (FundFlowMessage) MessageFactory.create(flow.array());
		assertTrue(fundFlow.selectRecord(new FieldId(stock, 0)));
		fundFlow.selectMetric(2);
		assertEquals(23f, fundFlow.getOutflow(), EPS);
		fundFlow.selectMetric(4);
		assertEquals(46f, fundFlow.getAlternateNetInflow(), EPS);

		byte[] hk = fieldId(0x2101, "00998");
		byte[] label = "中信银行".getBytes(StandardCharsets.UTF_8);
		ByteBuffer pairs = le(20 + 24 + 2 + label.length + 1 + 2);
		pairs.put(reply(20, 5005, new byte[8], 1).array());
		pairs.put(hk).put(stock).putInt(7).putInt(1).put((byte) label.length).put(label);
		pairs.put((byte) 2).put("AH".getBytes(StandardCharsets.US_ASCII));
		ContrastMessage comparison = (ContrastMessage) MessageFactory.create(pairs.array());
		assertEquals(1, comparison.getItemCount());
		comparison.selectRow(0);
		assertEquals("中信银行", comparison.getLabel());
		assertEquals("AH", comparison.getTitle());
		assertEquals(7, comparison.getSequence());
		assertTrue(comparison.getCounterpart().matches(new FieldId(stock, 0)));
		assertEquals(100f, comparison.getScale(), EPS);
	}

	@Test
	public void boardRowGivesItsNameLeadersAndChanges() {
		byte[] board = fieldId(0xa501, "991001");
		byte[] keys = { 113, 108, 110, 112, 102 };
		byte[] name = "银行".getBytes(StandardCharsets.UTF_8);
		ByteBuffer b = le(22 + keys.length + 8 + 1 + name.length + 8 + 4 + 4 + 4 + 4);
		b.putShort((short) 5011).putShort((short) 0).put(board).putInt(0).putShort((short) 1).putShort((short) 0);
		b.putShort((short) keys.length).put(keys).put(board).put((byte) name.length).put(name);
		b.put(fieldId(SH_A, "600000")).putInt(20).putFloat(0.0058f).putFloat(78.06f).putInt(0);

		DdxQuery boards = (DdxQuery) MessageFactory.create(b.array());
		assertEquals(1, boards.getItemCount());
		boards.selectRow(0);
		assertEquals("银行", boards.getFieldString((byte) 113));
		assertEquals("600000", ((FieldId) boards.getFieldValue((byte) 108)).getName());
		assertEquals("20", boards.getFieldString((byte) 110));
		assertEquals(0.0058f, (Float) boards.getFieldValue((byte) 112), EPS);
		assertEquals(78.06f, (Float) boards.getFieldValue((byte) 102), EPS);
	}

	private static void bar(ByteBuffer b, int date, int open, int high, int low, int close) {
		b.putInt(date).putInt(0).putInt(open).putInt(high).putInt(low).putInt(close)
				.putInt(1000).putInt(1000 * close).putInt(close);
	}

	public static byte[] klines(byte[] stock, int[][] bars) {
		ByteBuffer b = reply(20 + 36 * bars.length, 1026, stock, bars.length);
		for (int[] k : bars) {
			bar(b, k[0], k[1], k[2], k[3], k[4]);
		}
		return b.array();
	}

	@Test
	public void kLineReplyGivesBarsAndMergesAnUpdate() {
		byte[] stock = fieldId(SH_A, "600000");
		StockIndicator history = (StockIndicator) MessageFactory.create(klines(stock,
				new int[][] { { 20241209, 1000, 1050, 990, 1040 }, { 20241210, 1040, 1080, 1030, 1070 },
						{ 20241211, 1070, 1075, 1020, 1030 } }));
		assertEquals(3, history.getItemCount());
		history.selectRow(1);
		assertEquals(10.40f, history.getCurrentOpen(), EPS);
		// a day bar's time is its date, as the K-line page's labels and day trend read it
		assertEquals(20241210L, history.getCurrentVolume());
		assertEquals(10.80, history.getMaxPrice(0, 2), EPS);
		assertEquals(9.90, history.getMinPrice(0, 2), EPS);

		// the update repeats the last day with a new close and adds the next one
		StockIndicator update = (StockIndicator) MessageFactory.create(klines(stock,
				new int[][] { { 20241211, 1070, 1075, 1020, 1060 }, { 20241212, 1060, 1100, 1050, 1090 } }));
		assertTrue(history.merge(update));
		assertEquals(4, history.getItemCount());
		assertEquals(10.60f, history.getVolumeAt(2), EPS);
		assertEquals(10.90f, history.getVolumeAt(3), EPS);
	}

	@Test
	public void combinedRequestCarriesEachQuoteRequest() {
		byte[] stock = fieldId(SH_A, "600000");
		RealtimeQuote quote = new RealtimeQuote();
		quote.setSecurityInfo(new FieldId(stock, 0));
		CombinedPacket request = new CombinedPacket();
		request.addPacket(quote);

		ByteBuffer sent = ByteBuffer.wrap(request.getData()).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals(0x8ffe, sent.getShort(0) & 0xffff);
		assertEquals(1, sent.getShort(16));
		assertEquals(28, sent.getShort(18));
		// the realtime request: header naming the stock and function 513, one item, the stock
		assertArrayEquals(stock, Arrays.copyOfRange(request.getData(), 24, 32));
		assertEquals(513, sent.getInt(32));
		assertEquals(1, sent.getShort(36));
		assertArrayEquals(stock, Arrays.copyOfRange(request.getData(), 40, 48));
	}
}
