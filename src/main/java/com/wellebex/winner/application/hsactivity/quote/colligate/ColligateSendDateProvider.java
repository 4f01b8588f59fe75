/*
 * Provides a list row's text: the record's l_send_date column, read as a string from the
 * DatasetPacket.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemTextProvider;

final class ColligateSendDateProvider implements ItemTextProvider {

	/** 外部类的实例 */
	final ColligateStockInformationView view;
	
	ColligateSendDateProvider(ColligateStockInformationView view) {
		this.view = view;
	}

	@Override
	public final String getText(DatasetPacket record) {
		return record.getString("l_send_date");
	}
}
