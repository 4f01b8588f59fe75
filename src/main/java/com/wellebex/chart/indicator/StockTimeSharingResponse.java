/*
 * Holds an intraday time-sharing series of PriceVolItem records with a running average price per
 * record. setRawData parses an ExtendedFile into snapshot, tradeCounts and records, and fillRecord
 * appends or replaces the last record from a push. Both end with recalculateAvgPrices, which keeps
 * avgPriceList the same length as records. Record prices are stored multiplied by priceScale and
 * record volumes are treated as cumulative, so the getters divide prices by priceScale and take
 * per-record volume as the difference from the previous record. The row getters read the record at
 * rowIndex and return 0 outside the list.
 */
package com.wellebex.chart.indicator;

import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.stock.chart.core.util.DataValidator;
import com.wellebex.core.packet.FieldId;
import com.wellebex.a.b.market.ExtendedFile;
import com.wellebex.a.b.market.PriceVolItem;

import java.util.ArrayList;
import java.util.List;

public class StockTimeSharingResponse extends TimeSegmentResponse {

	private List<PriceVolItem> records;
	protected List<Float> avgPriceList;

	public StockTimeSharingResponse() {
		super(0x301, 0x301);
		records = new ArrayList();
		avgPriceList = new ArrayList();
	}

	public StockTimeSharingResponse(byte data[]) {
		super(data);
		records = new ArrayList();
		avgPriceList = new ArrayList();
		setReturnCode(0x301);
		setRawData(data);
	}

	/**
	 * Builds a 0x30b request; the byte argument only selects this constructor.
	 */
	public StockTimeSharingResponse(byte byte0) {
		super(0x30b, 0x30b);
		records = new ArrayList();
		avgPriceList = new ArrayList();
	}

	/**
	 * With 5 records (last index 4), a push whose getTradeCountA is 3 is dropped, 4 replaces the
	 * last record, and 5 or more appends one. The price is stored as getNewPrice times priceScale
	 * truncated to int, e.g. 10.25 × 100 = 1025.
	 */
	@Override
	public final void fillRecord(PushMessage pushMessage) {
		if (records == null) {
			return;
		}
		if ((getItemCount() - 1) > pushMessage.getTradeCountA()) {
			return;
		}
		if ((getItemCount() - 1) == pushMessage.getTradeCountA()) {
			records.remove(getItemCount() - 1);
		}

		if (records != null) {
			PriceVolItem item = new PriceVolItem();
			item.setPrice((int) (pushMessage.getNewPrice() * priceScale));
			item.setVolume(pushMessage.getVolume());
			records.add(item);
			recalculateAvgPrices();
		}
	}

	/**
	 * Keeps the given list itself; recalculateAvgPrices later writes filled prices into its items.
	 */
	public final void setRecords(List<PriceVolItem> records) {
		this.records = records;
	}

	@Override
	public boolean setRawData(byte data[]) {
		try {
			packet = new ExtendedFile(data);
			selectCurrentRow();
			snapshot = ((ExtendedFile) packet).getSnapshot();
			tradeCounts = ((ExtendedFile) packet).getHeaderInfo();
			records = ((ExtendedFile) packet).getItems();
			recalculateAvgPrices();
			return true;
		} catch (Exception exception) {
			setErrorInfo("\u666E\u901A\u80A1\u7968\u5206\u65F6\u62A5\u6587\u89E3\u5305\u5931\u8D25\uff01");
			exception.printStackTrace();
		}
		return false;
	}

