/*
 * Requests and parses tick-by-tick trade details. setRawData fills items from the TickFile
 * entries, selectRow points currentItem at one entry, and the TradeDetailSource getters read that
 * entry, dividing price-like values by priceScale. setPacket adds a FieldId as both request part
 * and record, and updatePacket sets priceFormat and the scale for that security.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.a.b.tick.TickEntry;
import com.wellebex.a.b.tick.TickFile;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TradeDetailResponse extends QuoteMessage implements TradeDetailSource {
	protected List<TickEntry> items;
	protected TickEntry currentItem;
	protected DecimalFormat priceFormat;

	public TradeDetailResponse() {

		super(0x601, 0x601);
		priceFormat = StockInfoMessage.FORMAT_2DP;
		items = new ArrayList();
	}

	/**
	 * Lets subclasses reuse the list and format setup under other function and return codes.
	 */
	protected TradeDetailResponse(int functionId, int returnCode) {

		super(functionId, returnCode);
		priceFormat = StockInfoMessage.FORMAT_2DP;
		items = new ArrayList();
	}

	public TradeDetailResponse(byte data[]) {
		super(data);
		priceFormat = StockInfoMessage.FORMAT_2DP;
		items = new ArrayList();
		setReturnCode(0x601);
		setRawData(data);
	}

	public void setPacket(FieldId fieldId) {
		if (fieldId == null) {
			return;
		} else {
			addRequestPart(fieldId);
			addRecord(fieldId);
			return;
		}
	}

	@Override
	public boolean setRawData(byte data[]) {
		try {
			packet = new TickFile(data);
			items = ((TickFile) packet).getEntries();
			selectCurrentRow();
			return true;
		} catch (Exception exception) {
			setErrorInfo("\u6210\u4EA4\u660E\u7EC6\u62A5\u6587\u89E3\u5305\u5931\u8D25\uff01");
			exception.printStackTrace();
		}
		return false;
	}

	@Override
	public final boolean updatePacket(FieldId fieldId) {
		if (fieldId != null) {
			priceFormat = StockInfoMessage.formatFor(fieldId);
			applyScaleFor(fieldId);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void selectRow(int i) {
		// i must lie in 0 to getItemCount() - 1; List.get throws outside that range.
		currentItem = items.get(i);
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	/**
	 * currentItem is null until selectRow runs, so these getters need a selected row first.
	 */
	@Override
	public final float getVolumeRatio() {
		return  currentItem.getOpenPrice()/ this.priceScale ;
	}

	/**
	 * Returned as read, without dividing by priceScale.
	 */
	@Override
	public final long getAmount() {
		return  currentItem.getClosePrice();
	}

	@Override
	public final float getHighPrice() {
		return  currentItem.getLowPrice()/ this.priceScale ;
	}

	@Override
	public final float getLowPrice() {
		return  currentItem.getHighPrice()/ this.priceScale ;

	}

	@Override
	public final short getBsFlag() {
		return currentItem.getCode();
	}

}
