/*
 * Transaction detail query. The add, set and put methods fill a HeaderBlock request with the
 * security, type, sub-type and flag, and setRawData parses a RangeTable reply into TickEntry
 * items. selectRow picks the current entry, and the TradeDetailSource getters read fields from it.
 * The price fields are divided by the priceScale set through updatePacket.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.a.b.tick.TickEntry;
import com.wellebex.holding.msg.HeaderBlock;
import com.wellebex.holding.msg.RangeTable;

import java.util.ArrayList;
import java.util.List;

/**
 * 成交明细查询单元
 */

public final class TransactionDetailReport extends QuoteMessage implements
		TradeDetailSource {

	protected List<TickEntry> items = new ArrayList<TickEntry>();

	protected TickEntry currentItem;

	private HeaderBlock collector;

	private RangeTable parser;

	public TransactionDetailReport() {
		super(1554, 1554);
		collector = new HeaderBlock();
		addRequestPart(collector);
	}

	public TransactionDetailReport(byte[] data) {
		super(data);
		setReturnCode(1554);
		setRawData(data);
	}

	public final void addRecord2(FieldId fieldId) {
		// The collector exists only for objects built without reply bytes, so on a parsed reply
		// these calls do nothing.
		if (collector != null) {
			collector.setSecurity(fieldId);
		}
	}

	public final void addShortField(short type) {
		if (collector != null) {
			collector.setType(type);
		}
	}

	@Override
	public final boolean setRawData(byte[] data) {
		try {
			parser = new RangeTable(data);
			packet = parser;
			items = parser.getItems();
		} catch (Exception ex) {
			setErrorInfo("成交明细报文解包失败！");
			ex.printStackTrace();
			return false;
		}

		return true;
	}

	public final void setShortField(short reserved) {
		if (collector != null) {
			collector.setSubType(reserved);
		}
	}

	@Override
	public final boolean updatePacket(FieldId fieldId) {
		// Sets priceScale for the security so the scaled getters use it; on null, false is
		// returned and nothing changes.
		if (fieldId != null) {
			applyScaleFor(fieldId);
			return true;
		}
		return false;
	}

	@Override
	public final void selectRow(int index) {
		// Must run before any getter below, since currentItem is null until then; the index must
		// be within 0..getItemCount()-1.
		currentItem = items.get(index);
	}

	public final void putShortField(short flag) {
		if (collector != null) {
			collector.setFlag(flag);
		}
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	@Override
	public final float getVolumeRatio() {
		return currentItem.getOpenPrice() / priceScale;
	}

	@Override
	public final long getAmount() {
		// Returned without dividing by priceScale.
		return currentItem.getClosePrice();
	}

	@Override
	public final float getHighPrice() {
		return currentItem.getLowPrice() / priceScale;
	}

	@Override
	public final float getLowPrice() {
		return currentItem.getHighPrice() / priceScale;
	}

	@Override
	public final short getBsFlag() {
		return currentItem.getCode();
	}
}
