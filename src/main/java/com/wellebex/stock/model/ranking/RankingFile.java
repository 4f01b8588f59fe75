package com.wellebex.stock.model.ranking;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.core.packet.BasePacket;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranking reply (5003): the 16-byte file header, the number of entries (little-endian short) at
 * 16, 2 spare bytes, then the RankingEntries from 20, best first.
 */
public final class RankingFile extends BasePacket {
	private final List<RankingEntry> entries = new ArrayList<RankingEntry>();

	public RankingFile(byte[] data) throws Exception {
		super(data);
		int count = ByteConverter.readShortLe(data, 16);
		if (count < 0 || 20 + count * RankingEntry.LENGTH > data.length) {
			throw new Exception("ranking packet shorter than its " + count + " entries");
		}
		for (int i = 0; i < count; i++) {
			entries.add(new RankingEntry(data, 20 + i * RankingEntry.LENGTH));
		}
	}

	public List<RankingEntry> getEntries() {
		return entries;
	}
}
