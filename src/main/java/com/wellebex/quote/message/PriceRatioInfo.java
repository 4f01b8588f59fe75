/*
 * Reads a 12-byte little-endian block: a float ratio followed by two 4-byte ints held as longs.
 */
package com.wellebex.quote.message;

import com.wellebex.cache.bytes.LittleEndianReader;

public final class PriceRatioInfo {
	private float ratio;
	private long count;
	private long amount;
	
	public PriceRatioInfo(byte[] data, int startPos){
		ratio = LittleEndianReader.readFloat(data, startPos);
		startPos += 4;
		count = LittleEndianReader.readInt(data, startPos);
		startPos += 4;
		amount = LittleEndianReader.readInt(data, startPos);
	}
}
