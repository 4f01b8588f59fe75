package com.wellebex.sdk.message.core.packet.access;

import com.wellebex.framework.data.impl.dataset.codec.PacketDecoder;
import com.wellebex.sdk.message.core.packet.message.SessionSource;

/**
 * Type and flag of a message, and the datasets that its body holds.
 */
public final class PacketHeader {
	private final int type;
	private final int flag;
	private final byte[] body;
	private SessionSource datasets;

	public PacketHeader(int type, int flag, byte[] body) {
		this.type = type;
		this.flag = flag;
		this.body = body;
	}

	public int getType() {
		return type;
	}

	public int getFlag() {
		return flag;
	}

	public int getRecordCount() {
		if (body == null) {
			return 0;
		}
		getDataset(0);
		return datasets.size();
	}

	/** The index-th dataset of the body, or null. */
	public MessageAccessor getDataset(int index) {
		if (body == null) {
			return null;
		}
		if (datasets == null) {
			datasets = PacketDecoder.decode(body, "UTF-8");
		}
		return datasets.getSession(index);
	}
}
