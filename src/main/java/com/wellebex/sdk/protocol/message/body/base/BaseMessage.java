package com.wellebex.sdk.protocol.message.body.base;

import com.wellebex.sdk.message.core.packet.access.PacketHeader;
import com.wellebex.sdk.message.core.packet.message.Message2;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * A message as an ordered list of named fields. On the wire each text field is its name, '=',
 * its value and a 0 byte ("5=33\0"); a byte field is its name, ':', a 4-byte big-endian length and
 * the bytes. A name may stand more than once (addString, setStrings). A reply's status is a
 * field whose name is the error number ("0" or a negative number) and whose value is the error
 * text; without one the reply counts as a success.
 */
public abstract class BaseMessage implements Message2 {
	/** Function code of the message. */
	public static final String CODE = "5";
	/** Message type: 0 a request, non-zero an answer or error. */
	public static final String TYPE = "type";
	public static final String FLAG = "flag";
	/** The packet body, datasets as PageCache writes them. */
	public static final String BODY = "body";

	/** Each entry is {name, value}; value is a String or a byte[]. */
	protected final List<Object[]> fields = new ArrayList<Object[]>();

	protected String charset = "UTF-8";

	private int indexOf(String name) {
		for (int i = 0; i < fields.size(); i++) {
			if (fields.get(i)[0].equals(name)) {
				return i;
			}
		}
		return -1;
	}

	private void put(String name, Object value) {
		int i = indexOf(name);
		if (i < 0) {
			fields.add(new Object[] { name, value });
			return;
		}
		fields.get(i)[1] = value;
		for (int j = fields.size() - 1; j > i; j--) {
			if (fields.get(j)[0].equals(name)) {
				fields.remove(j);
			}
		}
	}

	protected final void remove(String name) {
		for (int j = fields.size() - 1; j >= 0; j--) {
			if (fields.get(j)[0].equals(name)) {
				fields.remove(j);
			}
		}
	}

	@Override
	public int getInt(String name) {
		String s = getString(name);
		if (s == null) {
			return 0;
		}
		try {
			return (int) Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public void setType(int type) {
		setInt(TYPE, type);
	}

	@Override
	public void setInt(String name, int value) {
		put(name, String.valueOf(value));
	}

	@Override
	public void setString(String name, String value) {
		put(name, value == null ? "" : value);
	}

	@Override
	public void setStrings(String name, String[] values) {
		remove(name);
		if (values == null) {
			return;
		}
		for (String v : values) {
			addString(name, v);
		}
	}

	@Override
	public void setBytes(String name, byte[] value) {
		put(name, value == null ? new byte[0] : value);
	}

	public byte[] getBytes(String name) {
		int i = indexOf(name);
		return i >= 0 && fields.get(i)[1] instanceof byte[] ? (byte[]) fields.get(i)[1] : null;
	}

	@Override
	public void setFlag(int flag) {
		setInt(FLAG, flag);
	}

	@Override
	public void addString(String name, String value) {
		fields.add(new Object[] { name, value == null ? "" : value });
	}

	@Override
	public String[] getStrings(String name) {
		List<String> list = new ArrayList<String>();
		for (Object[] f : fields) {
			if (f[0].equals(name) && f[1] instanceof String) {
				list.add((String) f[1]);
			}
		}
		return list.isEmpty() ? null : list.toArray(new String[list.size()]);
	}

	/**
	 * The status field: its name is the error number ("0" or a negative number), its value the
	 * error text; null when the message holds none.
	 */
	protected final String[] status() {
		for (Object[] f : fields) {
			String name = (String) f[0];
			if (f[1] instanceof String && (name.equals("0") || name.matches("-\\d{1,9}"))) {
				return new String[] { name, (String) f[1] };
			}
		}
		return null;
	}

	/** The error number of the message, 0 when it carries none. */
	@Override
	public int size() {
		String[] s = status();
		return s == null ? 0 : Integer.parseInt(s[0]);
	}

	@Override
	public String getString(String name) {
		int i = indexOf(name);
		return i >= 0 && fields.get(i)[1] instanceof String ? (String) fields.get(i)[1] : null;
	}

	@Override
	public int getCode() {
		return getInt(CODE);
	}

	@Override
	public PacketHeader getHeader() {
		return new PacketHeader(getInt(TYPE), getInt(FLAG), getBytes(BODY));
	}

	@Override
	public String toText() {
		StringBuilder sb = new StringBuilder();
		for (Object[] f : fields) {
			sb.append(f[0]).append('=');
			sb.append(f[1] instanceof byte[] ? "(" + ((byte[]) f[1]).length + " bytes)" : f[1]);
			sb.append(' ');
		}
		return sb.toString().trim();
	}

	@Override
	public byte[] toBytes() throws UnsupportedEncodingException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Object[] f : fields) {
			byte[] name = ((String) f[0]).getBytes(charset);
			out.write(name, 0, name.length);
			if (f[1] instanceof byte[]) {
				byte[] v = (byte[]) f[1];
				out.write(':');
				out.write(v.length >>> 24);
				out.write(v.length >>> 16);
				out.write(v.length >>> 8);
				out.write(v.length);
				out.write(v, 0, v.length);
			} else {
				byte[] v = ((String) f[1]).getBytes(charset);
				out.write('=');
				out.write(v, 0, v.length);
				out.write(0);
			}
		}
		return out.toByteArray();
	}

	/**
	 * Reads the fields from offset to the end of data, replacing those held.
	 */
	@Override
	public void parse(byte[] data, int offset) throws UnsupportedEncodingException {
		fields.clear();
		int i = offset;
		while (i < data.length) {
			int start = i;
			while (i < data.length && data[i] != '=' && data[i] != ':') {
				i++;
			}
			if (i >= data.length) {
				throw new UnsupportedEncodingException("field without value at " + start);
			}
			String name = new String(data, start, i - start, charset);
			if (data[i++] == ':') {
				if (i + 4 > data.length) {
					throw new UnsupportedEncodingException("short length at " + i);
				}
				int len = ((data[i] & 0xff) << 24) | ((data[i + 1] & 0xff) << 16)
						| ((data[i + 2] & 0xff) << 8) | (data[i + 3] & 0xff);
				i += 4;
				if (len < 0 || len > data.length - i) {
					throw new UnsupportedEncodingException("bad length " + len);
				}
				byte[] v = new byte[len];
				System.arraycopy(data, i, v, 0, len);
				fields.add(new Object[] { name, v });
				i += len;
			} else {
				int end = i;
				while (end < data.length && data[end] != 0) {
					end++;
				}
				fields.add(new Object[] { name, new String(data, i, end - i, charset) });
				i = end + 1;
			}
		}
	}
}
