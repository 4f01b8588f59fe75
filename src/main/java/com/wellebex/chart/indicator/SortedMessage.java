/*
 * Builds the pattern-515 sorted quote request around an IndexRecord and parses its reply as an
 * IndexFile whose items become the inherited entries. setRawData applies no price scale.
 * loadSecurity finds a record through the IndexFile, and selectRow picks one by position; each
 * refreshes entry, snapshot, tradeCounts and format.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.a.b.index.IndexFile;
import com.wellebex.quote.packet.index.IndexRecord;

public final class SortedMessage extends RealtimeQuote {
	public SortedMessage() {
		super(515, 515);
		builder = new IndexRecord();
		addRequestPart(builder);
	}

	public SortedMessage(byte[] raw) {
		super(raw);
		setReturnCode(515);
		setRawData(raw);
	}

	@Override
	public final boolean setRawData(byte[] raw) {
		try {
			packet = new IndexFile(raw);
			entries = ((IndexFile) packet).getItems();
			return true;
		} catch (Exception e) {
			setErrorInfo("指定排序报文解包失败！");
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public final boolean loadSecurity(FieldId field) {
		securityInfo = field;
		if (field != null) {
			try {
				// Any failure, including the case where no record is found, returns false;
				// securityInfo, and entry if it was reached, keep their new values.
				entry = ((IndexFile) packet).findItem(field);
				snapshot = entry.getBody();
				tradeCounts = entry.getExtra();
				format = StockInfoMessage.formatFor(field);
				return true;
			} catch (Exception e) {
				return false;
			}
		}
		return false;
	}

	@Override
	public final void selectRow(int idx) {
		// idx must be in range, because this override does not clamp the way the base selectRow
		// does.
		entry = entries.get(idx);
		tradeCounts = entry.getExtra();
		snapshot = entry.getBody();
		securityInfo = entry.getHeader();
		if (securityInfo != null) {
			format = StockInfoMessage.formatFor(securityInfo);
		}
	}

	private IndexRecord builder;
}
