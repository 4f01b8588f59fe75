/*
 * Holds a page of sessions (MessageAccessor rows) and converts between them and a private byte
 * layout. parse reads that layout into rows: a 3-byte page header, then for each session a
 * zero-terminated type name, a 16-byte header, column descriptors and cells. encodeSession and
 * getData write the same layout back. The data array and the flags parsed and dirty are shared:
 * size() parses data lazily, setSession clears dirty, and getData returns the cached data while
 * dirty is true, otherwise re-encoding every row. No method synchronises.
 */
package com.wellebex.cache.table;

import com.wellebex.core.data.cache.local.dataset.DatasetFactory;
import com.wellebex.sdk.message.core.packet.access.MessageAccessor;
import com.wellebex.sdk.message.core.packet.message.SessionSource;
import com.wellebex.cache.bytes.ByteBuilder;
import com.wellebex.cache.bytes.ByteConverter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 缓存页面
 * 将原始数据从缓存读进来后，放到这里
 * 所以的函数都不是线程安全的
 */
public final class PageCache implements SessionSource {
	private ArrayList<MessageAccessor> rows = new ArrayList<MessageAccessor>();
	private byte[] data = null;
	/**
	 * True means data already holds the encoding of rows, so getData can return it unchanged.
	 */
	private boolean dirty = false;
	/**
	 * Set only by a parse that finishes; size() parses data again while it is false.
	 */
	private boolean parsed = false;
	private String encoding = "UTF-8";

	public PageCache(String encoding) {
		setEncoding(encoding);
	}

	public PageCache(byte[] bys, String encoding) {
		setEncoding(encoding); // 默认实现的是utf-8
		this.data = bys;
		parse(bys);
	}

	/**
	 * 取出一个session
	 * 该方法不是线程安全的
	 * */
	@Override
	public final MessageAccessor getSession(int index) {
		// size() may first parse data. A negative index falls through to ArrayList.get, which
		// throws.
		if (index >= size()) {
			return null;
		} else {
			return rows.get(index);
		}
	}

	@Override
	public final void setSession(MessageAccessor ses) {
		rows.add(ses);
		// Forces the next getData call to re-encode, so the new session is included.
		dirty = false;
	}

	/**
	 * Decodes the zero-terminated type name at ind and returns the bytes consumed including the 0,
	 * so the caller can step past it.
	 */
	private int readString(MessageAccessor gm, int ind) {
		int strlen = terminatedLength(ind);
		String tableName = null;
				try {
					tableName = new String(data, ind, strlen - 1, encoding);
					gm.setType(tableName);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					tableName = new String(data, ind, strlen - 1);
					gm.setType(tableName);  //表名
				}
		return strlen;
	}
	private void setEncoding(String encoding) {
		this.encoding = encoding;
		// Null or empty falls back to UTF-8; the trial decode below also falls back when the
		// charset name is unsupported.
		if(encoding == null || encoding.equals("")) {
			this.encoding = "UTF-8";
		}
		try {
			new String("霸天虎".getBytes(), this.encoding);
		} catch (UnsupportedEncodingException e) {
			this.encoding = "UTF-8";
			e.printStackTrace();
		}
	}
	/**
	 * Returns the length of the run of nonzero bytes at ind plus one for its 0 terminator, e.g.
	 * 't','x',0 gives 3. With no terminator the scan runs off the array and throws, which parse
	 * catches.
	 */
	private int terminatedLength(int ind) {
		int len = 0;
		byte b;
		while ((b = data[ind + len]) != 0) {
			len++;
		}
		return len + 1;
	}

