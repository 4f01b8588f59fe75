package com.wellebex.sdk.net.client.util;

/**
 * Length prefix of a message on the wire: three length bytes, low byte first, then their xor as a
 * check byte (a 9-byte message goes out behind 9, 0, 0, 9).
 */
public final class ByteUtils {

	public static byte[] intToBytes(int length) {
		byte[] b = new byte[4];
		b[0] = (byte) length;
		b[1] = (byte) (length >> 8);
		b[2] = (byte) (length >> 16);
		b[3] = (byte) (b[0] ^ b[1] ^ b[2]);
		return b;
	}

	/**
	 * Reads the prefix at the start of the buffer; -1 when its check byte does not match.
	 */
	public static int toInt(byte[] b) {
		if (b == null || b.length < 4 || (byte) (b[0] ^ b[1] ^ b[2]) != b[3]) {
			return -1;
		}
		return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16);
	}
}
