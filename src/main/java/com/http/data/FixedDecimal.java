/*
 * Decodes a packed int into digits and decimal places and prints it as a decimal string.
 */
package com.http.data;

/**
 * 浮点数（4字节定点数）
 */
public final class FixedDecimal {

	public int integerPart;
	public int scale;

	public static final int[] powersOfTen = new int[] { 1, 10, 100, 1000,
			10000, 100000 };

	public FixedDecimal() {
		scale = 0;
		integerPart = 0;
	}

	/**
	 * Floor mod 4 gives the decimal places and the rest divided by 4 the digits: 49382 is
	 * 12345*4+2, printing "123.45"; -5 gives -2 with scale 3, printing "-0.002".
	 */
	public FixedDecimal(int v) {
		scale = v % 4;
		if (scale < 0)
			scale += 4;
		integerPart = (v - scale) / 4;
	}

	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer(16);
		sb.append(integerPart);
		int sbLen = sb.length();
		int neg = (integerPart < 0) ? 1 : 0;
		if (scale > 0) {
			if (sbLen - neg <= scale) {
				sb.insert(neg, "0");
				sb.insert(neg + 1, ".");
				while (sbLen - neg < scale) {
					sb.insert(neg + 2, '0');
					sbLen++;
				}
			} else {
				sb.insert(sbLen - scale, '.');
			}
		}
		return sb.toString();
	}
}
