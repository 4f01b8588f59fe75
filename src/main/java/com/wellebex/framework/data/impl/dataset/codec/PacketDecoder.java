package com.wellebex.framework.data.impl.dataset.codec;

import com.wellebex.cache.table.PageCache;
import com.wellebex.sdk.message.core.packet.message.SessionSource;

/**
 * Reads the datasets of a packet body; PageCache writes them.
 */
public final class PacketDecoder {
	public static SessionSource decode(byte[] data, String encoding) {
		return new PageCache(data, encoding);
	}
}
