/*
 * Reads little-endian values from a byte array at an offset. Every reader except readChar returns
 * 0 when the array is null or too short, so 0 also stands for missing data. readFloat builds on
 * readInt.
 */
package com.wellebex.cache.bytes;

/**
 * This class offers a set of static methods dealing with Little-Endian type
 * conversion
 */
public final class LittleEndianReader {

    public static short readShort(final byte[] data, final int offset) {
        if (data == null) {
            return 0;
        } else {
            if ((offset + 2) <= data.length) {
                return (short) (((short) (data[offset] & 0xFF)) + ((short) (data[offset + 1] & 0xFF) << 8));
            } else {
                return 0;
            }
        }
    }

    public static int readInt(final byte[] data, final int offset) {
        if (data == null) {
            return 0;
        } else {
            if ((offset + 4) <= data.length) {
                // Each byte is masked to 0..255 and the short casts are promoted back to int
                // before shifting, so bytes 01 02 00 00 give 513, and a top byte of 0x80 or more
                // makes the result negative.
                return (((short) (data[offset] & 0xFF))
                        + ((short) (data[offset + 1] & 0xFF) << 8)
                        + ((short) (data[offset + 2] & 0xFF) << 16) + ((short) (data[offset + 3] & 0xFF) << 24));
            } else {
                return 0;
            }

        }
    }

    public static long readUnsignedInt(final byte[] data, final int offset) {
        if (data == null) {
            return 0;
        } else {
            if ((offset + 4) <= data.length) {
                // The top byte is widened to long before its 24-bit shift, keeping the result
                // non-negative: bytes FF FF FF FF give 255 + 65280 + 16711680 + 4278190080 =
                // 4294967295.
                return (long) ((short) (data[offset] & 0xFF))
                        + ((short) (data[offset + 1] & 0xFF) << 8)
                        + ((short) (data[offset + 2] & 0xFF) << 16)
                        + ((long) ((short) (data[offset + 3] & 0xFF)) << 24);
            } else {
                return 0;
            }

        }
    }

    public static char readChar(final byte[] data, final int offset) {
        int first = data[offset] & 0xFF;
        // Masking with 0xFF00 after the shift drops the sign extension of the high byte. There is
        // no null or bounds check here, so a bad offset throws ArrayIndexOutOfBoundsException.
        int second = data[offset + 1] << 8 & 0xFF00;
        return (char) (first | second);
    }

    public static long readLong(final byte[] data, final int offset) {
        if (data == null) {
            return 0;
        } else {
            if ((offset + 8) <= data.length) {
                // Bytes 3 to 7 are widened to long before shifting, so shifts of 32 and more keep
                // their bits.
                return (long) ((short) (data[offset] & 0xFF))
                        + ((short) (data[offset + 1] & 0xFF) << 8)
                        + ((short) (data[offset + 2] & 0xFF) << 16)
                        + ((long) ((short) (data[offset + 3] & 0xFF)) << 24)
                        + ((long) ((short) (data[offset + 4] & 0xFF)) << 32)
                        + ((long) ((short) (data[offset + 5] & 0xFF)) << 40)
                        + ((long) ((short) (data[offset + 6] & 0xFF)) << 48)
                        + ((long) ((short) (data[offset + 7] & 0xFF)) << 56);
            } else {
                return 0;
            }

        }
    }

    public static float readFloat(final byte[] data, final int offset) {
        // A short or null array reads as int 0, which becomes 0.0f.
        int flo = readInt(data, offset);
        return Float.intBitsToFloat(flo);
    }
}
