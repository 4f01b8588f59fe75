package com.wellebex.core.packet;

import com.wellebex.cache.bytes.ByteConverter;

/**
 * The 16-byte header of a quote packet: type code at 0, version at 2 (shorts, low byte first),
 * the FieldId of the stock at 4 and a 4-byte code at 12.
 */
public final class FileHeader implements ByteSerializable {
	private int type;
	private int version;
	private FieldId fieldId = new FieldId();
	private int code;

	public FileHeader() {
	}

	public FileHeader(byte[] data) {
		this(data, (byte) 0);
	}

	/**
	 * @param unused 未使用
	 */
	public FileHeader(byte[] data, byte unused) {
		type = ByteConverter.readShortLe(data, 0) & 0xFFFF;
		version = ByteConverter.readShortLe(data, 2) & 0xFFFF;
		fieldId = new FieldId(data, 4);
		code = ByteConverter.readIntLe(data, 12);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public FieldId getFieldId() {
		return fieldId;
	}

	/** Names the stock that the request is for. */
	public void addField(FieldId fieldId) {
		this.fieldId = fieldId;
	}

	public void setCode(int code) {
		this.code = code;
	}

	@Override
	public byte[] toBytes() {
		byte[] data = new byte[16];
		data[0] = (byte) type;
		data[1] = (byte) (type >> 8);
		data[2] = (byte) version;
		data[3] = (byte) (version >> 8);
		if (fieldId.getName() != null) {
			System.arraycopy(fieldId.toBytes(), 0, data, 4, 8);
		}
		System.arraycopy(ByteConverter.intToBytesLe(code), 0, data, 12, 4);
		return data;
	}

	@Override
	public int getLength() {
		return 16;
	}
}
