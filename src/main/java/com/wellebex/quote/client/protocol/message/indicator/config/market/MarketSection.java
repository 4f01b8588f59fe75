package com.wellebex.quote.client.protocol.message.indicator.config.market;

import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.cache.bytes.ByteConverter;

import java.io.UnsupportedEncodingException;

/**
 * A section of the market table: its MarketKey, the number of markets (short), then the markets.
 */
public final class MarketSection {
	public MarketKey key;
	public MarketInfo[] markets;
	/** Bytes read. */
	public int size;

	public MarketSection(byte[] data, int offset) throws UnsupportedEncodingException {
		key = new MarketKey(data, offset);
		int pos = offset + MarketKey.LENGTH;
		int count = ByteConverter.readShortLe(data, pos);
		pos += 2;
		markets = new MarketInfo[Math.max(count, 0)];
		for (int i = 0; i < markets.length; i++) {
			markets[i] = new MarketInfo(data, pos);
			pos += markets[i].size;
		}
		size = pos - offset;
	}
}
