/*
 * Decodes a pushed quote frame (return code 101) into a list of QuoteRecords and lets callers pick
 * one by security. setRawData reads a record count and walks the records back to back, copying
 * each record's header into a fresh packet header. loadSecurity points the inherited entry,
 * snapshot and tradeCounts fields at the record that matches, and updates format and the price
 * scale. hasRecord and findItem look records up by name only.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.BasePacket;
import com.wellebex.core.packet.FieldId;
import com.wellebex.quote.message.QuoteRecord;
import com.wellebex.cache.bytes.ByteConverter;

import java.util.ArrayList;
import java.util.Iterator;

public final class PushMessage extends RealtimeQuote {
	public PushMessage(byte[] raw) {
		super(raw);
		setReturnCode(101);
		setRawData(raw);
	}

	@Override
	public final boolean setRawData(byte[] raw) {
		if (raw == null) {
			return false;
		}
		// packet is a new BasePacket that only collects record headers; the raw frame is not
		// stored in it.
		packet = new BasePacket((byte) 0);
		// The count is a little-endian short at byte 4, and records begin at byte 6. For example,
		// a count of 3 parses three records starting at offset 6, and each one advances offset by
		// its own data size. A count of zero or less gives an empty list.
		int size = ByteConverter.readShortLe(raw, 4);
		if (size <= 0) {
			size = 0;
		}
		entries = new ArrayList<>(size);
		int offset = 6;
		for (int i = 0; i < size; i++) {
			try {
				QuoteRecord record = new QuoteRecord(raw, offset);
				packet.getHeader().addField(record.getHeader());
				offset += record.getDataSize();
				entries.add(record);
			} catch (Exception e) {
				setErrorInfo("主推数据解析失败！");
				return false;
			}
		}
		return true;
	}

	@Override
	public final boolean loadSecurity(FieldId field) {
		// securityInfo is set even when no record matches.
		securityInfo = field;
		boolean success = false;
		if (field != null && entries != null) {
			for (Iterator<QuoteRecord> iterator = entries.iterator(); iterator.hasNext();) {
				QuoteRecord item = iterator.next();
				// Uses FieldId.matches, whereas hasRecord and findItem compare only getName.
				if (item.getHeader().matches(field)) {
					entry = item;
					snapshot = entry.getBody();
					tradeCounts = entry.getExtra();
					format = StockInfoMessage.formatFor(field);
					success = true;
					applyScaleFor(field);
					break;
				}
			}
		}
		return success;
	}

	public final boolean hasRecord(FieldId field) {
		boolean exists = false;
		if (field == null || entries == null) {
			return exists;
		}
		for (Iterator<QuoteRecord> iterator = entries.iterator(); iterator.hasNext();) {
			QuoteRecord item = iterator.next();
			if (!item.getHeader().getName().equals(field.getName())) {
				continue;
			}
			exists = true;
			break;
		}
		return exists;
	}

	/**
	 * 获取指定的记录
	 * 
	 * @param field 证券代码
	 * @return QuoteRecord 指定代码对应的记录
	 */
	public final QuoteRecord findItem(FieldId field) {
		if (field == null || entries == null) {
			return null;
		}
		for (Iterator<QuoteRecord> iterator = entries.iterator(); iterator.hasNext();) {
			QuoteRecord item = iterator.next();
			if (!item.getHeader().getName().equals(field.getName())) {
				continue;
			}
			return item;
		}
		return null;
	}

	@Override
	public final Object getData() {
		return entries;
	}

	@Override
	public final int getItemCount() {
		if (entries == null) {
			return 0;
		} else {
			return entries.size();
		}
	}
}
