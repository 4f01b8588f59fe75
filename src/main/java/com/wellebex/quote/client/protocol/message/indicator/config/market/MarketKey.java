package com.wellebex.quote.client.protocol.message.indicator.config.market;

import com.wellebex.cache.bytes.ByteConverter;

/**
 * Heads a section of the market table, 6 bytes little-endian: the section code (signed short, as
 * StockInfoMessage looks sections up, e.g. 0x1100) and the date of the table (int, yyyyMMdd).
 */
public final class MarketKey {
	public static final int LENGTH = 6;

	public int code;
	public int date;

	public MarketKey(byte[] data, int offset) {
		code = ByteConverter.readShortLe(data, offset);
		date = ByteConverter.readIntLe(data, offset + 2);
	}
}
