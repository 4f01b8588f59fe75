/*
 * Represents a field identifier as a 16-bit type plus a short name and converts it to and from an
 * 8-byte wire form. That form is the type as a little-endian short followed by a six-byte name
 * area. Types whose top nibble is 0x7000 carry the name as a little-endian int, kept as decimal
 * text. While NetworkManager reports a connection, names set by the two-argument constructors,
 * setName and setType pass through FieldCodec.convert. The stored name therefore depends on
 * connection state at the moment it was set.
 */
package com.wellebex.core.packet;

import com.wellebex.stock.chart.core.util.DataValidator;
import com.wellebex.net.NetworkManager;
import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.core.packet.codec.FieldCodec;

import java.io.Serializable;

public class FieldId implements ByteSerializable, Serializable {
	/**
	 * 存储域名
	 */
	private String name;

	/**
	 * 存储域值类型
	 */
	private int type;

	public FieldId() {

	}

	/**
	 * 解析 "类型-域名" 格式的字符串
	 */
	public FieldId(final String fieldId) {
		super();
		if (fieldId == null) {
			return;
		}
		// Example: "12-ABC" takes its type from "12" and its name "ABC". Input with fewer than two
		// parts leaves name null and type 0.
		String[] parts = fieldId.split("-");
		if (parts != null && parts.length >= 2) {
			name = parts[1];
			type = DataValidator.toInt(parts[0]);
		}
	}

	/**
	 * 构造函数
	 * 
	 * @param id
	 *            域名
	 * @param tagType
	 *            域值的类型
	 */
	public FieldId(final String id, final int tagType) {
		super();
		name = id;
		type = tagType;
		if (NetworkManager.getInstance().isConnected()) {
			name = FieldCodec.convert(id, type);
		}
	}

	/**
	 * 构造函数
	 * 
	 * @param data
	 *            指向数据字段的指针
	 */
	public FieldId(final byte[] data, final int dataOffset) {
		super();
		if (data == null || data.length < (dataOffset + 8)) {
			return;
		}
		// The low byte is masked unsigned but the high byte stays signed, so the mask below is
		// needed. Bytes 0x01, 0x80 give 1 - 32768 = -32767, and the mask turns that into 0x8001.
		type = (0x00FF & data[dataOffset])
				+ data[dataOffset + 1] * 256;
		type = type & 0xFFFF;
		// 0x7000 类型的域名以整数存储
		if (0x7000 == (type & 0xF000)) {
			name = String.valueOf(ByteConverter.readIntLe(data, dataOffset + 2));

		} else {
			// Bytes decode with the platform default charset. A NUL after the first character cuts
			// the name, so "AB" padded with zeros becomes "AB". A NUL at position 0 leaves all six
			// characters.
			name = new String(data, dataOffset + 2, 6);
			int index = name.indexOf(0);
			if (index > 0) {
				name = name.substring(0, index);
			}

		}
		if (NetworkManager.getInstance().isConnected()) {
			name = FieldCodec.convert(name, type);
		}

	}

	public final int getType() {
		return type;
	}

	public final void setName(final String id) {
		this.name = id;
		if (NetworkManager.getInstance().isConnected()) {
			this.name = FieldCodec.convert(id, type);
		}
	}

	/**
	 * The short widens with sign extension, so values 0x8000 and above are stored as negative
	 * ints.
	 */
	public final void setType(final short tagType) {

		this.type = tagType;
		if (NetworkManager.getInstance().isConnected()) {
			this.name = FieldCodec.convert(this.getName(),
					tagType);
		}

	}

	/**
	 * 比较两个域是否相等
	 * 
	 * @param value
	 *            要比较的域
	 * @return 是否相等
	 */
	public final boolean matches(final FieldId value) {
		// A null name matches any field with a null name, whatever its type. A non-null name needs
		// both name and type to be equal.
		if (name == null) {
			return value.name == null;
		}
		return name.equals(value.name) && type == value.type;
	}

	public final String getName() {
		return name;
	}

	@Override
	public final byte[] toBytes() {
		byte[] data = new byte[8];
		data[0] = (byte) (type & 0x00FF);
		data[1] = (byte) ((type >> 8) & 0x00FF);
		byte[] idData;
		// Integer.valueOf throws NumberFormatException for a non-numeric name. In the other
		// branch, a name that encodes to more than six bytes makes the arraycopy below throw
		// IndexOutOfBoundsException.
		if (0x7000 == (type & 0xF000)) {
			idData = new byte[6];
			byte[] temp = ByteConverter.intToBytesLe(Integer
					.valueOf(name));
			System.arraycopy(temp, 0, idData, 0, 4);
			idData[4] = 0;
			idData[5] = 0;
		} else {
			String nameStr = name;
			if (NetworkManager.getInstance().isConnected()) {
				int type = this.type;
				if ((type & 0xF000) == 0x1000
						&& (type & 0xFF) == 0
						&& "000001".equals(nameStr)) {
					nameStr = "1A0001";
				}
			}
			idData = nameStr.getBytes();

		}
		System.arraycopy(idData, 0, data, 2, idData.length);
		return data;
	}

	@Override
	public final int getLength() {
		return 8;
	}

	/**
	 * Example for type 0x1203: category 0x1000, subtype 0x1200, index 0x03.
	 */
	public final int getTypeCategory() {
		return type & 0xF000;

	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		FieldId other = (FieldId) obj;
		// Two null names are equal without comparing types, as in matches. hashCode uses only the
		// name, which equal objects always share.
		if (name == null) {
			if (other.name != null) {
				return false;
			}
		} else if (!name.equals(other.name)) {
			return false;
		} else if (type != other.type) {
			return false;
		}
		return true;
	}

	public final int getSubtype() {
		return type & 0xFF00;
	}

	public final int getIndex() {
		return type & 0xFF;
	}

	@Override
	public int hashCode() {
		int prime = 31;
		return prime + (name == null ? 0 : name.hashCode());
	}
}
