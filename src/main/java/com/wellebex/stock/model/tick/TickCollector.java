package com.wellebex.stock.model.tick;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.core.packet.ByteSerializable;
import com.wellebex.core.packet.FieldId;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of an order-detail request (1539), little-endian: the index of the selected detail
 * (short), the number of securities (short), then their FieldIds, 8 bytes each.
 */
public final class TickCollector implements ByteSerializable {
	private final List<FieldId> records = new ArrayList<FieldId>();
	private short selected;

	public void addRecord(FieldId record) {
		records.add(record);
	}

	public void select(int index) {
		selected = (short) index;
	}

	@Override
	public byte[] toBytes() {
		byte[] data = new byte[getLength()];
		System.arraycopy(ByteConverter.shortToBytes(selected), 0, data, 0, 2);
		System.arraycopy(ByteConverter.shortToBytes((short) records.size()), 0, data, 2, 2);
		for (int i = 0; i < records.size(); i++) {
			System.arraycopy(records.get(i).toBytes(), 0, data, 4 + 8 * i, 8);
		}
		return data;
	}

	@Override
	public int getLength() {
		return 4 + 8 * records.size();
	}
}
