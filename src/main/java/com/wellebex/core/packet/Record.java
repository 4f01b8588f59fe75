package com.wellebex.core.packet;

/**
 * One record of a RecordPacket: the FieldId of its stock (8 bytes) and the record's value bytes.
 */
public class Record {
	public final FieldId fieldId;
	public final byte[] data;

	public Record(byte[] packet, int offset, int length) {
		fieldId = new FieldId(packet, offset);
		data = new byte[Math.max(0, Math.min(length, packet.length - offset - 8))];
		System.arraycopy(packet, offset + 8, data, 0, data.length);
	}
}
