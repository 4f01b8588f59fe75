package com.wellebex.winner.application.hsactivity.quote.tick;

/**
 * One row of the tick list: the minute of day shown as HH:mm, the price and volume texts and their
 * colours. A header row is a copy that opens a run of rows with the same time.
 */
final class TickItem {
	private final String time;
	private final String price;
	private final String volume;
	private final int volumeColor;
	private final int priceColor;
	private boolean header;

	TickItem(int minuteOfDay, String price, String volume, int volumeColor, int priceColor) {
		this.time = String.format("%02d:%02d", minuteOfDay / 60, minuteOfDay % 60);
		this.price = price;
		this.volume = volume;
		this.volumeColor = volumeColor;
		this.priceColor = priceColor;
	}

	TickItem(TickItem item) {
		this.time = item.time;
		this.price = item.price;
		this.volume = item.volume;
		this.volumeColor = item.volumeColor;
		this.priceColor = item.priceColor;
	}

	void markHeader() {
		header = true;
	}

	boolean isHeader() {
		return header;
	}

	String getTime() {
		return time;
	}

	String getPrice() {
		return price;
	}

	String getVolume() {
		return volume;
	}

	int getVolumeColor() {
		return volumeColor;
	}

	int getPriceColor() {
		return priceColor;
	}
}
