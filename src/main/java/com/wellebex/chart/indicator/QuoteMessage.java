/*
 * Base class for quote messages. The request side is a RequestPacket with a FileHeader plus parts
 * that subclasses append in their constructors. The reply side is a parsed BasePacket, a row
 * cursor and a price scale. Subclasses override setRawData, getItemCount and selectRow. They call
 * selectCurrentRow after parsing, so that priceScale follows the market found in the shared
 * StockInfoMessage table. Callers reset the cursor with clear, then step through rows with recycle
 * while hasData reports more rows.
 */
package com.wellebex.chart.indicator;

import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.core.packet.BasePacket;
import com.wellebex.core.packet.ByteSerializable;
import com.wellebex.core.packet.FieldId;
import com.wellebex.core.packet.FileHeader;
import com.wellebex.core.packet.RequestPacket;

public class QuoteMessage extends BaseMessage {
	protected QuoteMessage(int frameId, int code) {
		// Every request goes out under message type 109, with frameId as the frame, while code is
		// written into the sealed request header.
		super(109, frameId);
		requestBuilder = new RequestPacket();
		requestBuilder.setHeader(new FileHeader());
		requestBuilder.seal();
		requestBuilder.getHeader().setCode(code);
	}

	protected QuoteMessage(byte[] raw) {
		super(raw);
	}

	public Object getData() {
		return packet;
	}

	/**
	 * 设置报文的原始数据
	 */
	@Override
	public boolean setRawData(byte[] raw) {
		try {
			packet = new BasePacket(raw);
			selectCurrentRow();
			return true;
		} catch (Exception e) {
			setErrorInfo("行情报文解包失败！");
			e.printStackTrace();
		}
		return false;
	}

	public void recycle() {
		// Advances first, then lets selectRow clamp, so after clear() sets rowIndex to -1 the
		// first call selects row 0.
		selectRow(++rowIndex);
	}

	protected final RequestPacket buildRequest() {
		// Finishes the packet through buildBytes before handing it out; the byte array that
		// buildBytes returns is discarded.
		buildBytes();
		return requestBuilder;
	}

	public final void clear() {
		rowIndex = -1;
	}

	public final void selectCurrentRow() {
		if (packet == null) {
			return;
		}
		applyScaleFor(packet.getHeader().getFieldId());
	}

	/**
	 * 获取报文头中的证券
	 * 
	 * @return FieldId 证券信息
	 */
	public final FieldId getRecord() {
		return packet.getHeader().getFieldId();
	}

	public void selectRow(int idx) {
		// Clamps idx into the range 0 to count - 1. With 3 items, 5 becomes 2 and -4 becomes 0;
		// with no items the result is 0.
		rowIndex = idx > getItemCount() - 1 ? getItemCount() - 1 : idx;
		if (rowIndex < 0) {
			rowIndex = 0;
		}
	}

	public final void applyScaleFor(FieldId field) {
		if (field == null) {
			return;
		}
		StockInfoMessage stockInfo=StockInfoMessage.getInstance();
		if (stockInfo == null) {
			return;
		}
		MarketInfo marketInfo = StockInfoMessage.getInstance().infoById(field.getType());
		if (marketInfo != null) {
			priceScale = marketInfo.scale;
		}
	}

	public final byte[] getRawBytes() {
		return packet.getData();
	}

	/**
	 * True while rowIndex is before the last row. With 3 items, rowIndex 1 gives true and 2 gives
	 * false; after clear() it is true for any non-empty list.
	 */
	public final boolean hasData() {
		return rowIndex < getItemCount() - 1;
	}

	protected final void addRequestPart(ByteSerializable part) {
		if (part == null) {
			return;
		}
		requestBuilder.addItem(part);
	}

	protected final void addRecord(FieldId field) {
		if (requestBuilder == null) {
			return;
		}
		if (field == null) {
			return;
		}
		requestBuilder.getHeader().addField(field);
	}

	protected int getItemCount() {
		return 0;
	}

	public final float getScale() {
		return priceScale;
	}

	@Override
	public final byte[] buildBytes() {
		try {
			requestBuilder.finish();
			return requestBuilder.toBytes();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected BasePacket packet;
	protected int rowIndex;
	/**
	 * Kept whenever no market info is found for the security.
	 */
	protected float priceScale = 1000F;
	protected RequestPacket requestBuilder;
}
