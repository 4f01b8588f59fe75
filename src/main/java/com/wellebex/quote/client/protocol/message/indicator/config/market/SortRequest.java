package com.wellebex.quote.client.protocol.message.indicator.config.market;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.core.packet.ByteSerializable;

/**
 * The body of a market-table request, 4 bytes: the order of the sections (little-endian short),
 * then 2 spare bytes.
 */
public final class SortRequest implements ByteSerializable {
	private short order;

	public void setOrder(short order) {
		this.order = order;
	}

	@Override
	public byte[] toBytes() {
		byte[] data = new byte[4];
		System.arraycopy(ByteConverter.shortToBytes(order), 0, data, 0, 2);
		return data;
	}

	@Override
	public int getLength() {
		return 4;
	}
}
