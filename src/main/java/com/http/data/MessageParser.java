/*
 * Decodes packets made of field descriptors, fixed-size records, a text area holding the packet
 * title and field names, and an extra byte pool for variable-length values. parseAll walks a
 * buffer packet by packet. Each packet then acts as a cursor over its records: read fields with
 * getValueAsString or getFirstValue, advance with moveNext until it returns false, and call
 * resetIndex to start over. encodingMode is shared by all instances and decides how text is
 * decoded.
 */
package com.http.data;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * 服务器数据包转换类
 * 
 */
public final class MessageParser {

	/**
	 * 1 means text is little-endian two-byte chars with two-byte terminators; any other value
	 * means UTF-8 with one-byte terminators.
	 */
	public static int encodingMode = 1;
	protected int fieldCount;
	protected int itemCount;
	protected int currentIndex;
	protected Vector fields;
	protected int recordSize;
	protected Vector valueBytes;
	protected Vector extraBytes;
	protected String content = "";

	private boolean headerEncoded;
	/**
	 * When its size equals itemCount, readValue maps the cursor through its IndexEntry to reorder
	 * records.
	 */
	Vector indexList = null;

	public MessageParser() {
		init();
	}

	public MessageParser(byte[] data) {
		init();
		parse(data, 0);
	}

