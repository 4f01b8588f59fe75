/*
 * Low-level helpers that decode little-endian numbers and zero-terminated or two-byte strings from
 * packet bytes, split strings, and read or edit URL-style query strings.
 */
package com.http.data;

import java.util.Vector;

/**
 * 字节操作工具
 */
public final class ByteUtils {

	/**
	 * Maps each byte value 0..255 to two uppercase hex digits; e.g. 171 is i=10, j=11, giving
	 * "AB".
	 */
	private static final String[] hexTable = new String[256];
	static {
		final char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7',
				'8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char[] hexChars = new char[2];
		for (int i = 0; i < 16; ++i) {
			hexChars[0] = hexDigits[i];
			for (int j = 0; j < 16; ++j) {
				hexChars[1] = hexDigits[j];
				hexTable[i * 16 + j] = new String(hexChars);
			}
		}
	}
 
	/**
	 * Repeatedly cuts the first match from the remaining source, so every non-overlapping
	 * occurrence is replaced from left to right; a null or empty pattern leaves source unchanged.
	 */
	private static String replaceAll(String source, String subString,
			String replacement) {
		if (subString == null || subString.equals(""))
			return source;

		String replaced = "";
		while (true) {
			int index = source.indexOf(subString);
			int subStrLen = subString.length();
			if (index == -1) {
				replaced += source;
				break;
			} else {
				replaced += source.substring(0, index);
				replaced += replacement;
				source = source.substring(index + subStrLen);
			}
		}
		return (replaced);
	}

	public static final int lowInt(long val) {
		return (int) val;
	}

	public static final int highInt(long val) {
		return (int) (val >>> 32);
	}

	/**
	 * Big-endian, unlike readInt; the first byte needs no mask because the shift by 24 discards
	 * its sign extension.
	 */
	public static final int readIntBE(byte[] array, int offset) {
		return ((array[offset] << 24) | ((array[offset + 1] & 0xFF) << 16)
				| ((array[offset + 2] & 0xFF) << 8) | (array[offset + 3] & 0xFF));
	}

	/**
	 * Counts up to and including the first zero byte, so {'a','b',0} gives 3 and callers subtract
	 * 1; an array with no zero byte throws ArrayIndexOutOfBoundsException.
	 */
	public static int cstrLength(byte[] data) {
		int len = 0;

		while (data[len++] != 0)
			;
		return len - 0;
	}

	public static String getQueryParam(String qs, String key) {
		if (qs == null) {
			return null;
		}

		// Takes the first "key=" found anywhere in qs, without checking the character before it,
		// and returns the text up to the next '&' or the end.
		int ps = qs.indexOf(key + "=");
		int pe = 0;
		if (ps >= 0) {
			ps += key.length() + 1;
			pe = qs.indexOf('&', ps);

			return pe >= 0 ? qs.substring(ps, pe) : qs.substring(ps);
		}

		return null;
	}

	public static String setQueryParam(String qs, String key, String val) {
		int ps = qs.indexOf(key);
		final int keyLen = key.length();

		// Skips matches that are not followed by '=' or not preceded by '&', '?' or the string
		// start, so key "b" matches "b=2" but not "ab=2".
		while (ps >= 0 && (ps + keyLen >= qs.length() || qs.charAt(ps + keyLen) != '='
				|| (ps > 0 && qs.charAt(ps - 1) != '&' && qs.charAt(ps - 1) != '?'))) {
			ps = qs.indexOf(key, ps + keyLen);
		}
		if (ps >= 0) {
			// Gotta the prefix, now the end
			int pe = qs.indexOf('&', ps);
			// Example: "a=1&b=2" with key b gives "a=1&b=3" for val 3, and "a=1" when val is
			// empty, because the '&' before the last fragment is removed with it.
			String frag = (pe == -1) ? qs.substring(ps) : qs.substring(ps, pe);
			if (val == null || val.equals("")) {
				// Remove the query param, chew the extra & or ?
				if (pe == -1)
					return ps == 0 ? "" : replaceAll(qs, qs.charAt(ps - 1) + frag, "");
				else
					return replaceAll(qs, frag + "&", "");
			} else {
				// Replace the query param
				String rep = key + "=" + val;
				return replaceAll(qs, frag, rep);
			}
		} else {
			// Doesn't exist. Add it on the end.
			if (val == null || val.equals("")) {
				// Nothing to remove.
				return qs;
			} else {
				return qs + "&" + key + "=" + val;
			}
		}
	}
 
