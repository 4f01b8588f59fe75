/*
 * Parses a 136-byte order book packet: seven header ints, five bid and then five ask price-volume
 * levels of 8 bytes each, six trailing ints and a record length. After reading, the top level of
 * each side is copied into the inherited first bid and ask fields. Callers of the common
 * QuotePacket getters therefore see the best prices without touching the arrays.
 */
package com.wellebex.quote.message;

import com.wellebex.cache.bytes.LittleEndianReader;

public final class OrderBookData extends QuotePacket {

	/**
	 * Fixed depth: the loops and the 136 returned by getSize both depend on it being 5.
	 */
	private final  int levelCount = 5;
	private  PriceVolumeLevel[] bidLevels = new PriceVolumeLevel[levelCount];
	private  PriceVolumeLevel[] askLevels = new PriceVolumeLevel[levelCount];

	private long totalVolume;
	private long weightedPrice;
	private long bidVolumeTotal;
	private long askVolumeTotal;
	private long highLimit;
	private long lowLimit;

	private long tradingStatus;

	public OrderBookData(byte[] data, int startPos) {
		timestamp = LittleEndianReader.readInt(data, startPos);
		startPos += 4;
		sequence = LittleEndianReader.readInt(data, startPos);
		startPos += 4;
		channel = LittleEndianReader.readInt(data, startPos);
		startPos += 4;
		flags = LittleEndianReader.readInt(data, startPos);
		startPos += 4;
		totalAmount = LittleEndianReader.readUnsignedInt(data, startPos);
		startPos += 4;
		
		totalVolume = LittleEndianReader.readUnsignedInt(data, startPos);
		startPos += 4;
		preClosePrice = LittleEndianReader.readFloat(data, startPos);
		startPos += 4;

		// Bid levels come first in the buffer, then ask levels, and each step moves 8 bytes (two
		// unsigned ints).
		for (int i = 0; i < levelCount; i++) {
			bidLevels[i] = new PriceVolumeLevel(data, startPos);
			startPos += 8;
		}
		for (int j = 0; j < levelCount; j++) {
			askLevels[j] = new PriceVolumeLevel(data, startPos);
			startPos += 8;
		}

		weightedPrice = LittleEndianReader.readInt(data, startPos);
		startPos += 4;
		bidVolumeTotal = LittleEndianReader.readInt(data, startPos);
		startPos += 4;
		askVolumeTotal = LittleEndianReader.readInt(data, startPos);
		startPos += 4;
		highLimit = LittleEndianReader.readUnsignedInt(data, startPos);
		startPos += 4;
		lowLimit = LittleEndianReader.readUnsignedInt(data, startPos);
		startPos += 4;
		tradingStatus = LittleEndianReader.readInt(data, startPos);
		startPos += 4;
		// The last read sits at offset 132 from the packet start, so the packet ends exactly at
		// byte 136.
		recordLength = LittleEndianReader.readInt(data, startPos);

		// the first level of each side fills the common fields
		firstAskPrice = (int)askLevels[0].getPrice();
		// The long-to-int casts here and on the line above keep only the low 32 bits, so an
		// unsigned value above 2147483647 becomes negative.
		firstAskVolume = (int)askLevels[0].getVolume();
		firstBidPrice = (int)bidLevels[0].getPrice();
		firstBidVolume = (int)bidLevels[0].getVolume();
	}

	public PriceVolumeLevel[] getBidLevels() {
		return bidLevels;
	}

	public PriceVolumeLevel[] getAskLevels() {
		return askLevels;
	}

	public long getAskVolumeTotal() {
		return askVolumeTotal;
	}

	

	@Override
	public long getTotalVolume() {
		return totalVolume;
	}

	@Override
	public int getSize() {
		return 136;
	}

}
