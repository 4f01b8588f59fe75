package com.wellebex.quote.packet.fundflow;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.core.packet.BasePacket;

import java.util.ArrayList;
import java.util.List;

/**
 * Fund-flow reply (105): the 16-byte file header, the record count (little-endian short) at 16, 2
 * spare bytes, then the FundFlowRecords from 20.
 */
public final class FundFlowPacket extends BasePacket {
	private final List<FundFlowRecord> items = new ArrayList<FundFlowRecord>();

	public FundFlowPacket(byte[] data) throws Exception {
		super(data);
		int count = ByteConverter.readShortLe(data, 16);
		if (count < 0 || 20 + count * FundFlowRecord.LENGTH > data.length) {
			throw new Exception("fund flow packet shorter than its " + count + " records");
		}
		for (int i = 0; i < count; i++) {
			items.add(new FundFlowRecord(data, 20 + i * FundFlowRecord.LENGTH));
		}
	}

	public List<FundFlowRecord> getItems() {
		return items;
	}
}
