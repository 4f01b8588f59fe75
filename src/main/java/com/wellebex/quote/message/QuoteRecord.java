/*
 * Parses a record laid out as an 8-byte FieldId, then a RecordHeader, then a body that
 * QuotePacket.parse picks from the header, and keeps a copy of the whole record's bytes. The
 * no-argument constructor and the setters let subclasses fill the same fields from other layouts.
 */
package com.wellebex.quote.message;

import com.wellebex.core.packet.FieldId;
import com.wellebex.core.packet.RecordHeader;

public class QuoteRecord {
	private FieldId header;
	private RecordHeader extra;
	private QuotePacket body;
	private byte[] rawData = null;

	public QuoteRecord(byte[] data, int startPos) throws Exception
	{
		this.header = new FieldId(data, startPos);
		startPos += 8;
		this.extra = new RecordHeader(data, startPos);
		startPos += RecordHeader.LENGTH;
		body = QuotePacket.parse(header, data, startPos, false);
		rawData = new byte[getDataSize()];
		// the 8-byte header and 24-byte extra precede the body
		System.arraycopy(data, startPos - 32, rawData, 0, getDataSize());
	}

	public QuoteRecord() {}

	public FieldId getHeader() {
		return header;
	}

	public void setHeader(FieldId header) {
		this.header = header;
	}

	public void setBody(QuotePacket body) {
		this.body = body;
	}

	public void setExtra(RecordHeader extra) {
		this.extra = extra;
	}

	public void setRawData(byte[] rawData) {
		this.rawData = rawData;
	}

	public RecordHeader getExtra() {
		return extra;
	}

	public QuotePacket getBody() {
		return body;
	}

	/**
	 * The body size plus 32 header bytes; the body must be set before this is called.
	 */
	public int getDataSize() {
		return this.body.getSize() + 32;
	}
}
