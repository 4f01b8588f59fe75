/*
 * Holds a request body of 8-byte security ids followed by a run of raw bytes, and toBytes writes
 * the ids first. addSecurity and setSecurities fill the id list and keep count in step.
 * appendByte, appendBytes and setData grow the raw bytes, and all three pass through dedupBytes,
 * so dataLength is always the length after repeats are removed. getLength and toBytes rely on
 * count and dataLength matching the stored data.
 */
package com.wellebex.holding.msg;

import com.wellebex.core.packet.ByteSerializable;
import com.wellebex.core.packet.FieldId;

import java.util.ArrayList;
import java.util.List;

public final class SecurityList implements ByteSerializable
{
	private short count = 0;
	private short dataLength = 0;
	private List<FieldId> securities;
	private byte[] rawData;

	// Removes repeated byte values, keeping the first occurrence of each
	private static byte[] dedupBytes(byte[] data)
	{
		if (data == null) {
			return null;
		}
		List<Byte> l = new ArrayList<Byte>();
		for (int i = 0; i < data.length; ++i) {
			l.add(Byte.valueOf(data[i]));
		}
		// p walks over each kept value while q scans the rest, stepping back after a removal so
		// the element shifted into place is checked. Example: {1, 72, 1, 5} becomes {1, 72, 5}.
		int p = 0;
		int q = 0;
		while (p < l.size()) {
			q = p + 1;
			while (q < l.size()) {
				if ((l.get(p)).equals(l.get(q)))
				{
					l.remove(q);
					q--;

				}

				q++; }

			p++;
		}

		byte[] ba = new byte[l.size()];
		for (int i = 0; i < ba.length; ++i) {
			ba[i] = l.get(i).byteValue();
		}
		return ba;
	}

	public final int getCount()
	{
		return this.count;
	}

	public final void appendByte(byte v)
	{
		if (this.dataLength < 0) {
			this.dataLength = 0;
		}
		byte[] data = new byte[this.dataLength + 1];

		if (this.dataLength == 0)
			data[0] = v;
		else if (this.dataLength > 0) {
			System.arraycopy(this.rawData, 0, data, 0, this.dataLength);

			data[this.dataLength] = v;
		}
		setData(data);
	}

	public final void addSecurity(FieldId f) {
		if (f == null) {
			return;
		}
		if (this.securities == null) {
			this.securities = new ArrayList<FieldId>();
		}

		this.securities.add(f);
		this.count = ((short)this.securities.size());
	}

	public final void setSecurities(List<FieldId> fieldIds) {
		if (fieldIds == null) {
			return;
		}

		this.securities = fieldIds;
		this.count = ((short)this.securities.size());
	}

	public final void appendBytes(byte[] data) {
		if (data == null) {
			return;
		}

		// The buffer is sized before repeats are removed, so setData may store fewer bytes.
		// Example: appending {72, 9} to {1, 72} stores {1, 72, 9}, and dataLength becomes 3.
		byte[] buffer = new byte[this.dataLength + data.length];
		if (this.rawData == null) {
			System.arraycopy(data, 0, buffer, 0, data.length);
		}
		else {
			System.arraycopy(this.rawData, 0, buffer, 0, this.dataLength);

			System.arraycopy(data, 0, buffer, this.dataLength, data.length);
		}

		setData(buffer);
	}

	public final int getDataLength() {
		return this.dataLength;
	}

	public final void setData(byte[] data) {
		if (data == null) {
			return;
		}
		this.rawData = dedupBytes(data);
		this.dataLength = ((short)this.rawData.length);
	}

	@Override
	public final byte[] toBytes()
	{
		int offset = 0;
		byte[] data = new byte[getLength()];

		if (this.count > 0) {
			for (int i = 0; i < this.count; ++i) {
				FieldId f = this.securities.get(i);

				System.arraycopy(f.toBytes(), 0, data, offset, 8);

				offset += 8;
			}
		}

		if ((this.rawData != null) && (this.rawData.length > 0)) {
			System.arraycopy(this.rawData, 0, data, offset, this.rawData.length);
		}

		return data;
	}
	@Override
	public final int getLength() {
		return this.count * 8 + 0 + this.dataLength;
	}
}
