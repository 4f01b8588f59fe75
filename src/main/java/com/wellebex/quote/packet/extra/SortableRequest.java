package com.wellebex.quote.packet.extra;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.core.packet.ByteSerializable;
import com.wellebex.core.packet.FieldId;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a sorted extra-data request (5007), little-endian: the sort field (short), the number
 * of securities (short), then their FieldIds, 8 bytes each.
 */
public final class SortableRequest implements ByteSerializable {
	private final List<FieldId> fields = new ArrayList<FieldId>();
	private short order;

	public void addField(FieldId field) {
		fields.add(field);
	}

	public void setOrder(short order) {
		this.order = order;
	}

	@Override
	public byte[] toBytes() {
		byte[] data = new byte[getLength()];
		System.arraycopy(ByteConverter.shortToBytes(order), 0, data, 0, 2);
		System.arraycopy(ByteConverter.shortToBytes((short) fields.size()), 0, data, 2, 2);
		for (int i = 0; i < fields.size(); i++) {
			System.arraycopy(fields.get(i).toBytes(), 0, data, 4 + 8 * i, 8);
		}
		return data;
	}

	@Override
	public int getLength() {
		return 4 + 8 * fields.size();
	}
}
