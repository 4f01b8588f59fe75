package com.wellebex.quote.packet.contrast;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.core.packet.FieldId;

import java.io.UnsupportedEncodingException;

/**
 * One pair of the A/H comparison: the reference security and its counterpart (FieldIds, 8 bytes
 * each), the sequence and the status (little-endian ints), then the label and the title (each a
 * 1-byte length and UTF-8).
 */
public final class ContrastRow {
	private final FieldId reference;
	private final FieldId counterpart;
	private final int sequence;
	private final int status;
	private final String label;
	private final String title;
	/** Bytes read. */
	final int size;

	public ContrastRow(byte[] data, int offset) throws UnsupportedEncodingException {
		reference = new FieldId(data, offset);
		counterpart = new FieldId(data, offset + 8);
		sequence = ByteConverter.readIntLe(data, offset + 16);
		status = ByteConverter.readIntLe(data, offset + 20);
		int pos = offset + 24;
		label = new String(data, pos + 1, data[pos] & 0xff, "UTF-8");
		pos += 1 + (data[pos] & 0xff);
		title = new String(data, pos + 1, data[pos] & 0xff, "UTF-8");
		pos += 1 + (data[pos] & 0xff);
		size = pos - offset;
	}

	public FieldId getReference() {
		return reference;
	}

	public FieldId getCounterpart() {
		return counterpart;
	}

	public int getSequence() {
		return sequence;
	}

	public int getStatus() {
		return status;
	}

	public String getLabel() {
		return label;
	}

	public String getTitle() {
		return title;
	}
}