	/**
	 * 解析字节流
	 * 解析私有格式的字节流
	 * */
	public final boolean parse(byte[] bs) {
	String encoding = this.encoding;
		parsed = false;
		MessageAccessor gm;
		// Skips the 3-byte page header that getData writes.
		int ind = 3;
		// A null array leaves earlier rows, such as those added by setSession, in place.
		if (bs != null) {
			rows.clear();
		}
		data = bs;

		try {
			if (bs == null) {
				return false;
			}
			while (ind < bs.length) {
				DatasetFactory.initialize();
				gm = DatasetFactory.create();
				ind += readString(gm, ind);
				// The name is followed by column count, row count and two ints the reader ignores;
				// encodeSession stores the body length in the first of those two.
				int columnCount = ByteConverter.readIntBe(bs, ind);
				ind += 4;
				int rowCount = ByteConverter.readIntBe(bs, ind);
				ind += 4;
				List<Character> types = new ArrayList<Character>();
				ind += 4; // 跳过未使用的字段
				ind += 4; // 跳过未使用的字段
				// Each column descriptor and each cell takes at least one byte, so counts larger
				// than the bytes left are rejected before columns are read. The product is taken
				// in long so a large row count times column count cannot overflow int.
				int remaining = Math.max(bs.length - ind, 0);
				if (columnCount > remaining
						|| (columnCount > 0 && (long) rowCount * columnCount > remaining)) {
					throw new IndexOutOfBoundsException("Column or row count exceeds data length");
				}
				
				for (int i = 0; i < columnCount; i++) {
					String columnName;
					int strlen = terminatedLength(ind);
					try {
						columnName = new String(bs, ind, strlen - 1, encoding); // 解析列名
					} catch (Exception e) {
						e.printStackTrace();
						columnName = new String(bs, ind, strlen - 1);
					}
					ind += strlen;
					// A descriptor is name, 0, type char, 4-byte width and 1 info byte; only the
					// name and type are used.
					char type = (char) bs[ind]; // 列字段类型
					ind += 1;
					ind += 4;
					ind += 1; // 长度和属性省略，暂时不关注
					// The raw type is kept for decoding cells, while the accessor receives 'C' as
					// 'S' and 'I' as 'L'.
					types.add(type);
					if (type == 'C') {
						type = 'S';
					} else if (type == 'I') {
						type = 'L';
					}
					gm.addColumn(columnName, type);
				}
				String v = null;
				for (int b = 1; b <= rowCount; b++) {
					gm.appendRow();
					for (int i = 1; i <= columnCount; i++) {
						char c = types.get(i - 1);
						if ('C' == c) { // 单个字符的类型
							byte[] temps = new byte[1];
							System.arraycopy(bs, ind, temps, 0, temps.length);
							// A 'C' cell is one character byte plus the 0 byte that encodeSession
							// writes after every cell; an empty cell is only that 0 byte.
							ind += temps[0] == 0 ? 1 : 1 + 1; // 1char + 1 padding
							v = temps[0] == 0 ? "" : String.valueOf((char) temps[0]);
							gm.putStringAt(i, v);
						} else if ('R' == c) {// 二进制块类型
							// A binary cell is a big-endian length, the bytes, then the 0 written
							// after every cell; adding one to the stored length lets the single
							// step below skip both, e.g. a stored 3 copies 3 bytes and advances 4.
							int length = ByteConverter.readIntBe(bs, ind) + 1;
							ind += 4; // first 4 byte is the binary lenth
							if (length < 1 || length - 1 > bs.length - ind) {
								throw new IndexOutOfBoundsException("Binary length exceeds data length: " + (length - 1));
							}
							byte[] temps = new byte[length - 1];
							System.arraycopy(bs, ind, temps, 0, temps.length);
							ind += length;
							gm.putBytesAt(i, temps);
						} else { // 其他类型的字段
							// Text cells end at their 0; a null string was written as just that 0
							// and so reads back as an empty string.
							int strlen = terminatedLength(ind);
							byte[] temps = new byte[strlen - 1];
							System.arraycopy(bs, ind, temps, 0, temps.length);
							ind += strlen;
							v = new String(temps, encoding);
							gm.putStringAt(i, v);
						}
					}
				}
				gm.reset();
				rows.add(gm);
			}
		} catch (Exception e) {
			e.printStackTrace();
			rows.clear();
			return false;
		}
		parsed = true;
		this.data = bs;
		return parsed;
	}