	/**
	 * Layout from offset: int fieldCount, descriptors, int itemCount, itemCount*recordSize value
	 * bytes, int text length, text, int extra length, extra bytes, with all ints little-endian.
	 * Returns the offset after the packet, or 1 on any shortfall or bad count.
	 */
	private int parse(byte[] data, int offset) {
		int p = offset;
		int remaining = data.length - offset;

		if (remaining < 4)
			return 1;
		fieldCount = ByteUtils.readInt(data, p);
		p += 4;
		remaining -= 4;
		// The long product keeps a huge count from overflowing past this check.
		if (fieldCount <= 0
				|| (long) fieldCount * PacketField.ENTRY_SIZE > remaining)
			return 1;
		int fieldsLen = fieldCount * PacketField.ENTRY_SIZE;

		if (fieldCount <= 0 || remaining < fieldsLen)
			return 1;

		int i;
		int k;
		// Field definitions
		if (fieldCount > 0) {
			int fp = p;

			try {
				for (i = 0; i < fieldCount; i++) {
					PacketField fld = new PacketField();

					fld.name = "";
					fld.type = (ByteUtils.readInt(data, fp));
					fp += 4;
					fld.size = (ByteUtils.readInt(data, fp));
					fp += 4;

					fld.offset = (ByteUtils.readInt(data, fp));
					fp += 4;
					fld.description = "";

					fields.addElement(fld);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			p += fieldsLen;
			remaining -= fieldsLen;
		}

		// Offsets from the descriptors are replaced by a running sum of sizes: sizes 4, 8 and 2
		// give offsets 0, 4 and 12 and recordSize 14.
		if (fieldCount > 0) {
			// Recompute field offsets from the field sizes
			recordSize = 0;
			if (fields.size() < fieldCount)
				return 1;
			for (k = 0; k < fieldCount; k++) {
				int fldSize = ((PacketField) fields.elementAt(k)).size;
				if (fldSize < 0 || recordSize > Integer.MAX_VALUE - fldSize)
					return 1;
				((PacketField) fields.elementAt(k)).offset = recordSize;
				recordSize += fldSize;
			}
		}
		else if (fieldCount > 0)
			recordSize = ((PacketField) fields.elementAt(fieldCount - 1)).offset
					+ ((PacketField) fields
							.elementAt(fieldCount - 1)).size;
		else
			recordSize = 0;

		// Get the record count
		if (remaining < 4)
			return 1;
		itemCount = ByteUtils.readInt(data, p);
		p += 4;
		remaining -= 4;
		if (itemCount < 0 || (long) itemCount * recordSize > remaining)
			return 1;
		int valuesLen = itemCount * recordSize;
		if (valuesLen < 0 || remaining < valuesLen)
			return 1;
		// Record values
		if (valuesLen > 0) {
			// Values are kept as one boxed Byte per element; readValue indexes into them by record
			// and field offset.
			valueBytes.clear();
			for (i = 0; i < valuesLen; i++) {
				valueBytes.add(new Byte(data[p + i]));
			}
			p += valuesLen;
			remaining -= valuesLen;
		}

		if (remaining < 4)
			return 1;
		int offsetValuesLen = ByteUtils.readInt(data, p);
		p += 4;
		remaining -= 4;

		if (offsetValuesLen < 0 || remaining < offsetValuesLen)
			return 1;

		// 字段名
		if (offsetValuesLen > 0) {
			if (parseFields(data, p, offsetValuesLen) != 0)
				return 1;
		}
		p += offsetValuesLen;
		remaining -= offsetValuesLen;

		if (remaining < 4)
			return 1;
		int extraBytesLen = ByteUtils.readInt(data, p);
		p += 4;
		remaining -= 4;
		if (extraBytesLen < 0 || remaining < extraBytesLen)
			return 1;
		if (extraBytesLen > 0) {
			extraBytes.clear();
			int j = 0;
			for (j = 0; j < extraBytesLen; j++) {
				extraBytes.add(new Byte(data[p + j]));
			}
			p += extraBytesLen;
		}
		return p;
	}

	/**
	 * 解析文本区：先是报文标题串，之后是各字段的名称与值。
	 * 
	 * @return int 0 成功，1 失败
	 */
	private int parseFields(byte[] currentData, int p, int len) {
		int c = -1, d = p;
		boolean w16 = false;
		while (d <= p + len) {
			if (c >= 0) {
				int j;
				for (j = d; j < p + len; j++) {
					if (currentData[j] == '|' || (currentData[j] == 0 && currentData[j+1] == 0)) {
						break;
					}
				}
				if (c >= fields.size())
					return 1;
				PacketField fld = (PacketField) fields
						.elementAt(c);
				if (fld == null)
					return 1;
				int bytesLen = j - d;
				if (bytesLen >= 64)
					bytesLen = 63;
				if (bytesLen > 0)
					fld.name = ByteUtils.readString(currentData, d, bytesLen);
				if (j >= p + len)
					break;
				if (currentData[j] == '|')
					d = j + 1;
				else {
					// 字段名后没有值
					fld.wide = false;
					c++;
					d = j + 2;
					continue;
				}
			}
			// The flag byte decides whether the following text is wide; for wide text in mode 1,
			// the scan below steps two bytes at a time, so only aligned pairs are tested for the
			// terminator.
			w16 = currentData[d] != '0' && currentData[d] != 0;
			d++;
			int m;
			for (m = d; m < p + len; m++) {
				if (currentData[m] == 0 && currentData[m + 1] == 0)
					break;
				if (w16 && encodingMode == 1)
					m++;
			}

			if (c == -1) {
				headerEncoded = w16;
				int strLen = m - d;
				if (strLen >= 128)
					strLen = 127 - (w16 ? 1 : 0);
				if (strLen > 0) {
					content = (w16 ? decodeString(
							currentData, d, strLen) : ByteUtils
							.readString(currentData, d, strLen));
				}
				c = 0;
			} else {
				if (c >= fields.size())
					return 1;
				PacketField fld = (PacketField) fields
						.elementAt(c++);
				if (fld == null)
					return 1;
				fld.wide = w16;
				int strLen = m - d;
				if (strLen >= 128)
					strLen = 127 - (w16 ? 1 : 0);
				if (strLen > 0)
					fld.description = (fld.wide ? decodeString(
							currentData, d, strLen) : ByteUtils
							.readString(currentData, d, strLen));
			}

			// Skips the terminator: two bytes in mode 1, one otherwise.
			if (encodingMode == 1) {
				d = m + 2;
			} else {
				d = m + 1;
			}
		}
		return 0;
	}

	private static String decodeString(byte[] rawText, int offs, int len) {
		String text = null;
		if (encodingMode == 1)
			text = ByteUtils.readWideStringAt(rawText, offs, len);
		else {
			try {
				text = new String(rawText, offs, len, "UTF-8");

			} catch (UnsupportedEncodingException ex) {
				ex.printStackTrace();
			}
		}

		return text;
	}

	/**
	 * 解析报文
	 * 
	 * @param data 服务器报文
	 * @return MessageParser[] 解析后的报文
	 */
	public final static MessageParser[] parseAll(byte[] data) {
		// Each parse starts where the previous one ended; a packet that fails is dropped and stops
		// the loop, so earlier packets are still returned.
		Vector packets = new Vector();
		int loc = 0;
		int len = data.length;
		int index = 0;
		while (loc < len) {
			MessageParser packet = new MessageParser();
			loc = packet.parse(data, loc);
			if (loc == 1) {
				break;
			}
			packets.add(packet);
		}
		MessageParser[] result = new MessageParser[packets.size()];
		for (index = 0; index < packets.size(); index++) {
			result[index] = (MessageParser) packets.elementAt(index);
		}
		return result;
	}

	private static String decodeBytes(byte[] bytes) {
		String ret = null;
		if (encodingMode == 1) {
			ret = ByteUtils.readWideString(bytes);
		} else {
			try {
				ret = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				ex.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * Returns null when there are no records, the cursor is at -1 or past the end, or the field
	 * index is invalid. Types 9, 101 and 14 store an 8-byte slot holding an offset and length into
	 * extraBytes; other types are fld.size bytes inline at index*recordSize+fld.offset, e.g.
	 * record 2, field offset 4, recordSize 14 gives ptr 32.
	 */
	private byte[] readValue(int fldIndex) {
		byte[] value = null;
		if (currentIndex != -1 && itemCount != 0 ? false : true)
			return null;
		if (isFinished())
			return null;
		PacketField fld = getField(fldIndex);
		if (fld == null)
			return null;
		int index = currentIndex;
		if (indexList != null && indexList.size() == itemCount)
			index = ((IndexEntry) indexList.get(currentIndex))
					.getIndex();
		int ptr = index * recordSize + fld.offset;
		if (index < 0 || ptr < 0)
			return null;
		if (fld.type == 9 || fld.type == 101 || fld.type == 14) {
			if (ptr > valueBytes.size() - 8)
				return null;
			byte[] exOff = new byte[4];
			for (int i = 0; i < 4; i++) {
				exOff[i] = ((Byte) valueBytes.elementAt(ptr
						+ i)).byteValue();
			}
			int off = ByteUtils.readInt(exOff, 0);
			// read value
			for (int j = 0; j < 4; j++) {
				exOff[j] = ((Byte) valueBytes.elementAt(ptr
						+ 4 + j)).byteValue();
			}
			int len = ByteUtils.readInt(exOff, 0);
			if (len <= 0 || off < 0 || off > extraBytes.size() - len)
				return null;
			value = new byte[len];
			if (len > 0) {
				for (int k = 0; k < len; k++)
					value[k] = ((Byte) extraBytes
							.elementAt(off + k)).byteValue();

			} else {
				return null;
			}
		} else {
			int len = fld.size;
			if (len < 0 || ptr > valueBytes.size() - len)
				return null;
			value = new byte[len];
			for (int l = 0; l < len; l++) {
				value[l] = ((Byte) valueBytes.elementAt(ptr + l))
						.byteValue();
			}
		}

		return value;
	}

	private void init() {
		fields = new Vector();
		valueBytes = new Vector();
		extraBytes = new Vector();
		content = "";
	}

	public final int indexOfField(String name) {
		for (int k = 0; k < fieldCount; k++) {
			PacketField f = (PacketField) fields
					.elementAt(k);

			if (name.equals(f.name))
				return k;
		}
		return -1;
	}

	public final PacketField getField(int i) {
		if (i >= 0 && i < fieldCount)
			return (PacketField) fields.elementAt(i);
		else
			return null;
	}

	public final String getContent() {
		return content;
	}

	/**
	 * 读取当前记录的指定字段的值
	 */
	public final String getValueAsString(int fldIndex) {
		// Types 1 and 2 print the first byte as a signed number, and 3 to 7 decode a little-endian
		// short, int, long, float and double. Type 9 is a zero-terminated GB2312 string, 14 uses
		// the platform charset, 101 uses decodeBytes, and 102 and 103 use a FixedDecimal (103 adds
		// a unit suffix for scale 1 or 2). Any other type gives an empty string.
		String s;
		PacketField fld = getField(fldIndex);
		if (fld == null)
			return null;
		byte[] value = readValue(fldIndex);
		if (value == null) {
			return null;
		}
		switch (fld.type) {
		case 9:
			int len = ByteUtils.cstrLength(value) - 1;
			try {
				return new String(value, 0, len, "gb2312");
			} catch (UnsupportedEncodingException e) {
				return new String(value, 0, len);
			}

		case 1:
		case 2:
			s = String.valueOf(value[0]);
			break;

		case 3:
			s = String.valueOf(ByteUtils.readShort(
					value));
			break;
		case 4:
			s = String.valueOf(ByteUtils.readInt(value, 0));
			break;
		case 5:
			s = String.valueOf(ByteUtils.readLong(value));
			break;
		case 6:
			s = String.valueOf(ByteUtils.readFloat(value));
			break;

		case 7:
			s = String.valueOf(ByteUtils.readDouble(value));
			break;

		case 14:
			s = new String(value);
			break;

		case 101:
			s = decodeBytes(value);
			break;

		
		case 102: {
			// 999999999 is returned as written, without FixedDecimal decoding.
			if (ByteUtils.readInt(value, 0) == 999999999) {
				s = "999999999";
				return s;
			}
			FixedDecimal d = new FixedDecimal(ByteUtils.readInt(value, 0));
			s = d.toString();
			return s;
		}
		case 103: {
			if (ByteUtils.readInt(value, 0) == 999999999) {
				s = "999999999";
				return s;
			}
			FixedDecimal d = new FixedDecimal(ByteUtils.readInt(value, 0));
			s = d.toString();
			if (d.scale == 1)
				s = s + "万";
			else if (d.scale == 2)
				s = s + "亿";
			break;
		}
		default:
			s = "";
			break;
		}
		return s;
	}

	public final boolean isError() {
		// True only when the title text is exactly "error".
		return content.compareTo("error") == 0;
	}

	public final int getFieldCount() {
		return fieldCount;
	}

	/**
	 * Returns whether the advanced cursor still points at a record: with 3 items, index 0→1 and
	 * 1→2 give true, and 2→3 gives false.
	 */
	public final boolean moveNext() {
		if (!isFinished()) {
			currentIndex++;
			return !isFinished();
		} else {
			return false;
		}
	}

	/**
	 * Needed before reading again once moveNext has reached the end; returns false and changes
	 * nothing when there are no records.
	 */
	public final boolean resetIndex() {
		if (itemCount <= 0) {
			return false;
		}
		currentIndex = 0;
		return true;
	}

	public final boolean isFinished() {
		return currentIndex == itemCount || itemCount == 0;
	}

	/**
	 * 读取首字段值
	 * 
	 * @return String 首字段值
	 */
	public final String getFirstValue() {
		// Returns "-" when the first field has no value; type 101 is decoded according to
		// encodingMode, anything else as a zero-terminated GB2312 string.
		byte[] value = readValue(0);
		if (value == null)
			return "-";

		String s = "";
		if (getField(0).type == 101) {
			s = decodeString(value, 0, value.length);

		} else {
			int len = ByteUtils.cstrLength(value) - 1;
			try {
				s = new String(value, 0, len, "gb2312");
			} catch (UnsupportedEncodingException e) {
				s = new String(value, 0, len);
			}

		}

		return s;
	}
}
