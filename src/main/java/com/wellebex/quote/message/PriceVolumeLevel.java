/*
 * Holds one 8-byte book level, an unsigned 32-bit price then an unsigned 32-bit volume, widened to
 * long so values up to 4294967295 stay positive.
 */
package com.wellebex.quote.message;

import com.wellebex.cache.bytes.LittleEndianReader;

/**
 *  价格-数量级别
 */
public final class PriceVolumeLevel {

	
	private long price;
	private long volume;
	
	public PriceVolumeLevel(byte[] data, int startPos){
		price =  LittleEndianReader.readUnsignedInt(data, startPos);
		startPos += 4;
		volume =  LittleEndianReader.readUnsignedInt(data, startPos);
	}


	public long getPrice() {
		return price;
	}

	public long getVolume() {
		return volume;
	}
	

}
