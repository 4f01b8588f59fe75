package com.wellebex.quote.packet.tick;

import com.wellebex.core.packet.ByteSerializable;
import com.wellebex.core.packet.FieldId;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of a tick-index request (1548): the FieldIds of the securities, 8 bytes each.
 */
public final class TickRequest implements ByteSerializable {
	private final List<FieldId> fields = new ArrayList<FieldId>();

	public void addField(FieldId field) {
		fields.add(field);
	}

	@Override
	public byte[] toBytes() {
		byte[] data = new byte[getLength()];
		for (int i = 0; i < fields.size(); i++) {
			System.arraycopy(fields.get(i).toBytes(), 0, data, 8 * i, 8);
		}
		return data;
	}

	@Override
	public int getLength() {
		return 8 * fields.size();
	}
}
