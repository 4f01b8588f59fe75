package com.wellebex.quote.message;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.cache.bytes.LittleEndianReader;

/**
 * Index quote, 80 bytes little-endian: after the 32 common bytes (see QuotePacket) open, high, low
 * and new price and total volume (unsigned) at 32 to 51; the first ask price and volume at 52 and
 * 56; the counts of rising, falling, flat and all stocks as unsigned shorts at 60 to 67; rise
 * trend, fall trend and lead flag as shorts at 68, 70 and 72; 2 spare bytes; the record length at 76.
 */
public final class DetailSnapshot extends QuotePacket {
	private int riseCount;
	private int fallCount;
	private int flatCount;
	private int stockCount;
	private short riseTrend;
	private short fallTrend;
	private short leadFlag;

	public DetailSnapshot(byte[] data, int pos) {
		pos = readCommon(data, pos);
		openPrice = ByteConverter.readIntLe(data, pos);
		highPrice = ByteConverter.readIntLe(data, pos + 4);
		lowPrice = ByteConverter.readIntLe(data, pos + 8);
		newPrice = ByteConverter.readIntLe(data, pos + 12);
		totalVolume = LittleEndianReader.readUnsignedInt(data, pos + 16);
		firstAskPrice = ByteConverter.readIntLe(data, pos + 20);
		firstAskVolume = ByteConverter.readIntLe(data, pos + 24);
		riseCount = ByteConverter.readUnsignedShort(data, pos + 28);
		fallCount = ByteConverter.readUnsignedShort(data, pos + 30);
		flatCount = ByteConverter.readUnsignedShort(data, pos + 32);
		stockCount = ByteConverter.readUnsignedShort(data, pos + 34);
		riseTrend = ByteConverter.readShortLe(data, pos + 36);
		fallTrend = ByteConverter.readShortLe(data, pos + 38);
		leadFlag = ByteConverter.readShortLe(data, pos + 40);
		recordLength = ByteConverter.readIntLe(data, pos + 44);
	}

	@Override
	public int getSize() {
		return 80;
	}

	public int getRiseCount() {
		return riseCount;
	}

	public int getFallCount() {
		return fallCount;
	}

	public int getFlatCount() {
		return flatCount;
	}

	public int getStockCount() {
		return stockCount;
	}

	public short getRiseTrend() {
		return riseTrend;
	}

	public short getFallTrend() {
		return fallTrend;
	}

	public short getLeadFlag() {
		return leadFlag;
	}
}
