/*
 * Supplies the text of each item in the history entrust query list by returning the entrust_date
 * field of the given dataset packet.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemTextProvider;

final class HistoryEntrustDateAdapter implements ItemTextProvider {
	
	final HistoryEntrustQueryActivity activity;
	
	HistoryEntrustDateAdapter(HistoryEntrustQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final String getText(DatasetPacket item) {
		return item.getString("entrust_date");
	}
}
