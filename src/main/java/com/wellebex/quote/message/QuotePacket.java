package com.wellebex.quote.message;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.cache.bytes.LittleEndianReader;
import com.wellebex.core.packet.FieldId;

/**
 * The quote body of one security. Every layout opens with the same 32 little-endian bytes:
 * timestamp, sequence, channel, flags, total amount (unsigned), pre-close price (float), first bid
 * price and first bid volume, 4 bytes each. What follows depends on the market, see parse.
 */
public abstract class QuotePacket {
	protected int timestamp;
	protected int sequence;
	protected int channel;
	protected int flags;
	protected long totalAmount;
	protected float preClosePrice;
	protected int firstBidPrice;
	protected int firstBidVolume;
	protected int firstAskPrice;
	protected int firstAskVolume;
	protected int recordLength;
	protected int checksum;
	protected int openPrice;
	protected int highPrice;
	protected int lowPrice;
	protected int newPrice;
	protected long totalVolume;
	protected int totalCount;
	protected int lotSize;

	/**
	 * Builds the body for the security's market: Hong Kong (0x2000, which RealtimeQuote gives the
	 * snapshot's lot size) and options (0x7000, whose panel reads the book of five, the lot as the
	 * contract unit and the settlement price) FutureSnapshot, futures (0x4000) and 0x3000 MarginSnapshot, whose
	 * limits, open interest and settlement prices the futures panels read; in the 0x1000 markets an index (sub-index 0)
	 * DetailSnapshot, a fund (sub-index 4, 8 or 11) FundSnapshot, any other stock
	 * StockRealTimeData. With extended, a stock or an index carries a 4-byte market and status code
	 * before it and an IndexInfo after it (RawStockRealTimeData, StockSnapshotData).
	 */
	public static QuotePacket parse(FieldId id, byte[] data, int offset, boolean extended) throws Exception {
		switch (id.getTypeCategory()) {
		case 0x2000:
		case 0x7000:
			return new FutureSnapshot(data, offset);
		case 0x4000:
		case 0x3000:
			return new MarginSnapshot(data, offset);
		default:
			int index = id.getIndex();
			if (index == 0) {
				return extended ? new StockSnapshotData(data, offset) : new DetailSnapshot(data, offset);
			}
			if (index == 4 || index == 8 || index == 11) {
				return new FundSnapshot(data, offset);
			}
			return extended ? new RawStockRealTimeData(data, offset) : new StockRealTimeData(data, offset);
		}
	}

	/** Reads the 32 common bytes at pos and returns the position after them. */
	protected final int readCommon(byte[] data, int pos) {
		timestamp = ByteConverter.readIntLe(data, pos);
		sequence = ByteConverter.readIntLe(data, pos + 4);
		channel = ByteConverter.readIntLe(data, pos + 8);
		flags = ByteConverter.readIntLe(data, pos + 12);
		totalAmount = LittleEndianReader.readUnsignedInt(data, pos + 16);
		preClosePrice = ByteConverter.readFloatLe(data, pos + 20);
		firstBidPrice = ByteConverter.readIntLe(data, pos + 24);
		firstBidVolume = ByteConverter.readIntLe(data, pos + 28);
		return pos + 32;
	}

	/** Bytes the body takes in its record. */
	public abstract int getSize();

	public int getTimestamp() {
		return timestamp;
	}

	public int getSequence() {
		return sequence;
	}

	public int getChannel() {
		return channel;
	}

	public int getFlags() {
		return flags;
	}

	public long getTotalAmount() {
		return totalAmount;
	}

	public float getPreClosePrice() {
		return preClosePrice;
	}

	public int getFirstBidPrice() {
		return firstBidPrice;
	}

	public int getFirstBidVolume() {
		return firstBidVolume;
	}

	public int getFirstAskPrice() {
		return firstAskPrice;
	}

	public int getFirstAskVolume() {
		return firstAskVolume;
	}

	public int getRecordLength() {
		return recordLength;
	}

	public int getChecksum() {
		return checksum;
	}

	public int getBuyPrice1() {
		return firstBidPrice;
	}

	public int getBuyVolume1() {
		return firstBidVolume;
	}

	public int getSellPrice1() {
		return firstAskPrice;
	}

	public int getSellVolume1() {
		return firstAskVolume;
	}

	/*
	 * The values below are carried by some layouts only; a layout without them leaves them 0, which
	 * the callers show as missing.
	 */

	public int getNewPrice() {
		return newPrice;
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

	public long getTotalVolume() {
		return totalVolume;
	}

	/** Number of trades. */
	public int getTotalCount() {
		return totalCount;
	}

	/** Shares or contracts a lot. */
	public int getLotSize() {
		return lotSize;
	}
}
