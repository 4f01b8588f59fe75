package com.wellebex.holding.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.core.packet.FieldId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HoldingMessageTest {
	private static final FieldId STOCK = new FieldId("600570", 0x1101);

	private static void text(ByteArrayOutputStream out, String s) {
		out.write(s.length());
		out.write(s.getBytes(), 0, s.length());
	}

	private static void le(ByteArrayOutputStream out, long v, int n) {
		for (int i = 0; i < n; i++) {
			out.write((int) (v >> (8 * i)));
		}
	}

	/** 16-byte header, the key count at 16, one unread byte, then the keys. */
	private static ByteArrayOutputStream table(byte... keys) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[16], 0, 16);
		out.write(keys.length);
		out.write(0);
		out.write(keys, 0, keys.length);
		return out;
	}

	private static void row(ByteArrayOutputStream out, String code, String name, int order, int flags, long volume) {
		out.write(new FieldId(code, 0x1101).toBytes(), 0, 8);
		text(out, name);
		le(out, order, 4);
		le(out, flags, 4);
		le(out, volume, 8);
	}

	@Test
	public void quoteRequestCarriesSecurityCountAndDataLengthInItsHeader() {
		// As TradeRequests.sendQueryWithFlags builds it: one security, the caller's bytes, then 1, 2, 77.
		HoldingMessage request = new HoldingMessage();
		request.appendSecurity(STOCK);
		request.appendBytes(new byte[] { 5, 72 });
		request.appendByte((byte) 1);
		request.appendByte((byte) 2);
		request.appendByte((byte) 77);

		byte[] data = request.buildBytes();
		assertEquals(20 + 8 + 5, data.length);
		assertEquals(1039, ByteConverter.readIntLe(data, 12));
		assertEquals(1, ByteConverter.readShortLe(data, 16));
		assertEquals(5, ByteConverter.readShortLe(data, 18));
		assertTrue(Arrays.equals(STOCK.toBytes(), Arrays.copyOfRange(data, 20, 28)));
		// Repeated byte values are sent once, in the order they first came.
		assertTrue(Arrays.equals(new byte[] { 1, 72, 5, 2, 77 }, Arrays.copyOfRange(data, 28, 33)));
	}

	@Test
	public void replyRowsAreFoundBySecurityAndScaled() {
		ByteArrayOutputStream out = table((byte) 1, (byte) 2, (byte) 72, (byte) -1);
		row(out, "600000", "PFYH", 10250, 0, 123456789012L);
		row(out, "600570", "HSDZ", 45000, 10, 7L);

		HoldingMessage reply = new HoldingMessage(out.toByteArray());
		assertEquals(1039, reply.getReturnCode());
		assertEquals(2, reply.getItemCount());
		assertTrue(reply.selectSecurity(STOCK));
		assertEquals("HSDZ", reply.getName());
		assertEquals(45.0f, reply.getPrice(), 0f);
		assertEquals(10, reply.getUnit());
		assertEquals(7L, reply.getVolume());

		reply.selectRow(0);
		assertEquals("PFYH", reply.getName());
		assertEquals(123456789012L, reply.getVolume());
		// No unit in the reply: stocks trade in lots of 100.
		assertEquals(100, reply.getUnit());

		assertFalse(reply.selectSecurity(new FieldId("000001", 0x1201)));
		assertEquals("PFYH", reply.getName());
	}

	@Test
	public void fieldTableDecodesEachValueByItsKeyAndKeepsRowsAligned() throws Exception {
		// name, unsigned int, float, short, an unknown key (no bytes), long
		ByteArrayOutputStream out = table((byte) 1, (byte) 3, (byte) 4, (byte) 93, (byte) 16, (byte) -2);
		for (int i = 1; i <= 2; i++) {
			out.write(new FieldId("BK000" + i, 0x4001).toBytes(), 0, 8);
			text(out, "Block" + i);
			le(out, 0xFFFFFFF0L + i, 4);
			le(out, Float.floatToIntBits(1.5f * i), 4);
			le(out, -i, 2);
			le(out, 1L << (40 + i), 8);
		}

		FieldTable table = new FieldTable(out.toByteArray());
		assertEquals(2, table.getFieldCount());
		assertEquals(2, table.indexOfKey((byte) 4));
		assertEquals(-1, table.indexOfKey((byte) 5));
		FieldRow second = table.getFields().get(1);
		assertTrue(second.matches(new FieldId("BK0002", 0x4001)));
		assertEquals("Block2", second.getValue(0));
		assertEquals(Long.valueOf(0xFFFFFFF2L), second.getValue(1));
		assertEquals(Float.valueOf(3.0f), second.getValue(2));
		assertEquals(Short.valueOf((short) -2), second.getValue(3));
		assertNull(second.getValue(4));
		assertEquals(Long.valueOf(1L << 42), second.getValue(5));
	}
}
