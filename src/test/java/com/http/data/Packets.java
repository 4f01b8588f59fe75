package com.http.data;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Builds server packets in the layout MessageParser reads: field definitions, records, the text
 * area ("0title" then "name|0description" per field) and the extra area for type 9 strings.
 */
public final class Packets {
	/** One packet with a type-9 "code" column and a type-102 "price" column. */
	public static byte[] quotes(String title, String[] codes, int[] prices) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeInt(out, 2);
		writeInt(out, 9);
		writeInt(out, 8);
		writeInt(out, 0);
		writeInt(out, 102);
		writeInt(out, 4);
		writeInt(out, 8);
		writeInt(out, codes.length);
		ByteArrayOutputStream extra = new ByteArrayOutputStream();
		for (int i = 0; i < codes.length; i++) {
			byte[] code = (codes[i] + "\0").getBytes(StandardCharsets.US_ASCII);
			writeInt(out, extra.size());
			writeInt(out, code.length);
			writeInt(out, prices[i]);
			extra.write(code, 0, code.length);
		}
		byte[] text = ("0" + title + "\0\0code|0stock code\0\0price|0last price").getBytes(StandardCharsets.US_ASCII);
		writeInt(out, text.length);
		out.write(text, 0, text.length);
		writeInt(out, extra.size());
		out.write(extra.toByteArray(), 0, extra.size());
		return out.toByteArray();
	}

	private static void writeInt(ByteArrayOutputStream out, int v) {
		byte[] b = new byte[4];
		ByteUtils.writeInt(b, 0, v);
		out.write(b, 0, 4);
	}
}
