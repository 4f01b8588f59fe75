/*
 * A pattern-5007 stock indicator whose request carries a SortableRequest: addRecord5 adds fields
 * and setSortField sets the sort order.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.quote.packet.extra.SortableRequest;

public final class ExtraMessage extends StockIndicator {
	public ExtraMessage() {
		super(5007, 5007);
		helper = new SortableRequest();
		addRequestPart(helper);
	}

	public ExtraMessage(byte[] raw) {
		super(raw);
		setReturnCode(5007);
		setRawData(raw);
	}

	public final void addRecord5(FieldId field) {
		helper.addField(field);
	}

	public final void setSortField(short field) {
		helper.setOrder(field);
	}

	/**
	 * Null on reply instances, so addRecord5 and setSortField only apply to request instances.
	 */
	private SortableRequest helper;
}
