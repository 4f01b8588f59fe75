/*
 * Abstract base for intraday chart responses. Subclasses implement the per-record accessors, while
 * getMinPrice and formatTime here work from the shared snapshot, priceScale and periodBounds.
 */
package com.wellebex.chart.indicator;

public abstract class TimeSegmentResponse extends RealtimeQuote {

	public TimeSegmentResponse(int functionId, int returnCode) {

		super(functionId, returnCode);
	}

	public TimeSegmentResponse(byte data[]) {
		super(data);
	}

	public abstract void fillRecord(PushMessage pushMessage);

	public abstract float getCurrentPrice();

	public abstract String getCurrentPriceText();

	public abstract float getMaxVolume();

	public abstract float getHighPrice2();

	public abstract float getLowPrice();

	public abstract float getAvgPrice2();

	public abstract String getAvgPriceText();

	public abstract long getVolume2();

	/**
	 * The day's low of the quote; getLowPrice here is the low of the chart.
	 */
	public final float getMinPrice() {
		if (snapshot == null) {
			return 0.0f;
		}
		return snapshot.getLowPrice() / priceScale;
	}

	// Maps a chart index to a clock time (HH:mm) across the trading periods in periodBounds.
	public  final String formatTime(int i) {

		int offset=0;
		int minutes = 0;
		int periodCount = 0;
		if (periodBounds == null) {
			return "00:00";
		}
		periodCount = periodBounds.length / 2;
		for (int i1 = 0; i1 < periodCount; i1++) {
			short start = periodBounds[i1 * 2];
			short end = periodBounds[i1 * 2 + 1];
			// periodBounds holds start and end minute pairs. For example {570, 690, 780, 900} maps
			// index 0 to 9:30, 120 to 11:30 and 121 to 13:01, because an index equal to a period's
			// length matches that period's end first.
			if (offset <= i && i <= (end - start) + offset) {
				minutes = start + (i - offset);
				break;
			}
			offset += end - start;
		}

		// An index past every period, or one landing on minute 0, gives "00:00".
		if (minutes == 0) {
			return "00:00";
		}
		StringBuffer stringbuffer = new StringBuffer();
		// Negative minutes wrap by one day of 1440 minutes; hours are not zero-padded.
		if (minutes < 0) {
			minutes += 0x5a0;
		}
		minutes %= 0x5a0;
		stringbuffer.append(minutes / 60);
		stringbuffer.append(":");
		minutes %= 60;
		if (minutes < 10) {
			stringbuffer.append("0");
		}
		stringbuffer.append(minutes);
		return stringbuffer.toString();
	}
}
