package com.wellebex.quote.model.kline;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.cache.bytes.LittleEndianReader;

/**
 * 一根K线，固定36字节（小端）：日期、时间、开高低收、成交量、成交额、均价。
 * Prices are integers scaled by the market's price scale.
 */
public class KLine {
	/** date 4 + time 4 + open/high/low/close 16 + volume 4 + amount 4 + average 4 */
	public static final int LENGTH = 36;

	private int date;	//yyyyMMdd
	private int time;	//HHmm, 0 for day bars
	private int open;
	private int high;
	private int low;
	private int close;
	private long volume;
	private long amount;
	private int average;

	public KLine(byte[] data, int offset) {
		date = ByteConverter.readIntLe(data, offset);
		time = ByteConverter.readIntLe(data, offset + 4);
		open = ByteConverter.readIntLe(data, offset + 8);
		high = ByteConverter.readIntLe(data, offset + 12);
		low = ByteConverter.readIntLe(data, offset + 16);
		close = ByteConverter.readIntLe(data, offset + 20);
		volume = LittleEndianReader.readUnsignedInt(data, offset + 24);
		amount = LittleEndianReader.readUnsignedInt(data, offset + 28);
		average = ByteConverter.readIntLe(data, offset + 32);
	}

	public final long getDate() {
		return date;
	}

	/**
	 * yyyyMMdd for day bars; for minute bars the years since 1990, then MMddHHmm (the K-line
	 * page's date labels and its day trend read them so).
	 */
	public final long getTime() {
		return time == 0 ? date : (date / 10000 - 1990) * 100000000L + date % 10000 * 10000L + time;
	}

	public final int getOpen() {
		return open;
	}

	public final void setOpen(int open) {
		this.open = open;
	}

	public final int getHigh() {
		return high;
	}

	public final void setHigh(int high) {
		this.high = high;
	}

	public final int getLow() {
		return low;
	}

	public final void setLow(int low) {
		this.low = low;
	}

	public final int getClose() {
		return close;
	}

	public final void setClose(int close) {
		this.close = close;
	}

	public final long getVolume() {
		return volume;
	}

	public final long getAmount() {
		return amount;
	}

	public final int getAverage() {
		return average;
	}
}
