package com.wellebex.cache.bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.http.data.ByteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ByteReadersTest {
	private static byte[] bytes(int... values) {
		byte[] b = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			b[i] = (byte) values[i];
		}
		return b;
	}

	@Test
	public void littleEndianReaderReadsLowByteFirstAndZeroPastTheEnd() {
		byte[] data = bytes(0x34, 0x12, 0xFF, 0xFF, 0xFF, 0xFF, 0x01, 0x00, 0x00, 0x00);
		assertEquals(0x1234, LittleEndianReader.readShort(data, 0));
		assertEquals(-1, LittleEndianReader.readInt(data, 2));
		assertEquals(4294967295L, LittleEndianReader.readUnsignedInt(data, 2));
		assertEquals(0x1FFFFFFFF1234L, LittleEndianReader.readLong(bytes(0x34, 0x12, 0xFF, 0xFF, 0xFF, 0xFF, 0x01, 0x00), 0));
		assertEquals('A', LittleEndianReader.readChar(bytes(0x41, 0x00), 0));
		assertEquals(1.5f, LittleEndianReader.readFloat(ByteConverter.intToBytesLe(Float.floatToIntBits(1.5f)), 0), 0f);
		assertEquals(0, LittleEndianReader.readInt(data, 8));
		assertEquals(0, LittleEndianReader.readShort(null, 0));
	}

	@Test
	public void byteConverterWritesAndReadsBothByteOrders() {
		assertArrayEquals(bytes(0, 0, 1, 2), ByteConverter.intToBytesBe(258));
		assertEquals(258, ByteConverter.readIntBe(bytes(0, 0, 1, 2), 0));
		byte[] buf = new byte[6];
		ByteConverter.writeIntBe(-2, buf, 1);
		assertEquals(-2, ByteConverter.readIntBe(buf, 1));
		assertArrayEquals(bytes(2, 1, 0, 0), ByteConverter.intToBytesLe(258));
		assertEquals(-7, ByteConverter.readIntLe(ByteConverter.intToBytesLe(-7), 0));
		assertEquals(-1, ByteConverter.readShortLe(bytes(0xFF, 0xFF), 0));
		assertEquals(65535, ByteConverter.readUnsignedShort(bytes(0xFF, 0xFF), 0));
		assertArrayEquals(bytes(0x00, 0x41), ByteConverter.charToBytes('A'));
		assertArrayEquals(bytes(0x41, 0x00), ByteConverter.shortToBytes((short) 0x41));
	}

	@Test
	public void packetByteUtilsReadLittleEndianNumbersAndWideStrings() {
		byte[] buf = new byte[4];
		ByteUtils.writeInt(buf, 0, 0x01020304);
		assertArrayEquals(bytes(4, 3, 2, 1), buf);
		assertEquals(0x01020304, ByteUtils.readInt(buf, 0));
		assertEquals(0x04030201, ByteUtils.readIntBE(buf, 0));
		assertEquals(-2, ByteUtils.readShort(bytes(0xFE, 0xFF)));
		assertEquals(2.5, ByteUtils.readDouble(longLe(Double.doubleToLongBits(2.5))), 0);
		assertEquals("股A", ByteUtils.readWideStringAt(bytes(0, 0, 0xA1, 0x80, 0x41, 0x00, 0, 0, 0x42, 0), 2, 8));
	}

	@Test
	public void byteBuilderGrowsPastItsInitialSize() {
		ByteBuilder bb = new ByteBuilder(0);
		bb.writeByte(7);
		bb.writeBytes(new byte[40]);
		bb.writeByte(9);
		byte[] out = bb.toByteArray();
		assertEquals(42, out.length);
		assertEquals(7, out[0]);
		assertEquals(9, out[41]);
	}

	private static byte[] longLe(long v) {
		byte[] b = new byte[8];
		for (int i = 0; i < 8; i++) {
			b[i] = (byte) (v >>> (8 * i));
		}
		return b;
	}
}
