package com.wellebex.core.packet;

import com.wellebex.cache.bytes.ByteConverter;

/**
 * The 24 bytes that follow a record's FieldId in a quote reply: four trade counts (little-endian
 * ints at 0, 4, 8 and 12), then 8 reserved bytes.
 */
public final class RecordHeader {
	public static final int LENGTH = 24;

	private final int countA;
	private final int countB;
	private final int countC;
	private final int countD;

	public RecordHeader(byte[] data, int offset) {
		countA = ByteConverter.readIntLe(data, offset);
		countB = ByteConverter.readIntLe(data, offset + 4);
		countC = ByteConverter.readIntLe(data, offset + 8);
		countD = ByteConverter.readIntLe(data, offset + 12);
	}

	public int getCountA() {
		return countA;
	}

	public int getCountB() {
		return countB;
	}

	public int getCountC() {
		return countC;
	}

	public int getCountD() {
		return countD;
	}
}
