package com.wellebex.sdk.message.core.packet.access;

import com.wellebex.sdk.data.table.field.model.entry.FieldEntry;

/**
 * A dataset's columns and records and its cursor. Columns are numbered from 1, records from 0;
 * the cursor starts before the first record.
 */
public interface DatasetAccessor {
	int getRowCount();

	/** Removes the record at row (from 0); later records move up one. */
	void removeRow(int row);

	/** Adds an empty record and moves the cursor to it. */
	void appendRow();

	/** Adds a record holding a copy of the given values and moves the cursor to it. */
	void addRecord(FieldEntry record);

	/** Adds a text column unless one of that name is there. */
	void addColumn(String name);

	/** Adds a column of the given type: 'S' text, 'L' number, 'R' bytes. */
	void addColumn(String name, char type);

	int getFieldCount();

	String getColumnName(int column);

	char getColumnType(int column);

	boolean hasNext();

	void next();

	int getIndex();

	void setIndex(int index);

	String getString(String name);

	/** The value at a record and a column, both counted from 1; null when either is out of range. */
	String getValue(int row, int column);

	int getInt(String name);
}
