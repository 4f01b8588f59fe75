package com.wellebex.core.data.cache.local.dataset;

import com.wellebex.framework.data.impl.dataset.record.ResultSet;
import com.wellebex.sdk.message.core.packet.access.MessageAccessor;

/**
 * Makes the datasets that packets hold.
 */
public final class DatasetFactory {
	private static DatasetFactory instance;

	public static synchronized DatasetFactory initialize() {
		if (instance == null) {
			instance = new DatasetFactory();
		}
		return instance;
	}

	public static MessageAccessor create() {
		return new ResultSet();
	}
}
