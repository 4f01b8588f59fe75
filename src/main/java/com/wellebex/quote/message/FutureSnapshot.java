package com.wellebex.quote.message;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.cache.bytes.LittleEndianReader;

/**
 * Quote with a book of five (a Hong Kong stock's or an option's; a futures contract's is a MarginSnapshot),
 * 136 bytes little-endian: after the 32 common bytes (see QuotePacket): open, high, low and new
 * price, total volume (unsigned), number of trades, first ask price and volume at 32 to 63;
 * levels 2 to 5 at 64, 16 bytes each (buy price, buy volume, sell price, sell volume); the lot size
 * at 128 and the settlement price at 132.
 */
public final class FutureSnapshot extends QuotePacket {
	/** levels 2 to 5 at index 0 to 3 */
	private final int[] buyPrices = new int[4];
	private final int[] buyVolumes = new int[4];
	private final int[] sellPrices = new int[4];
	private final int[] sellVolumes = new int[4];
	private int finalSd;

	public FutureSnapshot(byte[] data, int pos) {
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
		for (int i = 0; i < 4; i++, pos += 16) {
			buyPrices[i] = ByteConverter.readIntLe(data, pos);
			buyVolumes[i] = ByteConverter.readIntLe(data, pos + 4);
			sellPrices[i] = ByteConverter.readIntLe(data, pos + 8);
			sellVolumes[i] = ByteConverter.readIntLe(data, pos + 12);
		}
		lotSize = ByteConverter.readIntLe(data, pos);
		finalSd = ByteConverter.readIntLe(data, pos + 4);
	}

	@Override
	public int getSize() {
		return 136;
	}

	public int getBuyPrice2() {
		return buyPrices[0];
	}

	public int getBuyVolume2() {
		return buyVolumes[0];
	}

	public int getSellPrice2() {
		return sellPrices[0];
	}

	public int getSellVolume2() {
		return sellVolumes[0];
	}

	public int getBuyPrice3() {
		return buyPrices[1];
	}

	public int getBuyVolume3() {
		return buyVolumes[1];
	}

	public int getSellPrice3() {
		return sellPrices[1];
	}

	public int getSellVolume3() {
		return sellVolumes[1];
	}

	public int getBuyPrice4() {
		return buyPrices[2];
	}

	public int getBuyVolume4() {
		return buyVolumes[2];
	}

	public int getSellPrice4() {
		return sellPrices[2];
	}

	public int getSellVolume4() {
		return sellVolumes[2];
	}

	public int getBuyPrice5() {
		return buyPrices[3];
	}

	public int getBuyVolume5() {
		return buyVolumes[3];
	}

	public int getSellPrice5() {
		return sellPrices[3];
	}

	public int getSellVolume5() {
		return sellVolumes[3];
	}

	public int getFinalSd() {
		return finalSd;
	}
}