	/**
	 * 将Dataset整理成私有协议的数据格式
	 * 该方法不是线程安全的
	 * */
	private byte[] encodeSession(MessageAccessor gm) {
		// Builds one session in the layout parse reads; if anything throws it returns null, and
		// getData then leaves that session out.
		ByteBuilder bb = new ByteBuilder();
		String encoding = this.encoding;
		String tablename;
		int nameLength = 0;
		try {
			tablename = gm.getType();
			// A null or empty type name writes only the 0 terminator, so nameLength stays 0.
			if(tablename != null && !tablename.equals("")){
				nameLength = tablename.getBytes(encoding).length;
				bb.writeBytes(tablename.getBytes(encoding));
			}
			bb.writeByte(0);
			int colcount = gm.getFieldCount();
			bb.writeBytes(ByteConverter.intToBytesBe(colcount));
			bb.writeBytes(ByteConverter.intToBytesBe(gm.getRowCount())); // 计算总行数
			bb.writeBytes(ByteConverter.intToBytesBe(0));
			bb.writeBytes(ByteConverter.intToBytesBe(0));

			for (int i = 1; i <= colcount; i++) {
				/*
				 * Column name + char to denote type + 4 bytes for the
				 * width + 1 byte for info
				 */
				bb.writeBytes(gm.getColumnName(i).getBytes(encoding));
				bb.writeByte(0);
				bb.writeByte(gm.getColumnType(i));
				// Width and info byte are fixed values that parse skips.
				bb.writeBytes(ByteConverter.intToBytesBe(Integer.MAX_VALUE));
				bb.writeByte(100);
			}
			gm.reset();
			while (gm.hasNext()) {
				String s = null;
				gm.next();
				for (int i = 1; i <= colcount; i++) {
					String colname = gm.getColumnName(i);
					byte[] b;
						if (gm.getColumnType(i) == 'R') {
							b = gm.getBytes(colname);
							if (b == null) {
								b = new byte[0];
							}
							bb.writeBytes(ByteConverter.intToBytesBe(b.length));
							bb.writeBytes(b);
						} else {
							s = gm.getString(colname);
							if (s != null) {
								b = s.getBytes(encoding);
								bb.writeBytes(b);
							}
						}
					// Every cell, binary ones and null strings included, ends with a 0 byte, which
					// parse relies on.
					bb.writeByte(0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		byte[] result = bb.toByteArray();
		// 回填表头之后的数据长度
		if(tablename==null){
			// Fills the first reserved header int with the byte count after the 17-byte header
			// (terminator plus four ints); its offset nameLength + 9 lies past the name, its 0 and
			// the two counts. A 40-byte result with name 't' stores 40 - 1 - 17 = 22 at index 10.
			ByteConverter.writeIntBe(result.length - 17,result,9);
		}else{
			ByteConverter.writeIntBe(result.length - nameLength - 17, result, nameLength+9);
		}
		return result;
	}

	/**
	 * 已编码时直接返回存储的数据
	 * 否则的话调用编码生成数据
	 * */
	@Override
	public final byte[] getData() {
		if (dirty) {
			return data;
		}
		ByteBuilder bb = new ByteBuilder();
		// Page header: 33, a placeholder for the session count, and 3; parse starts reading at
		// index 3.
		bb.writeByte(33);
		bb.writeByte(0); // 需要填写最后的数目
		bb.writeByte(3);
		int cnt = 0;
		while (cnt < rows.size()) {
			byte[] b = encodeSession(rows.get(cnt));
			if (b != null) {
				bb.writeBytes(b);
			}
			cnt += 1;
		}
		data = bb.toByteArray();
		// Only the low 8 bits of the session count fit here, e.g. 300 sessions store 44.
		data[1] = (byte) rows.size();
		dirty = true;
		return data;
	}

	@Override
	public final int size() {
		if (!parsed) {
			// Lazy parse on first use. With no data, parse returns false and rows holds only the
			// sessions added through setSession.
			parse(data);
		}
		return rows.size();
	}
}
