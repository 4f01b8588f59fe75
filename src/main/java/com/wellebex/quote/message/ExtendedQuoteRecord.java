/*
 * Parses a quote record that starts with a 2-byte type code and a 2-byte version code, then the
 * usual 8-byte field id, record header and body. The inherited header, extra and body are filled
 * through setters, and a raw copy is kept from the type code to the end of the body.
 */
package com.wellebex.quote.message;

import com.wellebex.core.packet.FieldId;
import com.wellebex.core.packet.RecordHeader;
import com.wellebex.cache.bytes.LittleEndianReader;

public final class ExtendedQuoteRecord extends QuoteRecord {
	private short typeCode;
	private short versionCode;

	public ExtendedQuoteRecord(byte[] data, int startPos) throws Exception 
	{
		typeCode = LittleEndianReader.readShort(data, startPos);
		startPos += 2;
		versionCode = LittleEndianReader.readShort(data, startPos);
		startPos += 2;
		FieldId newHeader = new FieldId(data, startPos);
		setHeader(newHeader);
		startPos += 8;
		setExtra(new RecordHeader(data, startPos));
		startPos += RecordHeader.LENGTH;
		setBody(QuotePacket.parse(newHeader, data, startPos, true));
		// The length is the body size plus 36, since getDataSize adds 32 and the two codes add 4;
		// setBody must run first because getDataSize reads the body.
		byte[] rawData = new byte[getDataSize() + 4];
		// copy starts at the type code
		System.arraycopy(data, startPos - 36, rawData, 0, rawData.length);
		setRawData(rawData);
	}

	public ExtendedQuoteRecord(){}
}
