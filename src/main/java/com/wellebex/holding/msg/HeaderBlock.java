/*
 * Serializes a fixed 16-byte block: the 8 bytes of the security id, then type, subType, flag and
 * reserved as 16-bit values, low byte first. The setters fill the fields, but reserved has no
 * setter, so it is always written as zero.
 */
package com.wellebex.holding.msg;

import com.wellebex.core.packet.ByteSerializable;
import com.wellebex.core.packet.FieldId;

public final class HeaderBlock implements ByteSerializable
{
	private FieldId security;
	private short type;
	private short subType;
	private short flag;
	private short reserved;

	public final void setSecurity(FieldId security)
	{
		this.security = security;
	}

	public final void setType(short t)
	{
		this.type = t;
	}

	public final void setSubType(short t)
	{
		this.subType = t;
	}

	public final void setFlag(short f)
	{
		this.flag = f;
	}

	@Override
	public final byte[] toBytes() {
		byte[] data = new byte[16];

		// With no security set, bytes 0 to 7 stay zero; otherwise only the first 8 bytes of its
		// serialized form are copied.
		if (this.security != null) {
			System.arraycopy(this.security.toBytes(), 0, data, 0, 8);
		}

		data[8] = ((byte)(this.type & 0xFF));
		data[9] = ((byte)(this.type >> 8 & 0xFF));

		data[10] = ((byte)(this.subType & 0xFF));
		data[11] = ((byte)(this.subType >> 8 & 0xFF));

		data[12] = ((byte)(this.flag & 0xFF));
		data[13] = ((byte)(this.flag >> 8 & 0xFF));

		data[14] = ((byte)(this.reserved & 0xFF));
		data[15] = ((byte)(this.reserved >> 8 & 0xFF));

		return data;
	}

	@Override
	public final int getLength() {
		return 16;
	}
}
