/*
 * Builds a variable-length frame with all numbers low byte first: a 16-byte header of version,
 * type, code, level, mode, flags, total and item count, then 8 bytes per item id, a 2-byte extra
 * length and the extra bytes. Setters and addItem/setItems can run in any order. toBytes sizes its
 * buffer with getLength, so the two must agree on this layout. mode and flags have no setter and
 * are written as zero.
 */
package com.wellebex.holding.msg;

import com.wellebex.core.packet.ByteSerializable;
import com.wellebex.core.packet.FieldId;

import java.util.ArrayList;
import java.util.List;

public final class HoldingFrame
	implements ByteSerializable
{
	private int version;
	private short type;
	private short code;
	private byte level;
	private byte mode;
	private short flags;
	private int total;
	private short itemCount;
	private List<FieldId> items;
	private short extraLength;
	private byte[] extra;

	public final void setLevel(byte level)
	{
		this.level = level;
	}

	public final void setVersion(int version)
	{
		this.version = version;
	}

	public final void addItem(FieldId item) {
		if (item == null) {
			return;
		}
		if (this.items == null) {
			this.items = new ArrayList<FieldId>();
		}

		this.items.add(item);
		this.itemCount = ((short)this.items.size());
	}

	public final void setItems(List<FieldId> items) {
		if (items == null) {
			return;
		}

		// The caller's list is kept as it is, so entries added to it later leave itemCount, and
		// with it the serialized frame, at the old size.
		this.items = items;
		this.itemCount = ((short)this.items.size());
	}

	public final void setType(short type) {
		this.type = type;
	}

	public final void setExtra(byte[] data) {
		if (data == null) {
			return;
		}
		this.extra = data;
		this.extraLength = ((short)this.extra.length);
	}

	public final void setTotal(int total) {
		this.total = total;
	}

	public final void setCode(short code) {
		this.code = code;
	}

	@Override
	public final byte[] toBytes() {
		int offset = 16;
		byte[] data = new byte[getLength()];

		// Only the low two bytes of the int version are written, while total below gets all four.
		data[0] = ((byte)(this.version & 0xFF));
		data[1] = ((byte)(this.version >> 8 & 0xFF));

		data[2] = ((byte)(this.type & 0xFF));
		data[3] = ((byte)(this.type >> 8 & 0xFF));

		data[4] = ((byte)(this.code & 0xFF));
		data[5] = ((byte)(this.code >> 8 & 0xFF));

		data[6] = ((byte)(this.level & 0xFF));

		data[7] = ((byte)(this.mode & 0xFF));

		data[8] = ((byte)(this.flags & 0xFF));
		data[9] = ((byte)(this.flags >> 8 & 0xFF));

		data[10] = ((byte)(this.total & 0xFF));
		data[11] = ((byte)(this.total >> 8 & 0xFF));
		data[12] = ((byte)(this.total >> 16 & 0xFF));
		data[13] = ((byte)(this.total >> 24 & 0xFF));

		data[14] = ((byte)(this.itemCount & 0xFF));
		data[15] = ((byte)(this.itemCount >> 8 & 0xFF));

		if (this.itemCount > 0) {
			for (int i = 0; i < this.itemCount; ++i) {
				FieldId f = this.items.get(i);
				System.arraycopy(f.toBytes(), 0, data, offset, 8);
				offset += 8;
			}
		}

		// Example: with two items the extra length sits at bytes 32 and 33, and the extra data
		// starts at 34.
		data[(offset++)] = ((byte)(this.extraLength & 0xFF));
		data[(offset++)] = ((byte)(this.extraLength >> 8 & 0xFF));

		if ((this.extra != null) && (this.extra.length > 0)) {
			System.arraycopy(this.extra, 0, data, offset, this.extra.length);
		}

		return data;
	}

	@Override
	public final int getLength()
	{
		// Example: 2 items and 5 extra bytes give 16 + 16 + 2 + 5 = 39 bytes.
		int size = 16 + this.itemCount * 8 + 2;

		if (this.extra != null) {
			size += this.extra.length;
		}

		return size;
	}
}
