package com.wellebex.stock.model.ranking;

import com.wellebex.core.packet.FieldId;

/**
 * One place of a ranking: the FieldId of the security, 8 bytes.
 */
public final class RankingEntry {
	public static final int LENGTH = 8;

	private final FieldId record;

	public RankingEntry(byte[] data, int offset) {
		record = new FieldId(data, offset);
	}

	public FieldId getRecord() {
		return record;
	}
}
