/*
 * Parses a fund-flow reply (return code 105) into a list of per-security records. Callers choose
 * the current record and its decimal format either by security with selectRecord, or by position
 * with selectRow or recycle. selectMetric then stores one metrics group of that record by number,
 * and the inflow, outflow and net getters read that stored group. A record must be selected and
 * then a group chosen before any getter is called.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.quote.packet.fundflow.FundFlowMetrics;
import com.wellebex.quote.packet.fundflow.FundFlowPacket;
import com.wellebex.quote.packet.fundflow.FundFlowRecord;

import java.text.DecimalFormat;
import java.util.List;

public final class FundFlowMessage extends QuoteMessage {
	/**
	 * 指定返回记录
	 */
	public final boolean selectRecord(FieldId field) {
		// currentField is updated even when no record matches; currentItem and format then keep
		// their old values.
		if (field == null) {
			return false;
		}
		currentField = field;
		for (FundFlowRecord item : items) {
			// The first matching record wins.
			if (item.getField().matches(field)) {
				currentItem = item;
				format = StockInfoMessage.formatFor(field);
				return true;
			}
		}
		return false;
	}

	public FundFlowMessage(byte[] raw) {
		super(raw);
		setReturnCode(105);
		setRawData(raw);
	}

	@Override
	public final boolean setRawData(byte[] raw) {
		try {
			packet = new FundFlowPacket(raw);
			items = ((FundFlowPacket) packet).getItems();
			selectCurrentRow();
			return true;
		} catch (Exception e) {
			setErrorInfo("资金流数据解析失败！");
		}
		return false;
	}

	@Override
	public final int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final void selectRow(int idx) {
		// Indexes past the end are ignored; the caller must keep idx non-negative, because it
		// reaches List.get.
		if (items == null || idx >= items.size()) {
			return;
		}
		currentItem = items.get(idx);
		currentField = currentItem.getField();
		format = StockInfoMessage.formatFor(currentField);
	}

	/**
	 * Numbers 1 to 4 store the first through fourth group; numbers outside 1 to 5 leave metrics
	 * unchanged.
	 */
	public final void selectMetric(int sequenceId) {
		FundFlowMetrics metrics = null;
		switch (sequenceId) {
		case 1:
			metrics = currentItem.getFirstMetrics();
			break;
		case 2:
			metrics = currentItem.getSecondMetrics();
			break;
		case 3:
			metrics = currentItem.getThirdMetrics();
			break;
		case 4:
			metrics = currentItem.getFourthMetrics();
			break;
		case 5:
			this.metrics = currentItem.getFifthMetrics();
		default:
			return;
		}
		this.metrics = metrics;
	}

	@Override
	public final Object getData() {
		return items;
	}

	public final float getInflow() {
		return metrics.getInflow();
	}

	public final float getAlternateInflow() {
		return metrics.getAlternateInflow();
	}

	public final float getOutflow() {
		return metrics.getOutflow();
	}

	public final float getAlternateOutflow() {
		return metrics.getAlternateOutflow();
	}

	public final float getNetInflow() {
		return metrics.getNetInflow();
	}

	public final float getAlternateNetInflow() {
		return metrics.getAlternateNetInflow();
	}

	/**
	 * Re-selects the record at the current rowIndex without advancing it, unlike the base recycle,
	 * which increments first; a rowIndex past the list is ignored.
	 */
	@Override
	public final void recycle() {
		if (items == null || rowIndex >= items.size()) {
			return;
		}
		currentItem = items.get(rowIndex);
		currentField = currentItem.getField();
		format = StockInfoMessage.formatFor(currentField);
	}

	private List<FundFlowRecord> items;

	private FundFlowRecord currentItem;

	private FundFlowMetrics metrics;

	/**
	 * Security of the current record; selectRecord also sets it when nothing matches.
	 */
	protected FieldId currentField;

	/**
	 * Starts at two decimal places until a record is selected.
	 */
	private DecimalFormat format = StockInfoMessage.FORMAT_2DP;
}
