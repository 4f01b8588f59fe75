/*
 * Reads 32 bytes: three 8-byte text fields decoded with the platform default charset, padding
 * included, then two unsigned 32-bit totals widened to long.
 */
package com.wellebex.quote.message;

import com.wellebex.cache.bytes.LittleEndianReader;

public final class SecurityInfo  {

	private String code;
	private String name;
	private String market;
	
	private long bidTotal;
	private long askTotal;
	
	public SecurityInfo(byte[] data, int startPos){
		code = new String(data, startPos, 8);
		startPos += 8;
		name = new String(data, startPos, 8);
		startPos += 8;
		market = new String(data, startPos, 8);
		startPos += 8;
		bidTotal = LittleEndianReader.readUnsignedInt(data, startPos);
		startPos += 4;
		askTotal= LittleEndianReader.readUnsignedInt(data, startPos);
	}
	
	
}
