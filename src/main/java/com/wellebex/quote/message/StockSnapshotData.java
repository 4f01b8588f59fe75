/*
 * Parses a snapshot packet of 2-byte market and status codes, then a 112-byte DetailSnapshot, then
 * a 20-byte IndexInfo. It copies the common QuotePacket fields from the snapshot and forwards the
 * price and volume getters to it.
 */
package com.wellebex.quote.message;

import com.wellebex.cache.bytes.LittleEndianReader;

public final class StockSnapshotData extends QuotePacket {
	private short marketCode;
	private short statusCode;
	private DetailSnapshot snapshot;
	private IndexInfo detail;

	public StockSnapshotData(byte[] data, int startPos) throws Exception {
		int readPos = startPos;
		marketCode = LittleEndianReader.readShort(data, readPos);
		readPos += 2;

		statusCode = LittleEndianReader.readShort(data, readPos);
		readPos += 2;

		// The 112-byte step must match the bytes DetailSnapshot covers, since IndexInfo is read
		// right after it.
		snapshot = new DetailSnapshot(data, readPos);
		readPos += 112;
		// copy the common fields from the snapshot
		firstBidVolume = snapshot.getFirstBidVolume();
		firstBidPrice = snapshot.getFirstBidPrice();
		recordLength = snapshot.getRecordLength();
		sequence = snapshot.getSequence();
		channel = snapshot.getChannel();
		checksum = snapshot.getChecksum();
		flags = snapshot.getFlags();

		timestamp = snapshot.getTimestamp();
		firstAskVolume = snapshot.getFirstAskVolume();
		firstAskPrice = snapshot.getFirstAskPrice();
		totalAmount = snapshot.getTotalAmount();
		preClosePrice = snapshot.getPreClosePrice();

		// Reads at startPos + 116, so the packet ends at startPos + 136, as getSize reports.
		detail = new IndexInfo(data, readPos);
	}

	/**
	 * 136 is the span read over: 4 for the two codes, 112 for the snapshot, 20 of IndexInfo.
	 */
	@Override
	public int getSize() {
		return 136;
	}

	@Override
	public int getNewPrice() {
		return snapshot.getNewPrice();
	}

	@Override
	public int getOpenPrice() {
		return snapshot.getOpenPrice();
	}

	@Override
	public int getHighPrice() {
		return snapshot.getHighPrice();
	}

	@Override
	public int getLowPrice() {
		return snapshot.getLowPrice();
	}

	@Override
	public long getTotalVolume() {
		return snapshot.getTotalVolume();
	}
}
