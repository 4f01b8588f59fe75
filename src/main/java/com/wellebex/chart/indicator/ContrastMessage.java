/*
 * Builds the pattern-5005 request and parses its reply. The no-argument constructor attaches a
 * ContrastRequest, and setCode and setCount fill it. The byte constructor parses a ContrastPacket
 * into a row list. selectRow picks the current row that the getters read, so a row must be
 * selected before any getter is called. It also copies the market scale of that row's counterpart
 * into priceScale through the shared StockInfoMessage table.
 */
package com.wellebex.chart.indicator;

import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.core.packet.FieldId;
import com.wellebex.quote.packet.contrast.ContrastPacket;
import com.wellebex.quote.packet.contrast.ContrastRequest;
import com.wellebex.quote.packet.contrast.ContrastRow;

import java.util.List;

/**
 * Pattern 5005. The price scale follows the market of each row's counterpart.
 */
public final class ContrastMessage extends QuoteMessage {
	public ContrastMessage() {
		super(5005, 5005);
		builder = new ContrastRequest();
		addRequestPart(builder);
	}

	public ContrastMessage(byte[] raw) {
		super(raw);
		setReturnCode(5005);
		setRawData(raw);
	}

	public final void setCode(short code) {
		builder.setCode(code);
	}

	@Override
	public final boolean setRawData(byte[] raw) {
		try {
			// If ContrastPacket throws, rows keeps its previous value, and the method records the
			// error text and returns false.
			rows = new ContrastPacket(raw).getRows();
			selectCurrentRow();
			return true;
		} catch (Exception e) {
			setErrorInfo("AH对照报文解包失败！");
			e.printStackTrace();
		}
		return false;
	}

	public final void setCount(short count) {
		builder.setCount(count);
	}

	@Override
	public final void selectRow(int idx) {
		// The caller must keep idx between 0 and getItemCount() - 1, because idx goes straight to
		// List.get.
		currentRow = rows.get(idx);
		// A row without a counterpart keeps the previous scale.
		FieldId counterpart = currentRow.getCounterpart();
		if (counterpart == null) {
			return;
		}
		// If no market table has been parsed yet, the scale stays as it was.
		StockInfoMessage stockInfo=StockInfoMessage.getInstance();
		if (stockInfo == null) {
			return;
		}
		StockInfoMessage msg = StockInfoMessage.getInstance();
		MarketInfo marketInfo = msg.infoById(counterpart.getType());
		if (marketInfo != null) {
			// marketInfo.scale replaces whatever priceScale held, which is 1000 by default.
			priceScale = marketInfo.scale;
		}
	}

	@Override
	public final int getItemCount() {
		return rows.size();
	}

	@Override
	public final Object getData() {
		return rows;
	}

	public final FieldId getCounterpart() {
		return currentRow.getCounterpart();
	}

	public final String getLabel() {
		return currentRow.getLabel();
	}

	public final int getSequence() {
		return currentRow.getSequence();
	}

	public final FieldId getReference() {
		return currentRow.getReference();
	}

	public final String getTitle() {
		return currentRow.getTitle();
	}

	public final int getStatus() {
		return currentRow.getStatus();
	}

	private List<ContrastRow> rows;

	private ContrastRow currentRow;

	/**
	 * Null on instances built from raw bytes, so setCode and setCount only work on request
	 * instances.
	 */
	private ContrastRequest builder;
}
