/*
 * Pairs a HoldingFrame request with its IndexedTable reply, for pattern 5009 or for any pattern
 * passed to the constructor. On the request side, the setters forward values into the body, and
 * addRecord4 also adds the field to the request header. On the reply side, setRawData parses the
 * table and selectRow picks one Row. getFieldValue and setFieldValue map a byte field id to a
 * column index through the table before reading or writing that row. Each accessor returns quietly
 * with null, 0 or no action when its side was never set up.
 */
package com.wellebex.chart.indicator;

import com.wellebex.holding.msg.HoldingFrame;
import com.wellebex.holding.msg.IndexedTable;
import com.wellebex.holding.msg.Row;
import com.wellebex.core.packet.FieldId;

import java.util.ArrayList;

public class DdxQuery extends QuoteMessage {
	public DdxQuery() {
		super(5009, 5009);
		body = new HoldingFrame();
		addRequestPart(body);
	}

	public DdxQuery(int patternId) {
		super(patternId, patternId);
		body = new HoldingFrame();
		addRequestPart(body);
	}

	public DdxQuery(byte[] raw) {
		super(raw);
		setReturnCode(5009);
		setRawData(raw);
	}

	public DdxQuery(byte[] raw, int patternId) {
		super(raw);
		setReturnCode(patternId);
		setRawData(raw);
	}

	public final void setByteField(byte level) {
		if (body == null) {
			return;
		}
		body.setLevel(level);
	}

	/**
	 * The write is dropped when no row is selected or when the table has no column for fieldId.
	 */
	public final void setFieldValue(byte fieldId, Object value) {
		if (index == null || row == null) {
			return;
		}
		int idx = index.indexOfKey(fieldId);
		if (idx < 0) {
			return;
		}
		row.setValue(idx, value);
	}

	/**
	 * The field goes into both the body item list and the request header, unlike setRecords, which
	 * fills only the body.
	 */
	public final void addRecord4(FieldId filedId) {
		if (body == null || filedId == null) {
			return;
		}
		body.addItem(filedId);
		addRecord(filedId);
	}

	/**
	 * Replaces the body items and leaves the request header fields untouched.
	 */
	public final void setRecords(ArrayList<FieldId> fields) {
		if (body == null || fields == null) {
			return;
		}
		body.setItems(fields);
	}

	public final void setShortField(short filed2) {
		if (body == null) {
			return;
		}
		body.setType(filed2);
	}

	@Override
	public final boolean setRawData(byte[] raw) {
		if (raw == null) {
			return false;
		}
		try {
			packet = new IndexedTable(raw);
			// The one parsed object serves as both the base packet and the column index.
			index = (IndexedTable) packet;
			selectCurrentRow();
			return true;
		} catch (Exception e) {
			setErrorInfo("DDX查询数据报文解包失败！");
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns null both for a missing column and for a stored null value.
	 */
	public final String getFieldString(byte fieldId) {
		Object obj = getFieldValue(fieldId);
		if (obj == null) {
			return null;
		}
		return obj.toString();
	}

	public final void setShortValue(short value) {
		if (body == null) {
			return;
		}
		body.setCode(value);
	}

	public final FieldId getRow() {
		if (row == null) {
			return null;
		}
		return row.getKey();
	}

	public final void setBytes(byte[] bytes) {
		if (body == null || bytes == null) {
			return;
		}
		body.setExtra(bytes);
	}

	public final Object getFieldValue(byte filedId) {
		if (index == null || row == null) {
			return null;
		}
		int idx = index.indexOfKey(filedId);
		if (idx < 0) {
			return null;
		}
		return row.getValue(idx);
	}

	@Override
	public final void selectRow(int idx) {
		if (index == null) {
			return;
		}
		// An out-of-range idx keeps the previous row instead of throwing.
		if (idx < 0 || idx >= index.getCount()) {
			return;
		}
		row = index.getRow(idx);
	}

	public final void setIntField(int id) {
		if (body == null) {
			return;
		}
		body.setVersion(id);
	}

	public final void setIntValue(int value) {
		if (body == null) {
			return;
		}
		body.setTotal(value);
	}

	@Override
	public final int getItemCount() {
		if (index == null) {
			return 0;
		}
		return index.getCount();
	}

	/**
	 * Null until a reply is parsed; it also resolves field ids to column positions.
	 */
	private IndexedTable index;

	private Row row;

	/**
	 * Null on reply instances, which turns every request setter into a no-op.
	 */
	private HoldingFrame body;
}
