package com.wellebex.quote.model.kline;

import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.core.packet.BasePacket;

import java.util.ArrayList;
import java.util.List;

/**
 * K-line reply: the 16-byte file header, the bar count (little-endian short) at 16, 2 spare bytes,
 * then the bars from 20, KLine.LENGTH bytes each, oldest first.
 */
public final class KLinePacket extends BasePacket {
	private final List<KLine> dataList = new ArrayList<KLine>();

	public KLinePacket(byte[] data) throws Exception {
		this(data, false);
	}

	/**
	 * @param adjustPrice whether the caller means to adjust the bars for ex-rights; the bars are
	 *            read as sent either way, StockIndicator's apply methods do the adjusting
	 */
	public KLinePacket(byte[] data, boolean adjustPrice) throws Exception {
		super(data);
		int count = ByteConverter.readShortLe(data, 16);
		if (count < 0 || 20 + count * KLine.LENGTH > data.length) {
			throw new Exception("K-line packet shorter than its " + count + " bars");
		}
		for (int i = 0, pos = 20; i < count; i++, pos += KLine.LENGTH) {
			dataList.add(new KLine(data, pos));
		}
	}

	public List<KLine> getDataList() {
		return dataList;
	}

	public int getDataCount() {
		return dataList.size();
	}

	private static int compare(KLine a, KLine b) {
		return Long.compare(a.getTime(), b.getTime());
	}

	/**
	 * Puts the first count bars of older, those before this packet's first bar, in front.
	 */
	public void prependData(List<KLine> older, int count) {
		List<KLine> head = new ArrayList<KLine>();
		for (int i = 0; i < count && i < older.size(); i++) {
			KLine bar = older.get(i);
			if (dataList.isEmpty() || compare(bar, dataList.get(0)) < 0) {
				head.add(bar);
			}
		}
		dataList.addAll(0, head);
	}

	/**
	 * Adds the first count bars of newer after this packet's last bar; a bar of the same time as
	 * the last one replaces it.
	 */
	public void appendData(List<KLine> newer, int count) {
		for (int i = 0; i < count && i < newer.size(); i++) {
			KLine bar = newer.get(i);
			if (dataList.isEmpty()) {
				dataList.add(bar);
				continue;
			}
			int order = compare(bar, dataList.get(dataList.size() - 1));
			if (order == 0) {
				dataList.set(dataList.size() - 1, bar);
			} else if (order > 0) {
				dataList.add(bar);
			}
		}
	}
}
