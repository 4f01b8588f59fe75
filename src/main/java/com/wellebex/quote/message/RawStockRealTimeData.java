/*
 * Parses a packet of 2-byte type and version codes, then a 112-byte StockRealTimeData block, then
 * a 20-byte IndexInfo. It copies the common QuotePacket fields from the inner block and forwards
 * the price and volume getters to it. It also keeps its own copy of the block's 112 bytes.
 */
package com.wellebex.quote.message;

import com.wellebex.cache.bytes.LittleEndianReader;

public final class RawStockRealTimeData extends QuotePacket {

	private IndexInfo tradeData;
	private StockRealTimeData realTimeData;
	private short typeCode;
	private short versionCode;
	private byte[] rawData;

	public RawStockRealTimeData(byte[] data, int startPos) throws Exception {
		typeCode = LittleEndianReader.readShort(data, startPos);
		startPos += 2;
		versionCode = LittleEndianReader.readShort(data, startPos);
		startPos += 2;
		// This copy runs before the StockRealTimeData length check, so a buffer with fewer than
		// 112 bytes left fails here with an index exception.
		rawData = new byte[112];
		System.arraycopy(data, startPos, rawData, 0, 112);
		realTimeData = new StockRealTimeData(data, startPos);
		startPos += 112;
		// copy the common fields from the real-time data
		firstBidVolume = realTimeData.getFirstBidVolume();
		firstBidPrice = realTimeData.getFirstBidPrice();
		recordLength = realTimeData.getRecordLength();
		sequence = realTimeData.getSequence();
		channel = realTimeData.getChannel();
		checksum = realTimeData.getChecksum();
		flags = realTimeData.getFlags();
		
		timestamp = realTimeData.getTimestamp();
		firstAskVolume = realTimeData.getFirstAskVolume();
		firstAskPrice = realTimeData.getFirstAskPrice();
		totalAmount = realTimeData.getTotalAmount();
		preClosePrice = realTimeData.getPreClosePrice();

		tradeData = new IndexInfo(data, startPos);
	}

	@Override
	public int getSize() {
		// 136 = 4 for the two codes + 112 for the block + 20 for IndexInfo.
		return 32 + 104;
	}

	@Override
	public int getNewPrice() {
		return realTimeData.getNewPrice();
	}

	@Override
	public int getOpenPrice() {
		return realTimeData.getOpenPrice();
	}

	@Override
	public int getHighPrice() {
		return realTimeData.getHighPrice();
	}

	@Override
	public int getLowPrice() {
		return realTimeData.getLowPrice();
	}

	@Override
	public long getTotalVolume() {
		return realTimeData.getTotalVolume();
	}

	public StockRealTimeData getRealTimeData() {
		return realTimeData;
	}
}
