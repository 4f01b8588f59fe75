package standin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for the broker's servers: writes a quote reply's little-endian layout. */
public final class LeBytes {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public LeBytes i8(int v) {
		out.write(v);
		return this;
	}

	public LeBytes i16(int v) {
		out.write(v);
		out.write(v >> 8);
		return this;
	}

	public LeBytes i32(int v) {
		i16(v);
		return i16(v >> 16);
	}

	public LeBytes f32(float v) {
		return i32(Float.floatToIntBits(v));
	}

	public LeBytes bytes(byte[] b) {
		out.write(b, 0, b.length);
		return this;
	}

	/** Text in a fixed field of n bytes, cut or padded with zeros. */
	public LeBytes text(String s, int n, String charset) {
		byte[] b = s.getBytes(java.nio.charset.Charset.forName(charset));
		byte[] field = new byte[n];
		System.arraycopy(b, 0, field, 0, Math.min(n, b.length));
		return bytes(field);
	}

	/** Text after its length in one byte, UTF-8. */
	public LeBytes shortText(String s) {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		i8(b.length);
		return bytes(b);
	}

	public int size() {
		return out.size();
	}

	public byte[] toBytes() {
		return out.toByteArray();
	}
}
