package com.wellebex.quote.packet.contrast;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.core.packet.ByteSerializable;

/**
 * The body of an A/H comparison request (5005), 4 bytes: the list code and the number of rows
 * wanted, little-endian shorts.
 */
public final class ContrastRequest implements ByteSerializable {
	private short code;
	private short count;

	public void setCode(short code) {
		this.code = code;
	}

	public void setCount(short count) {
		this.count = count;
	}

	@Override
	public byte[] toBytes() {
		byte[] data = new byte[4];
		System.arraycopy(ByteConverter.shortToBytes(code), 0, data, 0, 2);
		System.arraycopy(ByteConverter.shortToBytes(count), 0, data, 2, 2);
		return data;
	}

	@Override
	public int getLength() {
		return 4;
	}
}
