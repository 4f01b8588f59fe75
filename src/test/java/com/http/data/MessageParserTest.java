package com.http.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageParserTest {
	@Test
	public void parsesFieldsRecordsAndTextArea() {
		MessageParser[] packets = MessageParser.parseAll(
				Packets.quotes("QUOTE", new String[] { "600000", "000001" }, new int[] { 1234 * 4 + 2, -5 * 4 + 1 }));
		assertEquals(1, packets.length);
		MessageParser p = packets[0];
		assertEquals("QUOTE", p.getContent());
		assertEquals(2, p.getFieldCount());
		assertEquals(1, p.indexOfField("price"));
		assertEquals("last price", p.getField(1).description);
		assertEquals(8, p.getField(1).offset);
		assertTrue(p.resetIndex());
		assertEquals("600000", p.getFirstValue());
		assertEquals("12.34", p.getValueAsString(1));
		assertTrue(p.moveNext());
		assertEquals("000001", p.getValueAsString(0));
		assertEquals("-0.5", p.getValueAsString(1));
		assertFalse(p.moveNext());
	}

	@Test
	public void splitsBackToBackPacketsAndStopsAtATruncatedOne() {
		byte[] one = Packets.quotes("A", new String[] { "1" }, new int[] { 4 });
		byte[] two = Packets.quotes("B", new String[] { "2" }, new int[] { 8 });
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(one, 0, one.length);
		out.write(two, 0, two.length);
		out.write(two, 0, two.length - 3);
		MessageParser[] packets = MessageParser.parseAll(out.toByteArray());
		assertEquals(2, packets.length);
		assertEquals("B", packets[1].getContent());
		assertEquals("2", packets[1].getValueAsString(1));
	}

	@Test
	public void fixedDecimalPlacesTheScaleInTheLowBits() {
		assertEquals("1.2", new FixedDecimal(12 * 4 + 1).toString());
		assertEquals("0.007", new FixedDecimal(7 * 4 + 3).toString());
		assertEquals("-0.05", new FixedDecimal(-5 * 4 + 2).toString());
		assertEquals("42", new FixedDecimal(42 * 4).toString());
	}

	@Test
	public void queryParametersAreReadReplacedAndRemoved() {
		String qs = "a=1&supportCompress=0&b=2";
		assertEquals("0", ByteUtils.getQueryParam(qs, "supportCompress"));
		assertEquals("a=1&supportCompress=3&b=2", ByteUtils.setQueryParam(qs, "supportCompress", "3"));
		assertEquals("a=1&b=2", ByteUtils.setQueryParam(qs, "supportCompress", ""));
		assertEquals("a=1&supportCompress=0&b=2&c=9", ByteUtils.setQueryParam(qs, "c", "9"));
		String[] parts = ByteUtils.splitBy("0,12,1,1", ",");
		assertEquals(4, parts.length);
		assertEquals("12", parts[1]);
	}
}
