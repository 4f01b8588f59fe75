/*
 * Builds one request packet. It holds a 16-byte header from the FileHeader given to setHeader, a
 * little-endian short count at 16, the request type at 18, then each item's bytes from offset 20
 * in insertion order. setHeader must be called before finish or toBytes, since both read the
 * header. The count grows with each addItem until finish or seal marks the packet finished. finish
 * also fills in a zero count from the item bytes.
 */
package com.wellebex.core.packet;

import java.util.ArrayList;

public final class RequestPacket {

	private FileHeader header;

	private boolean finished = false;

	/** 标记请求包类型的字段 */
	private short requestType;

	private short count = 0;

	private ArrayList<ByteSerializable> items;

	public RequestPacket() {
		count = 0;
		finished = false;
		items = new ArrayList<ByteSerializable>();

	}

	public final FileHeader getHeader() {
		return header;
	}

	public final void setHeader(final FileHeader value) {
		header = value;
	}

	public final void addItem(final ByteSerializable item) {
		if (!finished) {
			count++;
		}
		items.add(item);
	}

	public final void setCount(final short value) {
		count = value;
	}

	public final void finish() {
		finished = true;
		int size = this.size() - 20;
		// Example: items totalling 20 bytes give a count of 20 for header type 0x0c0a, and ceil(20
		// / 8) = 3 for any other type.
		if (count == 0) {
			if (header.getType() == 0x0c0a) {
				count = (short) size;
			} else {
				count = (short) Math.ceil(size / 8.0D);
			}
		}
	}

	public final void setType(final short value) {
		this.requestType = value;
	}

	public final byte[] toBytes() {
		byte[] data = new byte[this.size()];
		byte[] header = this.header.toBytes();
		System.arraycopy(header, 0, data, 0, 16);
		data[16] = (byte) (count & 0x00ff);
		data[17] = (byte) ((count >> 8) & 0x00ff);
		data[18] = (byte) (requestType & 0x00ff);
		data[19] = (byte) ((requestType >> 8) & 0x00ff);
		if (items != null) {
			int offset = 20;
			for (int i = 0; i < items.size(); i++) {
				ByteSerializable item = items.get(i);
				header = item.toBytes();
				// Each item is copied for getLength bytes, so an item whose toBytes result is
				// shorter than getLength makes arraycopy throw.
				System.arraycopy(header, 0, data, offset, item.getLength());
				offset += item.getLength();
			}
		}
		return data;
	}

	public final int size() {
		int result = 20;
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				result += (items.get(i)).getLength();
			}
		}
		return result;
	}

	public final void seal() {
		finished = true;
	}
}
