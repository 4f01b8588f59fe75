package com.wellebex.framework.data.impl.dataset.record;

import com.wellebex.sdk.data.table.field.model.entry.FieldEntry;
import com.wellebex.sdk.message.core.packet.access.MessageAccessor;

import java.util.ArrayList;
import java.util.List;

/**
 * A dataset held in memory: named, typed columns and records of values, with a cursor. Reads
 * while the cursor is before the first record read the first record.
 */
public class ResultSet implements MessageAccessor {
	private String type;
	private final List<String> names = new ArrayList<String>();
	private final List<Character> types = new ArrayList<Character>();
	private final List<FieldEntry> rows = new ArrayList<FieldEntry>();
	private int index = -1;

	private FieldEntry row() {
		if (rows.isEmpty()) {
			return null;
		}
		return rows.get(Math.min(Math.max(index, 0), rows.size() - 1));
	}

	/** The record the cursor is on, or for writing, a new one when there is none. */
	private FieldEntry writableRow() {
		if (rows.isEmpty()) {
			appendRow();
		}
		return row();
	}

	private String name(int column) {
		return column >= 1 && column <= names.size() ? names.get(column - 1) : null;
	}

	private Object value(String name) {
		FieldEntry r = row();
		return r == null ? null : r.get(name);
	}

	private void put(String name, Object value, char type) {
		addColumn(name, type);
		writableRow().set(name, value);
	}

	public FieldEntry currentRecord() {
		return row();
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public void removeRow(int row) {
		rows.remove(row);
		if (index >= rows.size()) {
			index = rows.size() - 1;
		}
	}

	@Override
	public void appendRow() {
		rows.add(new FieldEntry());
		index = rows.size() - 1;
	}

	@Override
	public void addRecord(FieldEntry record) {
		for (String n : record.names()) {
			addColumn(n);
		}
		rows.add(record.copy());
		index = rows.size() - 1;
	}

	@Override
	public void addColumn(String name) {
		addColumn(name, 'S');
	}

	@Override
	public void addColumn(String name, char type) {
		if (!names.contains(name)) {
			names.add(name);
			types.add(type);
		}
	}

	@Override
	public int getFieldCount() {
		return names.size();
	}

	@Override
	public String getColumnName(int column) {
		return name(column);
	}

	@Override
	public char getColumnType(int column) {
		return column >= 1 && column <= types.size() ? types.get(column - 1) : 'S';
	}

	@Override
	public boolean hasNext() {
		return index + 1 < rows.size();
	}

	@Override
	public void next() {
		if (hasNext()) {
			index++;
		}
	}

	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public String getString(String name) {
		Object v = value(name);
		return v instanceof byte[] ? new String((byte[]) v) : (String) v;
	}

	@Override
	public String getValue(int row, int column) {
		String n = name(column);
		if (n == null || row < 1 || row > rows.size()) {
			return null;
		}
		Object v = rows.get(row - 1).get(n);
		return v instanceof byte[] ? new String((byte[]) v) : (String) v;
	}

	@Override
	public int getInt(String name) {
		return (int) getLong(name);
	}

	@Override
	public long getLong(String name) {
		String s = getString(name);
		if (s == null) {
			return 0;
		}
		try {
			return Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			try {
				return (long) Double.parseDouble(s.trim());
			} catch (NumberFormatException e2) {
				return 0;
			}
		}
	}

	@Override
	public String getValue(String name) {
		return getString(name);
	}

	@Override
	public byte[] getBytes(String name) {
		Object v = value(name);
		return v instanceof String ? ((String) v).getBytes() : (byte[]) v;
	}

	/** True when there are no records. */
	@Override
	public boolean isEmpty() {
		return rows.isEmpty();
	}

	/** True when the cursor is on a record. */
	@Override
	public boolean hasData() {
		return index >= 0 && index < rows.size();
	}

	@Override
	public int capacity() {
		return rows.size();
	}

	@Override
	public int size() {
		return names.size();
	}

	/** Moves the cursor before the first record. */
	@Override
	public void reset() {
		index = -1;
	}

	@Override
	public int indexOf(String name) {
		int i = names.indexOf(name);
		return i < 0 ? -1 : i + 1;
	}

	@Override
	public String getStringAt(int column) {
		String n = name(column);
		return n == null ? null : getString(n);
	}

	/** The values of columns start to end of the current record, joined by commas. */
	@Override
	public String getStringRange(int start, int end) {
		StringBuilder sb = new StringBuilder();
		for (int c = start; c <= end && c <= names.size(); c++) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			String v = getStringAt(c);
			sb.append(v == null ? "" : v);
		}
		return sb.toString();
	}

	/** Keeps the first length records. */
	@Override
	public void truncate(int length) {
		while (rows.size() > Math.max(length, 0)) {
			rows.remove(rows.size() - 1);
		}
		if (index >= rows.size()) {
			index = rows.size() - 1;
		}
	}

	/** Removes every record; the columns stay. */
	@Override
	public void clear() {
		rows.clear();
		index = -1;
	}

	@Override
	public void putStringAt(int column, String value) {
		String n = name(column);
		if (n != null) {
			writableRow().set(n, value);
		}
	}

	@Override
	public void putBytesAt(int column, byte[] value) {
		String n = name(column);
		if (n != null) {
			writableRow().set(n, value);
		}
	}

	@Override
	public void putInt(String name, int value) {
		put(name, String.valueOf(value), 'L');
	}

	@Override
	public void putLong(String name, long value) {
		put(name, String.valueOf(value), 'L');
	}

	/** Writes the value into the current record, adding the column and a record where missing. */
	@Override
	public void putString(String name, String value) {
		put(name, value, 'S');
	}

	@Override
	public void putFields(List<FieldEntry> fields) {
		for (FieldEntry e : fields) {
			addRecord(e);
		}
	}

	/**
	 * Inserts one record, holding the fields' values, before record index (the fund market puts
	 * its bank's company first so).
	 */
	@Override
	public void putFieldsAt(List<FieldEntry> fields, int index) {
		FieldEntry record = new FieldEntry();
		for (FieldEntry e : fields) {
			for (String n : e.names()) {
				addColumn(n);
				record.set(n, e.get(n));
			}
		}
		rows.add(Math.min(Math.max(index, 0), rows.size()), record);
	}

	@Override
	public void putIntIfAbsent(String name, int value) {
		if (value(name) == null) {
			putInt(name, value);
		}
	}

	@Override
	public void putStringIfAbsent(String name, String value) {
		if (value(name) == null) {
			putString(name, value);
		}
	}

	/** Writes the value only where the current record already holds one. */
	@Override
	public void replaceInt(String name, int value) {
		if (value(name) != null) {
			row().set(name, String.valueOf(value));
		}
	}

	@Override
	public void removeField(String name) {
		int i = names.indexOf(name);
		if (i >= 0) {
			names.remove(i);
			types.remove(i);
			for (FieldEntry r : rows) {
				r.remove(name);
			}
		}
	}

	/** Removes the record at index, as DatasetPacket.seek's callers drop a record; false when there is none. */
	@Override
	public boolean containsIndex(int index) {
		if (index < 0 || index >= rows.size()) {
			return false;
		}
		removeRow(index);
		return true;
	}

	/** Removes every record; the columns stay, for the caller to write new records by column (the e-contract sign list's titles). */
	@Override
	public void clearFields() {
		clear();
	}
}
