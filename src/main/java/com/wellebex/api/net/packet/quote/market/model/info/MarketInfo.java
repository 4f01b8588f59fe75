package com.wellebex.api.net.packet.quote.market.model.info;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.sdk.common.period.TradingPeriod;

import java.io.UnsupportedEncodingException;

/**
 * One market of the market table (reply 5006), little-endian: its id (unsigned short), its name
 * (1-byte length, UTF-8), the price scale (short), the number of sessions (short) and each
 * session's start and end (shorts, minutes since midnight), then the number of its securities (short).
 */
public final class MarketInfo {
	public int id;
	public String name;
	/** Prices of this market are integers of the real price times scale. */
	public int scale;
	public TradingPeriod[] tradingPeriods;
	/** Minutes of trading a day: the sum of the sessions' lengths. */
	public short tradeMinutes;
	/** Number of securities listed in this market. */
	public short count;
	/** Bytes read. */
	public int size;

	public MarketInfo(byte[] data, int offset) throws UnsupportedEncodingException {
		int pos = offset;
		id = ByteConverter.readUnsignedShort(data, pos);
		pos += 2;
		int nameLength = data[pos] & 0xff;
		name = new String(data, pos + 1, nameLength, "UTF-8");
		pos += 1 + nameLength;
		scale = ByteConverter.readShortLe(data, pos);
		int count = ByteConverter.readShortLe(data, pos + 2);
		pos += 4;
		tradingPeriods = new TradingPeriod[Math.max(count, 0)];
		for (int i = 0; i < tradingPeriods.length; i++, pos += 4) {
			tradingPeriods[i] = new TradingPeriod(ByteConverter.readShortLe(data, pos),
					ByteConverter.readShortLe(data, pos + 2));
			tradeMinutes += tradingPeriods[i].getEnd() - tradingPeriods[i].getStart();
		}
		this.count = ByteConverter.readShortLe(data, pos);
		pos += 2;
		size = pos - offset;
	}
}
