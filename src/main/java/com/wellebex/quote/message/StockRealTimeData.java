/*
 * Parses a fixed 112-byte little-endian real-time quote block into the inherited QuotePacket
 * fields plus its own open, high, low, last, volume, amount and up to three bid and ask levels.
 * RawStockRealTimeData builds one and copies its common fields, so the read order here decides the
 * values of both.
 */
package com.wellebex.quote.message;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.cache.bytes.LittleEndianReader;

public final class StockRealTimeData extends QuotePacket {

	private int openPrice;
	private int highPrice;
	private int lowPrice;
	private int lastPrice;
	private int volume;
	private int amount;
	private int bidPrice1;
	private int askPrice1;
	private int bidVolume1;
	private int askVolume1;

	private int bidPrice2;
	private int askPrice2;
	private int bidVolume2;
	private int askVolume2;
	
	private int bidPrice3;
	private int askPrice3;
	
	public StockRealTimeData(byte[] data, int startPos) throws Exception {
		// getSize returns the constant 112 and reads no field, so it can be called before anything
		// is set; for example, startPos 40 needs a buffer of at least 152 bytes.
		if (data.length < startPos + getSize()) {
			throw new Exception("Can't Constructs StockRealTimeData Object");
		}

		int readPos = startPos;
		timestamp = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		sequence = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		channel = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		flags = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		// Read as an unsigned value through LittleEndianReader, unlike the signed ints around it.
		totalAmount =  LittleEndianReader.readUnsignedInt(data, readPos);
		readPos += 4;
		// A 4-byte float, unlike the integer prices read elsewhere in the block.
		preClosePrice = ByteConverter.readFloatLe(data, readPos);
		readPos += 4;
		firstBidPrice = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		firstBidVolume = ByteConverter.readIntLe(data, readPos);
		readPos += 4;

		// Offset 32 from startPos, since the eight common fields above take the first 32 bytes.
		openPrice = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		highPrice = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		lowPrice = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		lastPrice = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		volume = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		amount = ByteConverter.readIntLe(data, readPos);
		readPos += 4;

		// Offset 56: the book runs bidPrice1 and askPrice1, then the common firstAskPrice and
		// firstAskVolume before bidVolume1, so reordering any of these reads shifts every later
		// field.
		bidPrice1 = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		askPrice1 = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		firstAskPrice = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		firstAskVolume = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		bidVolume1 = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		askVolume1 = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		bidPrice2 = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		askPrice2 = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		bidVolume2 = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		askVolume2 = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		bidPrice3 = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		askPrice3 = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		// recordLength is at offset 104 and checksum at 108, ending exactly at byte 112.
		recordLength = ByteConverter.readIntLe(data, readPos);
		readPos += 4;
		checksum = ByteConverter.readIntLe(data, readPos);
	}

	public int getOpenPrice() {
		return openPrice;
	}

	public int getHighPrice() {
		return highPrice;
	}

	public int getLowPrice() {
		return lowPrice;
	}

	public int getLastPrice() {
		return lastPrice;
	}

	public int getVolume() {
		return volume;
	}

	public int getAmount() {
		return amount;
	}

	public int getBidPrice1() {
		return bidPrice1;
	}

	public int getAskPrice1() {
		return askPrice1;
	}

	public int getBidVolume1() {
		return bidVolume1;
	}

	public int getAskVolume1() {
		return askVolume1;
	}

	public int getBidPrice2() {
		return bidPrice2;
	}

	public int getAskPrice2() {
		return askPrice2;
	}

	public int getBidVolume2() {
		return bidVolume2;
	}

	public int getAskVolume2() {
		return askVolume2;
	}

	public int getBidPrice3() {
		return bidPrice3;
	}

	public int getAskPrice3() {
		return askPrice3;
	}

	/**
	 * Returns the same value as getLastPrice, exposed through the common QuotePacket getter.
	 */
	@Override
	public int getNewPrice() {
		return lastPrice;
	}

	/**
	 * Widens the signed int volume to long, so a negative int stays negative.
	 */
	@Override
	public long getTotalVolume() {
		return volume;
	}

	/*
	 * The 112-byte record ends its book at the third prices; the deeper levels are not carried
	 * and read as 0.
	 */

	public int getBidVolume3() {
		return 0;
	}

	public int getAskVolume3() {
		return 0;
	}

	public int getBidPrice4() {
		return 0;
	}

	public int getAskPrice4() {
		return 0;
	}

	public int getBidVolume4() {
		return 0;
	}

	public int getAskVolume4() {
		return 0;
	}

	public int getBidPrice5() {
		return 0;
	}

	public int getAskPrice5() {
		return 0;
	}

	public int getBidVolume5() {
		return 0;
	}

	public int getAskVolume5() {
		return 0;
	}

	/**
	 * Must stay equal to the hardcoded 112 that RawStockRealTimeData skips after building this
	 * block.
	 */
	@Override
	public int getSize() {
		return 112;
	}
}
