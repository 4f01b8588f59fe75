/*
 * Serializes a fixed 16-byte block: 8 bytes of the security id, then type, subType, amount and
 * flag as 16-bit values, low byte first. toBytes reads security without a null check, so
 * setSecurity must be called before serializing.
 */
package com.wellebex.holding.msg;

import com.wellebex.core.packet.ByteSerializable;
import com.wellebex.core.packet.FieldId;

public final class TrailerBlock implements ByteSerializable
{
	private FieldId security;
	private short type;
	private short subType;
	private short amount;
	private short flag;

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

		System.arraycopy(this.security.toBytes(), 0, data, 0, 8);

		// Example: a type of 258 is written as byte 2 followed by byte 1.
		data[8] = ((byte)(this.type & 0xFF));
		data[9] = ((byte)(this.type >> 8 & 0xFF));

		data[10] = ((byte)(this.subType & 0xFF));
		data[11] = ((byte)(this.subType >> 8 & 0xFF));

		data[12] = ((byte)(this.amount & 0xFF));
		data[13] = ((byte)(this.amount >> 8 & 0xFF));

		data[14] = ((byte)(this.flag & 0xFF));
		data[15] = ((byte)(this.flag >> 8 & 0xFF));

		return data;
	}

	@Override
	public final int getLength() {
		return 16;
	}

	public final void setAmount(short a) {
		this.amount = a;
	}
}
