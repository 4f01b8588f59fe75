package com.wellebex.quote.net.protocol.market.message.field;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.cache.bytes.LittleEndianReader;
import com.wellebex.core.packet.AmountValue;
import com.wellebex.core.packet.FieldId;

import java.io.UnsupportedEncodingException;

/**
 * Reads one value of a quote row by its key byte. Keys have the widths and types of the quote
 * record: 1, 120 and 121 are strings with a 1-byte length, 117 an amount with a 2-byte length, -16
 * one byte, 93 a short, -1, -2, -6 to -9 and -11 to -14 longs, the others 4 bytes. A board's row
 * (the board pages' cells) has its name 113, code 114 and the leaders' names 116 and 119 as
 * strings, the leading riser and faller 108 and 109 as securities of 8 bytes, its change 112 a
 * float and the leaders' changes 110 and 111 and flag 115 ints. The DDE list's values 102 to 105
 * are floats. An unknown key takes 0 bytes and decodes to null.
 */
public final class FieldDecoder {

	private static final String FLOAT_KEYS = ",4,5,6,7,8,9,10,11,12,13,14,15,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,33,34,35,36,37,38,39,40,41,42,43,44,51,78,102,103,104,105,106,112,";

	private static final String INT_KEYS = ",-15,-5,-4,-3,2,46,47,48,49,52,53,54,55,56,57,58,59,60,61,62,63,64,65,66,67,68,69,70,71,72,73,74,75,76,77,79,80,81,82,83,84,85,86,87,88,89,90,91,92,98,110,111,115,118,";

	private FieldDecoder() {
	}

	private static boolean in(String keys, byte key) {
		return keys.contains("," + key + ",");
	}

	public static Object decode(byte key, byte[] data, int pos) {
		switch (key) {
		case 1:
		case 113:
		case 114:
		case 116:
		case 119:
		case 120:
		case 121:
			try {
				return new String(data, pos + 1, data[pos] & 0xff, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				return null;
			}
		case 117:
			return new AmountValue(data, pos);
		case 108:
		case 109:
			return new FieldId(data, pos);
		case -16:
			return Byte.valueOf(data[pos]);
		case 93:
			return Short.valueOf(ByteConverter.readShortLe(data, pos));
		case 3:
		case 50:
			return Long.valueOf(LittleEndianReader.readUnsignedInt(data, pos));
		case 6:
			return Float.valueOf(ByteConverter.readIntLe(data, pos));
		}
		if (sizeOf(key, data, pos) == 8) {
			return Long.valueOf(LittleEndianReader.readLong(data, pos));
		}
		if (in(FLOAT_KEYS, key)) {
			return Float.valueOf(ByteConverter.readFloatLe(data, pos));
		}
		if (in(INT_KEYS, key)) {
			return Integer.valueOf(ByteConverter.readIntLe(data, pos));
		}
		return null;
	}

	public static int sizeOf(byte key, byte[] data, int pos) {
		switch (key) {
		case 1:
		case 113:
		case 114:
		case 116:
		case 119:
		case 120:
		case 121:
			return 1 + (data[pos] & 0xff);
		case 117:
			return 2 + (ByteConverter.readShortLe(data, pos) & 0xffff);
		case -16:
			return 1;
		case 93:
			return 2;
		case 3:
		case 50:
			return 4;
		case 108:
		case 109:
		case -1:
		case -2:
		case -6:
		case -7:
		case -8:
		case -9:
		case -11:
		case -12:
		case -13:
		case -14:
			return 8;
		}
		return in(FLOAT_KEYS, key) || in(INT_KEYS, key) ? 4 : 0;
	}
}
