package com.wellebex.quote.message;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.cache.bytes.LittleEndianReader;

/**
 * Quote with financing figures, 96 bytes little-endian: after the 32 common bytes (see
 * QuotePacket) open, high, low and new price, total volume (unsigned), number of trades, first ask
 * price and volume at 32 to 63; then loan ratio, small ratio, close finance volume, close borrow
 * volume, collateral rate, difference amount, close finance amount and lot size at 64 to 95. For a
 * futures contract RealtimeQuote reads these as the upper and lower limits, the open interest and
 * the previous one, the settlement and previous settlement prices and the average price.
 */
public final class MarginSnapshot extends QuotePacket {
	private int loanRatio;
	private int smallRatio;
	private int closeFinanceVolume;
	private int closeBorrowVolume;
	private int collateralRate;
	private int diffAmount;
	private int closeFinanceAmount;

	public MarginSnapshot(byte[] data, int pos) {
		pos = readCommon(data, pos);
		openPrice = ByteConverter.readIntLe(data, pos);
		highPrice = ByteConverter.readIntLe(data, pos + 4);
		lowPrice = ByteConverter.readIntLe(data, pos + 8);
		newPrice = ByteConverter.readIntLe(data, pos + 12);
		totalVolume = LittleEndianReader.readUnsignedInt(data, pos + 16);
		totalCount = ByteConverter.readIntLe(data, pos + 20);
		firstAskPrice = ByteConverter.readIntLe(data, pos + 24);
		firstAskVolume = ByteConverter.readIntLe(data, pos + 28);
		pos += 32;
		loanRatio = ByteConverter.readIntLe(data, pos);
		smallRatio = ByteConverter.readIntLe(data, pos + 4);
		closeFinanceVolume = ByteConverter.readIntLe(data, pos + 8);
		closeBorrowVolume = ByteConverter.readIntLe(data, pos + 12);
		collateralRate = ByteConverter.readIntLe(data, pos + 16);
		diffAmount = ByteConverter.readIntLe(data, pos + 20);
		closeFinanceAmount = ByteConverter.readIntLe(data, pos + 24);
		lotSize = ByteConverter.readIntLe(data, pos + 28);
	}

	@Override
	public int getSize() {
		return 96;
	}

	public int getLoanRatio() {
		return loanRatio;
	}

	public int getSmallRatio() {
		return smallRatio;
	}

	public int getCloseFinanceVolume() {
		return closeFinanceVolume;
	}

	public int getCloseBorrowVolume() {
		return closeBorrowVolume;
	}

	public int getCollateralRate() {
		return collateralRate;
	}

	public int getDiffAmount() {
		return diffAmount;
	}

	public int getCloseFinanceAmount() {
		return closeFinanceAmount;
	}
}
