package com.wellebex.quote.client.protocol.message.indicator.config.market;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.core.packet.BasePacket;

import java.io.UnsupportedEncodingException;

/**
 * The market table (reply 5006): the 16-byte file header, the number of sections (short) at 16, 2
 * spare bytes, then the sections from 20.
 */
public final class MarketIndex extends BasePacket {
	public MarketSection[] sections;

	public MarketIndex(byte[] data, int offset) throws UnsupportedEncodingException {
		super(data);
		int count = ByteConverter.readShortLe(data, offset + 16);
		int pos = offset + 20;
		sections = new MarketSection[Math.max(count, 0)];
		for (int i = 0; i < sections.length; i++) {
			sections[i] = new MarketSection(data, pos);
			pos += sections[i].size;
		}
	}
}
