/*
 * Holds the market configuration table (pattern 5006) and turns it into static lookups that the
 * other quote messages use. The request constructor attaches a SortRequest. The reply constructor
 * parses a MarketIndex, builds an instance map of sections keyed by code and a static map of
 * market info keyed by id, and then publishes itself as the shared instance. The static helpers
 * derive decimal places, display formats, trading periods and session bounds from that map, and
 * most fall back to built-in values when no table has been parsed. Each later successful parse
 * replaces both the static map and the shared instance.
 */
package com.wellebex.chart.indicator;

import com.wellebex.quote.client.protocol.message.indicator.config.market.MarketIndex;
import com.wellebex.api.net.packet.quote.market.model.info.MarketEntry;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.quote.client.protocol.message.indicator.config.market.MarketKey;
import com.wellebex.quote.client.protocol.message.indicator.config.market.MarketSection;
import com.wellebex.quote.client.protocol.message.indicator.config.market.SortRequest;
import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.common.period.TradingPeriod;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class StockInfoMessage extends QuoteMessage {
	/**
	 * Static so that any message can look up market info; it is null until the first table is
	 * parsed and is rebuilt by each later parse.
	 */
	private static Map<Integer, MarketInfo> infoById;
	public static final DecimalFormat FORMAT_INT = new DecimalFormat("#0");
	public static final DecimalFormat FORMAT_1DP = new DecimalFormat("#0.0");
	public static final DecimalFormat FORMAT_2DP = new DecimalFormat("#0.00");
	public static final DecimalFormat FORMAT_3DP = new DecimalFormat("#0.000");
	/**
	 * Builds one zero per decimal place, so 3 places give "#0.000"; zero or fewer places return
	 * the shared FORMAT_INT, and any positive count creates a new DecimalFormat on each call.
	 */
	public static DecimalFormat formatFor(FieldId field) {
		int fraction = decimalsFor(field);
		StringBuffer format = new StringBuffer();
		if (fraction > 0) {
			format.append("#0.");
			for (int i = 0; i < fraction; i++) {
				format.append("0");
			}

			return new DecimalFormat(format.toString());
		} else {
			return FORMAT_INT;
		}
	}

	/**
	 * Resolves decimal places in order: first the configured period table, then rules on the
	 * market id's bit fields and the security code's leading digits. A null field gives 2, and so
	 * does any id that no rule matches.
	 */
	public static int decimalsFor(FieldId securityInfo) {
		int decimals = 2;
		if (securityInfo == null) {
			return 2;
		}
		MarketInfo marketInfo = null;
		if (infoById != null) {
			marketInfo = infoById.get(Integer.valueOf(securityInfo.getType()));
		}
		TradingPeriod sessions[] = null;
		if (marketInfo != null) {
			sessions = marketInfo.tradingPeriods;
		}
		// A market with at least two periods takes its places from the last period's end, but only
		// when that end lies in 0 to 9; otherwise the id rules below decide.
		if (sessions != null && sessions.length > 1) {
			// 时段表最后一项的结束值作为小数位数
			TradingPeriod session = sessions[sessions.length - 1];
			if (session != null) {
				int lastEnd = session.getEnd();
				if (lastEnd >= 0 && lastEnd < 10) {
					decimals = session.getEnd();
					return decimals;
				}
			}
		}
		int marketId = securityInfo.getType();
		// codePrefix keeps the top four bits of the id. For example, 4354 is 0x1102, which becomes
		// 0x1000 = 4096, so it enters the first branch and returns 3.
		short codePrefix = (short) (0xf000 & marketId);
		if (codePrefix == 4096) {
			if (marketId == 4354) {
				return 3;
			} else if (marketId == 4611) {
				return 3;
			} else if (marketId == 4355) {
				// For 4355, a code starting with 13 or 20 gives 3. Any other code of at least four
				// characters falls through to the shared prefix test below, and shorter or null
				// codes give 2.
				String securityCode = securityInfo.getName();
				if (securityCode == null || securityCode.length() < 4) {
					return 2;
				}
				if (securityCode.charAt(0) == '1' && securityCode.charAt(1) == '3'
						|| securityCode.charAt(0) == '2' && securityCode.charAt(1) == '0') {
					return 3;
				}
			} else {
				// type keeps the low byte of the id. For example, 0x1204 gives 4 and so returns 3,
				// while 4610 is tested after the 4 and 8 checks.
				short type = (short) (0xff & marketId);
				if (type == 4) {
					return 3;
				} else if (type == 8) {
					return 3;
				} else if (marketId == 4610) {
					return 2;
				} else if (type == 9) {
					return 3;
				}
			}

			// Reached only by ids in the 4096 group that did not return above. Because && binds
			// tighter than ||, each prefix is tested as a unit: codes starting with 18, 500, 58,
			// 03, 15 or 42 get 3 places and others keep 2. The length check of at least 4 covers
			// the charAt(2) test.
			String securityCode = securityInfo.getName();
			if (securityCode == null || securityCode.length() < 4) {
				return 2;
			}
			if (securityCode.charAt(0) == '1' && securityCode.charAt(1) == '8' || securityCode.charAt(0) == '5'
					&& securityCode.charAt(1) == '0' && securityCode.charAt(2) == '0' || securityCode.charAt(0) == '5'
					&& securityCode.charAt(1) == '8' || securityCode.charAt(0) == '0' && securityCode.charAt(1) == '3'
					|| securityCode.charAt(0) == '1' && securityCode.charAt(1) == '5'
					|| securityCode.charAt(0) == '4' && securityCode.charAt(1) == '2') {
				decimals = 3;
			}
		} else if (codePrefix == 16384) {
			// Inside the 16384 group, 16901 gives 2 and ids whose top byte is 0x45 (17664) give 1,
			// except 17668, which gives 3; every other id in the group gives 0.
			if (marketId == 16901) {
				decimals = 2;
			} else {
				codePrefix = (short) (0xff00 & marketId);
				if (codePrefix == 17664) {
					if (marketId == 17668) {
						decimals = 3;
					} else {
						decimals = 1;
					}
				} else {
					decimals = 0;
				}
			}
		} else if (codePrefix == -32768) {
			decimals = 4;
		} else if (codePrefix == 8192) {
			decimals = 3;
		} else if (codePrefix == 28672) {
			decimals = 4;
		}
		return decimals;
	}

	/**
	 * Without a parsed table, two fixed periods are returned. With a table, periods are copied in
	 * order up to but not including the last entry, stopping at the first one whose start or end
	 * is -1. For example, five periods where the third ends at -1 yield the first two. An unknown
	 * market gives an empty list.
	 */
	public static List<TradingPeriod> rangesFor(int marketId) {
		List<TradingPeriod> tradeRanges = new ArrayList<TradingPeriod>();
		if (infoById == null) {
			tradeRanges.add(new TradingPeriod((short) 570, (short) 690));
			tradeRanges.add(new TradingPeriod((short) 780, (short) 900));
			return tradeRanges;
		}
		MarketInfo market = infoById.get(Integer.valueOf(marketId));
		if (market != null) {
			TradingPeriod sessions[] = market.tradingPeriods;
			for (int i = 0; sessions != null && i < sessions.length - 1; i++) {
				TradingPeriod session = sessions[i];
				if (session.getStart() == -1 || session.getEnd() == -1) {
					break;
				}
				tradeRanges.add(session);
			}

		}
		return tradeRanges;
	}

	/**
	 * 获取当前市场上界
	 * 
	 * @param field 证券信息
	 * @return int 时段上界
	 */
	public static int upperLimitFor(FieldId field) {
		// Only markets with more than five periods override the default of 800, by returning the
		// start of the second-to-last period (index 5 when there are seven). A table must already
		// be parsed, because the static map is read without a null check.
		int time = 800;
		if (field == null) {
			return 800;
		}
		MarketInfo info = infoById.get(Integer.valueOf(field.getType()));
		if (info == null) {
			return 800;
		}
		if (info.tradingPeriods != null && info.tradingPeriods.length > 5) {
			int idx = info.tradingPeriods.length - 2;
			time = info.tradingPeriods[idx].getStart();
		}
		return time;
	}

	/**
	 * 获取当前市场下界
	 * 
	 * @param field 证券信息
	 * @return int 时段下界
	 */
	public static int lowerLimitFor(FieldId field) {
		// Mirrors upperLimitFor, but returns the end of the second-to-last period, with 0 as the
		// default.
		int time = 0;
		if (field == null) {
			return 0;
		}
		MarketInfo info = infoById.get(Integer.valueOf(field.getType()));
		if (info == null) {
			return 0;
		}
		if (info.tradingPeriods != null && info.tradingPeriods.length > 5) {
			int idx = info.tradingPeriods.length - 2;
			time = info.tradingPeriods[idx].getEnd();
		}
		return time;
	}

	/**
	 * The market's clock offset (HHMM), read as upperLimitFor reads it; -1 when the market's
	 * session list holds no offset entry (five entries or fewer) or no config is loaded.
	 */
	public static int getTimeOffset(FieldId field) {
		// Checks the map and the period count itself, so the upperLimitFor call below always
		// returns the start of the second-to-last period rather than its 800 fallback.
		MarketInfo info = field == null || infoById == null ? null : infoById.get(Integer.valueOf(field.getType()));
		if (info == null || info.tradingPeriods == null || info.tradingPeriods.length <= 5) {
			return -1;
		}
		return upperLimitFor(field);
	}

	/** The hours part that goes with getTimeOffset, read as lowerLimitFor reads it. */
	public static int getTimeOffsetHours(FieldId field) {
		// Only the map is checked here, so a null field or an unknown market returns
		// lowerLimitFor's default of 0, not -1.
		if (infoById == null) {
			return -1;
		}
		return lowerLimitFor(field);
	}

	public final void setSortOrder(short order) {
		if (sortHelper != null) {
			sortHelper.setOrder(order);
		}
	}

	/**
	 * The two ids are combined with AND before lookup. For example, blocksForKind(0x1234) looks up
	 * section 0x1200. Returns null before a table is parsed or when no section has that code.
	 */
	public final MarketInfo[] blocksByMask(int id1, int id2) {
		if (blocksById == null) {
			return null;
		}
		short marketId = (short) (id1 & id2);
		MarketSection block = blocksById.get(Integer.valueOf(marketId));
		if (block != null) {
			return block.markets;
		} else {
			return null;
		}
	}

	/**
	 * 根据证券类型标识返回此类股票的类型信息
	 * 
	 * @param type 证券类型
	 * @return ArrayList<MarketInfo> 此类证券类
	 */
	public final ArrayList<MarketInfo> filterByType(short type) {
		// Compares only the top four bits. For each section that shares them with type, it adds
		// the markets of the section whose code is this section's code with the low byte cleared.
		// Sections that clear to the same code add the same markets more than once; the result is
		// null before a table is parsed.
		List<MarketSection> blocks = listBlocks();
		if (blocks == null) {
			return null;
		}
		ArrayList<MarketInfo> idList = new ArrayList<MarketInfo>();
		for (MarketSection block : blocks) {
			if (block == null) {
				continue;
			}
			short secType = (short) (0xf000 & block.key.code);
			if (secType == (short) (0xf000 & type)) {
				MarketInfo marketInfo[] = blocksByMask(block.key.code & 0xff00, 65280);
				if (marketInfo != null) {
					for (MarketInfo item : marketInfo) {
						idList.add(item);
					}

				}
			}
		}

		return idList;
	}

	public final MarketInfo[] blocksForKind(int secKind) {
		int secMask = 65280;
		return blocksByMask(secKind, secMask);
	}

	/**
	 * Returns an empty list rather than null before a table is parsed, unlike listBlocks; the
	 * order follows the HashMap, not the table.
	 */
	public final List<MarketKey> listEntries() {
		List<MarketKey> keys = new ArrayList<MarketKey>();
		if (blocksById == null) {
			return keys;
		}
		Collection<MarketSection> blocks = blocksById.values();
		if (blocks == null) {
			return keys;
		}
		Iterator<MarketSection> it = blocks.iterator();
		if (it == null) {
			return keys;
		}
		while (it.hasNext()) {
			MarketSection block = it.next();
			keys.add(block.key);
		}
		return keys;
	}

	/**
	 * Every section of the market table, named after the market of the section's code ("" when
	 * the table has no such market). Empty when no table was parsed.
	 */
	public final List<MarketEntry> getMarketEntries() {
		List<MarketEntry> entries = new ArrayList<MarketEntry>();
		List<MarketSection> blocks = listBlocks();
		if (blocks != null) {
			for (MarketSection block : blocks) {
				// The static market lookup is applied here to a section code.
				MarketInfo market = infoById(block.key.code);
				entries.add(new MarketEntry(block.key, market != null ? market.name : ""));
			}
		}
		return entries;
	}

	/**
	 * A fresh list of the sections in HashMap order, or null before a table is parsed.
	 */
	public final List<MarketSection> listBlocks() {
		if (blocksById == null) {
			return null;
		}
		List<MarketSection> dataList = new ArrayList<MarketSection>();
		Collection<MarketSection> blocks = blocksById.values();
		if (blocks == null) {
			return null;
		}
		Iterator<MarketSection> it = blocks.iterator();
		if (it == null) {
			return null;
		}
		while (it.hasNext()) {
			MarketSection block = it.next();
			dataList.add(block);
		}
		return dataList;
	}

	/**
	 * Request side only: the section map stays null, so the instance lookups give null or empty
	 * results, and neither the static map nor the shared instance is touched.
	 */
	public StockInfoMessage() {
		super(5006, 5006);
		tableHeader = null;
		sortHelper = null;
		blocksById = null;
		sortHelper = new SortRequest();
		requestBuilder.addItem(sortHelper);
	}

	public StockInfoMessage(byte[] raw) {
		this(raw, (byte) 0);
	}

	private StockInfoMessage(byte[] rawData, byte filler) {
		super(rawData);
		tableHeader = null;
		sortHelper = null;
		blocksById = null;
		try {
			// On a parse failure the constructor returns early, leaving this object without
			// sections and keeping the previous static map and shared instance.
			tableHeader = new MarketIndex(rawData, 0);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		if (tableHeader == null) {
			return;
		}
		packet = tableHeader;
		blocksById = new HashMap<Integer, MarketSection>();
		MarketSection blocks[] = tableHeader.sections;
		// A later section with the same code overwrites an earlier one.
		for (int i = 0; i < blocks.length; i++) {
			blocksById.put(Integer.valueOf(blocks[i].key.code), blocks[i]);
		}

		// The static map is rebuilt from scratch; a market id repeated across sections keeps the
		// last entry seen.
		infoById = new HashMap<Integer, MarketInfo>();
		blocks = tableHeader.sections;
		MarketSection allBlocks[] = blocks;
		int blockCount = allBlocks.length;
		for (int blockIndex = 0; blockIndex < blockCount; blockIndex++) {
			MarketSection block = allBlocks[blockIndex];
			MarketInfo items[] = block.markets;
			MarketInfo allItems[] = items;
			int itemCount = allItems.length;
			for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
				MarketInfo item = allItems[itemIndex];
				infoById.put(Integer.valueOf(item.id), item);
			}

		}

		// Published only after both maps are filled; a failed parse never reaches this line.
		instance = this;
	}

	/**
	 * 获取当前市场的证券信息配置
	 * 
	 * @param marketId 市场 id
	 * @return MarketInfo 对应的配置，没有时为 null
	 */
	public static MarketInfo infoById(int marketId) {
		if (infoById == null) {
			return null;
		} else {
			return infoById.get(Integer.valueOf(marketId));
		}
	}

	public static StockInfoMessage getInstance() {
		return instance;
	}

	private MarketIndex tableHeader;
	private SortRequest sortHelper;
	private Map<Integer, MarketSection> blocksById;
	/**
	 * The most recent successfully parsed table, or null until there is one; applyScaleFor and
	 * ContrastMessage.selectRow check it for null before reading scales.
	 */
	private static StockInfoMessage instance;
}