	/**
	 * Sets the security, its periods, the number format and the price scale; a null FieldId
	 * changes nothing and returns false.
	 */
	public final boolean updatePacket(FieldId fieldId) {
		if (fieldId != null) {
			securityInfo = fieldId;
			loadPeriods(fieldId.getType());
			format = StockInfoMessage.formatFor(fieldId);
			applyScaleFor(fieldId);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final int getItemCount() {
		if (records == null) {
			return 0;
		}
		return records.size();
	}

	// Fills zero prices from the previous record and rebuilds the running average price list.
	// A record without cumulative volume reuses the last minute volume.
	protected final void recalculateAvgPrices() {
		avgPriceList = new ArrayList();
		long l = 0L;
		long l1 = 0L;
		float f = 0.0F;
		for (int i = 0; i < getItemCount(); i++) {
			PriceVolItem item = records.get(i);
			PriceVolItem previous = null;
			if (i != 0) {
				previous = records.get(i - 1);
			}
			long x = previous != null ? item.getVolume() - previous.getVolume() : item.getVolume();

			long y = item.getVolume();
			float curPrice = item.getPrice();

			float avgPrice = 0;

			// Filled prices are written back into records before the next index, so a run of zero
			// prices all take the last nonzero price; a zero price at index 0 stays 0.
			if (curPrice == 0) {
				if (i == 0) {
					curPrice = 0;
				} else {
					PriceVolItem previousRecord = records.get(i - 1);

					curPrice = previousRecord.getPrice();
				}

				PriceVolItem it = records.get(i);
				it.setPrice((int) curPrice);
				it.setVolume(y);
				records.set(i, it);
			}
			// Example with priceScale 100 and records (price, volume) (1000, 100), (1010, 250),
			// (0, 0). The averages run 10.0, then (1000 + 150×1010/100) / 250 = 10.06. The third
			// record then takes price 1010, keeps l at 150 and gives (2515 + 1515) / 400 = 10.075.
			if (y != 0 || previous == null) {
				l = x;
			}

			l1 += l;

			f += l * curPrice / this.priceScale;

			// With no volume so far, or an average of exactly 0, the current price stands in as
			// the average.
			if (l1 == 0) {
				avgPrice = curPrice / this.priceScale;
			} else {
				float avg = f / l1;
				if (avg == 0) {
					avgPrice = curPrice / this.priceScale;
				} else {
					avgPrice = avg;
				}
			}

			avgPriceList.add(avgPrice);

		}

	}

	@Override
	public final float getCurrentPrice() {
		if (records != null && records.size() > 0) {
			if (rowIndex >= 0 && rowIndex < (records != null ? records.size() : 0)) {
				if (records.get(rowIndex) instanceof PriceVolItem) {

					PriceVolItem m = records.get(rowIndex);
					return m.getPrice() / this.priceScale;
				} else {
					return 0;

				}
			} else {
				return 0;
			}
		} else {
			return 0;
		}

	}

	@Override
	public final String getCurrentPriceText() {
		// Shows "--" when DataValidator.isInvalid rejects the four prices; otherwise formats the
		// current price with the format from updatePacket.
		boolean flag = DataValidator.isInvalid(getNewPrice(), getCurrentPrice(), getBuyPrice(), getSellPrice());
		return flag ? "--" : format.format(getCurrentPrice());
	}

	@Override
	public final float getMaxVolume() {
		// lastRowInx starts at size minus one, so every record is scanned. For example, cumulative
		// volumes 100, 250, 300 give per-record volumes 100, 150, 50, so the result is 150 /
		// getVolumeUnit().
		int lastRowInx = getItemCount() - 1;
		if (records != null && records.size() > 0) {
			int count = records.size();
			if (lastRowInx < 0 || lastRowInx >= count) {
				lastRowInx = count - 1;
			}
			float maxVolume = 0;
			for (int i = 0; i <= lastRowInx; i++) {
				PriceVolItem item = records.get(i);
				PriceVolItem previous = null;
				if (i != 0) {
					previous = records.get(i - 1);
				}
				float volume = 0;
				if (!(item instanceof PriceVolItem)) {
					volume = 0;
				} else if (previous == null)
					volume = item.getVolume();
				else {
					volume = item.getVolume() - previous.getVolume();
				}

				if (maxVolume < volume) {
					maxVolume = volume;
				}

			}

			return maxVolume / getVolumeUnit();
		} else {
			return 0.0F;
		}
	}

	@Override
	public final float getHighPrice2() {
		float maxPrice = 0;
		if (records != null && records.size() > 0) {
			for (int i = 0; i < this.getItemCount(); i++) {
				PriceVolItem m = records.get(i);
				float curPrice = m.getPrice();
				if (i == 0) {
					maxPrice = curPrice;
				} else if (curPrice > maxPrice) {
					maxPrice = curPrice;
				}
			}

			// getHighPrice is scaled back to record units so it can raise the maximum; zero prices
			// in records also take part in the comparison.
			float highPrice = this.getHighPrice() * this.priceScale;
			if (highPrice > maxPrice) {
				maxPrice = highPrice;
			}
			return maxPrice / this.priceScale;
		}

		return 0.0F;

	}

	@Override
	public final float getLowPrice() {
		float minPrice = 0;
		if (records != null && records.size() > 0) {
			int i = 0;
			for (int j = 0; j < this.getItemCount(); j++) {
				PriceVolItem m = records.get(j);
				float curPrice = m.getPrice();
				// i marks whether a first usable point has been taken; a record with a near-zero
				// price and zero volume is skipped, both as the first point and later. Example
				// with priceScale 100: prices 0 (volume 0), 1010, 995 give a minimum of 995, and a
				// pre-close of 10.00 scales to 1000, which is not lower, so the result is 9.95.
				if (i == 0) {
					if (NumberListUtil.isNearZero(curPrice) && records.get(j).getVolume() == 0) {
						continue;
					}
					minPrice = curPrice;
					i = 1;
				} else if (curPrice < minPrice && (!NumberListUtil.isNearZero(curPrice) || records.get(j).getVolume() != 0)) {
					minPrice = curPrice;
				}

			}

			// getPreClose, scaled to record units, can lower the minimum. If every point was
			// skipped, minPrice is still 0 here.
			float preclosePrice = this.getPreClose() * this.priceScale;
			if (preclosePrice < minPrice) {
				minPrice = preclosePrice;
			}
			return minPrice / this.priceScale;
		}
		return 0.0F;

	}

	@Override
	public final float getAvgPrice2() {
		return (avgPriceList == null || avgPriceList.size() <= 0 || rowIndex < 0 || rowIndex >= avgPriceList.size()) ? 0.0F : avgPriceList.get(rowIndex);
	}

	@Override
	public final String getAvgPriceText() {
		return format.format(getAvgPrice2());
	}

	@Override
	public final long getVolume2() {
		long volume = 0;
		// The zero check guards the integer division below, which truncates: a per-record volume
		// of 250 with unit 100 gives 2.
		if (getVolumeUnit() == 0)
			return volume;
		if (records != null && records.size() > 0 && rowIndex >= 0 && rowIndex < records.size())

		{
			if (records.get(rowIndex) instanceof PriceVolItem) {
				if (rowIndex == 0) {
					volume = records.get(rowIndex).getVolume();
				} else {
					long v1 = records.get(rowIndex).getVolume();
					long v2 = records.get(rowIndex - 1).getVolume();
					volume = v1 - v2;

				}
			}
		}

		return volume / getVolumeUnit();
	}
}
