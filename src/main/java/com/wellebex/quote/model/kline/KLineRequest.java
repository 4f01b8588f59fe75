package com.wellebex.quote.model.kline;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.core.packet.ByteSerializable;
import com.wellebex.core.packet.FieldId;

/**
 * The body of a K-line request, 16 bytes little-endian: the security's FieldId (8), the period
 * (2), 2 spare bytes, and the index of the first bar wanted (4).
 */
public final class KLineRequest implements ByteSerializable {
	private FieldId record;
	private short period;
	private int index;

	public void setRecord(FieldId record) {
		this.record = record;
	}

	public void setPeriod(short period) {
		this.period = period;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/** Back to a request for the default period from the first bar. */
	public void clear() {
		period = 0;
		index = 0;
	}

	@Override
	public byte[] toBytes() {
		byte[] data = new byte[16];
		if (record != null) {
			System.arraycopy(record.toBytes(), 0, data, 0, 8);
		}
		System.arraycopy(ByteConverter.shortToBytes(period), 0, data, 8, 2);
		System.arraycopy(ByteConverter.intToBytesLe(index), 0, data, 12, 4);
		return data;
	}

	@Override
	public int getLength() {
		return 16;
	}
}
