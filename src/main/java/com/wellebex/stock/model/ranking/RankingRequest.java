package com.wellebex.stock.model.ranking;

import com.wellebex.core.packet.ByteSerializable;

/**
 * The body of a ranking request (5003): the request names no security, so the body is empty.
 */
public final class RankingRequest implements ByteSerializable {
	@Override
	public byte[] toBytes() {
		return new byte[0];
	}

	@Override
	public int getLength() {
		return 0;
	}
}
