package com.wellebex.quote.packet.contrast;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.core.packet.BasePacket;

import java.util.ArrayList;
import java.util.List;

/**
 * A/H comparison reply (5005): the 16-byte file header, the row count (little-endian short) at 16,
 * 2 spare bytes, then the ContrastRows from 20.
 */
public final class ContrastPacket extends BasePacket {
	private final List<ContrastRow> rows = new ArrayList<ContrastRow>();

	public ContrastPacket(byte[] data) throws Exception {
		super(data);
		int count = ByteConverter.readShortLe(data, 16);
		int pos = 20;
		for (int i = 0; i < count; i++) {
			ContrastRow row = new ContrastRow(data, pos);
			pos += row.size;
			rows.add(row);
		}
	}

	public List<ContrastRow> getRows() {
		return rows;
	}
}
