/*
 * Static helpers that pack ints, shorts and chars into byte arrays and read them back; most name
 * their byte order (Be or Le), while shortToBytes and readUnsignedShort are little-endian.
 * PageCache uses the big-endian int helpers for its header counts and binary cell lengths.
 */
package com.wellebex.cache.bytes;

/**
 * convert data between byte and other datatype bytes[]<-->int
 */
public final class ByteConverter {
	public static int readIntBe(byte[] bs, int ind) { // 実際の単位はbyte
		// Most significant byte first: bytes 00 00 01 02 give 258. ind + 3 must lie inside the
		// array.
		return ((bs[ind] & 0xff) << 24) + ((bs[ind + 1] & 0xff) << 16)
				+ ((bs[ind + 2] & 0xff) << 8) + (bs[ind + 3] & 0xff);
	}

	public static String decodeString(byte[] bs, int ind, int len) {
		return new String(bs, ind, len);
	}
    
	/**
	 * Maps a signed byte to 0..255, e.g. -1 becomes 255.
	 */
	private static short toUnsignedShort(final byte value) {
		short s = value;
		if (s < 0) {
			s += 256;
		}
		return s;
	}
	
	public static void writeIntBe(int i, byte[] bs, int ind) {
		bs[ind] = (byte)((i >> 24) & 0xff);
		bs[ind + 1] = (byte) ((i >> 16) & 0xff);
		bs[ind + 2] = (byte)((i >> 8) & 0xff);
		bs[ind + 3] = (byte) (i & 0xff);
	}
	
	public static byte[] charToBytes(char ch) {
		int temp = ch;
		byte[] b = new byte[2];
		// Fills from the last index backwards, so the high byte lands first: 'A' (0x41) gives
		// {0x00, 0x41}.
		for (int i = b.length - 1; i >= 0; i--) {
			b[i] = new Integer(temp & 0xff).byteValue();
			temp = temp >> 8;
		}
		return b;
	}
	
	public static byte[] intToBytesBe(int i) {
		byte[] bs = new byte[4];

		bs[0] = (byte) ((i >> 24) & 0xff);
		bs[1] = (byte) ((i >> 16) & 0xff);
		bs[2] = (byte) ((i >> 8) & 0xff);
		bs[3] = (byte) (i & 0xff);

		return bs;
	}
	
	public static byte[] shortToBytes(short value) {
		byte[] bs = new byte[2];
		
		// Low byte first, the opposite order to intToBytesBe.
		bs[0] = (byte) (value & 0xff);
		bs[1] = (byte) ((value >> 8) & 0xff);
		
		return bs;
	}
	
	private static int toUnsignedInt(final byte value) {
		int n = value;
		if (n < 0) {
			n += 256;
		}
		return n;
	}
	
	public static int readIntLe(byte[] bs, int ind) {
        int value = 0;
        // Adds bytes from the highest down, shifting left after each, then adds byte 0 without a
        // shift; bytes 01 00 00 00 give 1.
        for(int i=3;i>0;i--) {
        	value += toUnsignedInt(bs[ind+i]);
        	value <<= 8;
        }
        value += toUnsignedInt(bs[ind+0]);
        return value;
	}
	
	public static byte[] intToBytesLe(int i) {
        byte[] temp = new byte[4];
        for(int m = 0;m<3;m++) {
        	temp[m] = (byte) (i & 0xff);
        	i >>= 8;
        }
        temp[3] = (byte) (i & 0xff);
        return temp;
	}
	
	public static int readUnsignedShort(final byte[] bs, final int ind) {
		// Little-endian and unsigned: bytes FF FF give 65535.
		return (toUnsignedInt(bs[ind + 1]) << 8) + toUnsignedInt(bs[ind]);
	}
	
	public static short readShortLe(final byte[] bs, final int ind) {
		// Narrowing to short wraps the sum into the signed range: bytes FE FF give -256 + 254 =
		// -2.
		short value = (short) (toUnsignedShort(bs[ind + 1]) << 8);
		value += toUnsignedShort(bs[ind + 0]);
		if(bs[ind + 1]>>7==-1){
			value -= (1<<16);
		}
		return value;
	}
	
	// Little Endian
	public static float readFloatLe(final byte[] data, final int ind) {
        return Float.intBitsToFloat(readIntLe(data, ind));
    }
}
