/*
 * Parses a record list from a packet body. A little-endian record count sits at offset 16 and a
 * flag byte at 18. Only when the flag is 0 is a record length byte read at 19, with records
 * following from offset 20. Each record takes recordLength + 8 bytes, so a length of 4 places
 * records at 20, 32 and 44. With a nonzero flag, records stays null and findRecord returns null.
 */
package com.wellebex.core.packet;

import com.wellebex.cache.bytes.ByteConverter;

import java.util.ArrayList;

public final class RecordPacket extends BasePacket {

	private ArrayList<Record> records = null;

	private short recordCount;

	private byte flag;

	private byte recordLength;

	public RecordPacket(final byte[] ptrData) {
		super(ptrData);
		recordCount = ByteConverter.readShortLe(ptrData, 16);
		flag = ptrData[18];
		// 只在 flag 为 0 时解析记录
		if (flag == 0x00) {
			recordLength = ptrData[19];
			records = new ArrayList<Record>();
			int offset = 20;
			int step = recordLength + 8;
			for (int i = 0; i < recordCount; i++) {
				Record r = new Record(ptrData, offset, recordLength);
				records.add(r);
				offset += step;
			}
		}
	}

	/**
	 * 查找一条记录
	 * 
	 * @param id条记录的id号
	 * @return记录指针，若没有找到则返回NULL
	 */
	public final Record findRecord(final FieldId id) {
		if (records == null) {
			return null;
		}
		// Linear scan that returns the first record whose field matches according to
		// FieldId.matches.
		for (int i = 0; i < records.size(); i++) {
			Record r = records.get(i);
			if (r.fieldId.matches(id)) {
				return r;
			}
		}
		return null;
	}

	public final ArrayList<Record> getRecords() {
		return records;
	}
}
