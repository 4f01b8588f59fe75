/*
 * Reads a 20-byte little-endian block: a 4-byte timestamp, a 4-byte sequence, then a 12-byte
 * PriceRatioInfo.
 */
package com.wellebex.quote.message;

import com.wellebex.cache.bytes.LittleEndianReader;

public final class IndexInfo {

	private long timestamp;
	private long sequence;
	private PriceRatioInfo info;
	
	public IndexInfo(byte[] data, int startPos){
		timestamp = LittleEndianReader.readInt(data, startPos);
		startPos += 4;
		sequence = LittleEndianReader.readInt(data, startPos);
		startPos += 4;
		info = new PriceRatioInfo(data, startPos);
	}


}