	public static long readLong(byte[] b) {
		long result = 0;
		for (int i = 7; i >= 0 + 0; i--) {
			result <<= 8;
			result |= (b[i] & 0xFF);
		}
		return result;
	}

	/**
	 * Each byte becomes one char with sign extension; reading stops at a zero byte or after count
	 * bytes.
	 */
	public static String readString(byte[] data, int offs, int count) {
		char[] chs = new char[count];
		int i;
		for (i = 0; i < count; i++) {
			chs[i] = (char) data[offs + i];
			if (chs[i] == 0) {
				break;
			}
		}
		return new String(chs, 0, i);
	}

	/**
	 * Turn a wide character string into a Java String
	 */
	public static String readWideString(byte[] data) {
		// Pairs bytes as little-endian two-byte units and stops at the first zero unit; an odd
		// trailing byte is ignored.
		char[] chs = new char[data.length / 2];
		int i;
		for (i = 0; i < chs.length; i++) {
			chs[i] = (char) (data[i * 2] & 0xFF);
			chs[i] += (char) (data[i * 2 + 1] & 0xFF) << 8;
			if (chs[i] == 0) {
				break;
			}
		}
		return new String(chs, 0, i);
	}

	public static String readWideStringAt(byte[] data, int offs, int len) {
		char[] chs = new char[len / 2];
		int i;
		for (i = 0; i < chs.length; i++) {
			chs[i] = (char) (data[offs++] & 0xFF);
			chs[i] += (char) (data[offs++] & 0xFF) << 8;
			if (chs[i] == 0) {
				break;
			}
		}
		return new String(chs, 0, i);
	}

	public static short readShort(byte[] b) {
		return (short) (((b[1] & 0xFF) << 8) | (b[0] & 0xFF));
	}

	/**
	 * Example: "a,,b" with "," gives {"a", "", "b"}; without the delimiter, the whole string is
	 * the single element.
	 */
	public static String[] splitBy(String str, String delim) {
		Vector split = new Vector();
		int pos = 0;
		int end = str.indexOf(delim);

		while (end < str.length() && end != -1) {
			split.addElement(str.substring(pos, end));
			pos = end + delim.length();
			end = str.indexOf(delim, end + delim.length());
		}
		split.addElement(str.substring(pos));

		String[] res = new String[split.size()];

		for (int i = 0; i < split.size(); i++)
			res[i] = (String) split.elementAt(i);
		return res;
	}

	public static void writeInt(byte[] data, int offset, int val) {
		data[offset + 3] = (byte) (val >>> 24 & 0xFF);
		data[offset + 2] = (byte) (val >>> 16 & 0xFF);
		data[offset + 1] = (byte) (val >>> 8 & 0xFF);
		data[offset] = (byte) (val & 0xFF);
	}

	public static int readInt(byte[] b, int offset) {
		return ((b[offset + 3] & 0xFF) << 24
				| (b[offset + 2] & 0xFF) << 16 | (b[offset + 1] & 0xFF) << 8 | (b[offset] & 0xFF));
	}

	public static float readFloat(byte[] b) {
	    return Float.intBitsToFloat(readInt(b, 0));
	  }

	public static double readDouble(byte[] cc) {
		long accum = 0;
		// A wrong length only prints a warning; with fewer than 8 bytes, the reads below then
		// throw.
		if (cc.length != 8)
			System.out.println("位数不足8位");// 数组个数不足8个
		accum = cc[0] & 0xFFL;
		accum |= (cc[1] & 0xFFL) << 8;
		accum |= (cc[2] & 0xFFL) << 16;
		accum |= (cc[3] & 0xFFL) << 24;
		accum |= (cc[4] & 0xFFL) << 32;
		accum |= (cc[5] & 0xFFL) << 40;
		accum |= (cc[6] & 0xFFL) << 48;
		accum |= (cc[7] & 0xFFL) << 56;

		return Double.longBitsToDouble(accum);
	}
}
