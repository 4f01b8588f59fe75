package com.wellebex.quote.packet.index;

import com.wellebex.core.packet.ByteSerializable;

/**
 * The body of a sorted real-time request (515). The securities travel in the request header
 * (QuoteMessage.addRecord), so the body is empty.
 */
public final class IndexRecord implements ByteSerializable {
	@Override
	public byte[] toBytes() {
		return new byte[0];
	}

	@Override
	public int getLength() {
		return 0;
	}
}
