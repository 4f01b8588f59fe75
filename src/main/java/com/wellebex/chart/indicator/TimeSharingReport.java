/*
 * Historical intraday trend for an ordinary stock. setTimestamp and setSecurityInfo fill a
 * TimestampRequest. setRawData parses a SnapshotFile into a header, a security snapshot and a list
 * of points, and builds the average-price series in the same pass. Points store raw integer prices
 * and running volume totals, so per-point volume is the difference between neighbours and prices
 * are divided by priceScale. Pushed updates are ignored, and the row getters read the point at
 * rowIndex.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.a.b.market.HeaderInfo;
import com.wellebex.a.b.market.OrderBookLevel;
import com.wellebex.a.b.market.SnapshotFile;
import com.wellebex.a.b.market.TimestampRequest;
import com.wellebex.stock.chart.core.util.DataValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通股票历史分时查询 请求报文应答
 */

public final class TimeSharingReport extends TimeSegmentResponse {

	private HeaderInfo quote;

	private List<OrderBookLevel> points = new ArrayList<OrderBookLevel>();

	protected List<Float> averages = new ArrayList<Float>();

	private TimestampRequest builder;

	public TimeSharingReport() {
		super(772, 772);

		builder = new TimestampRequest();
		addRequestPart(builder);
	}

	public TimeSharingReport(byte[] data) {
		super(data);
		setReturnCode(772);
		setRawData(data);
	}

	/**
	 * 指定请求的时间
	 * 
	 * @param timestamp
	 *            时间
	 */
	public final void setTimestamp(long timestamp) {
		if (builder == null) {
			return;
		}
		builder.setStamp(timestamp);
	}

	/**
	 * 指定请求的证券
	 * 
	 * @param security
	 *            待查证券
	 */
	@Override
	public final void setSecurityInfo(FieldId security) {
		if (builder == null || security == null) {
			return;
		}
		builder.setHeader(security);
		this.addRecord(security);
	}
	
	@Override
	public final void fillRecord(PushMessage record) {
		
	}

	@Override
	public final boolean setRawData(byte[] data) {
		try {
			packet = new SnapshotFile(data);
			quote = ((SnapshotFile) packet).getParsed().getHeader();
			snapshot = quote.getSecurity();

			points = ((SnapshotFile) packet).getParsed().getItems();

			selectCurrentRow();
			averages = new ArrayList<Float>();

			float amount = 0;
			long amountSum = 0;
			long volume = 0;
			for (int i = 0; i < this.getItemCount(); i++) {

				OrderBookLevel item = points.get(i);
				OrderBookLevel preItem = null;
				if (i != 0) {
					preItem = points.get(i - 1);
				}

				long everyVolume = preItem == null ? item.getSeq() : item
						.getSeq()
						- preItem.getSeq();

				long beginVolume = item.getSeq();

				float price = (float) item.getCode();

				// A zero price takes the previous close for the first point, or the previous
				// point's already-filled price otherwise. It is stored back into the point so the
				// getters see it.
				if (price == 0) {
					if (i == 0) {
						price = getPreClose() * priceScale;
					} else {
						price = (float) points.get(i - 1).getCode();
					}

					OrderBookLevel point = points.get(i);
					point.setCode((int) price);
					points.set(i, point);
				}

				// 累计量为0时沿用上一个点的成交量
				if (beginVolume != 0 || preItem == null) {
					volume = everyVolume;
				}

				amountSum += volume;
				amount = amount + volume * price / priceScale;

				// With amountSum 0, this float division gives NaN or infinity; the check below
				// replaces that, and a zero average, with the point's own price. Example with
				// priceScale 100: prices 1000 and 1010 with running totals 50 and 150 give
				// averages 10.0 and (500+1010)/150 ≈ 10.07.
				float current = amount / amountSum;
				if ((amountSum == 0) || (current == 0)) {
					current = price / priceScale;
				}

				averages.add(Float.valueOf(current));
			}

		} catch (Exception ex) {
			setErrorInfo("普通股票历史分时报文解包失败！");
			ex.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * 指定证券
	 * 
	 * @param security
	 *            {@link com.wellebex.core.packet.FieldId}
	 */
	@Override
	public final boolean loadSecurity(FieldId security) {
		if (security != null) {
			this.securityInfo = security;
			loadPeriods(security.getType());

			format = StockInfoMessage.formatFor(security);

			return true;
		}

		return false;
	}

	/** The day of the trend (yyyyMMdd), the first value of the reply's header; 0 before a parse. */
	public final long getTime() {
		return quote == null ? 0 : quote.getCount();
	}

	@Override
	public final int getItemCount() {
		return points.size();
	}

	public final long getTotalVolume() {
		// snapshot is set only by a successful parse, so a reply is needed first.
		return snapshot.getTotalVolume();
	}

	public final float getTurnover() {
		// The header value is scaled like a price, by priceScale.
		return quote.getValue() / priceScale;
	}

	@Override
	public final float getCurrentPrice() {
		// Returns 0 when rowIndex is past the last point.
		if (points.size() < rowIndex + 1) {
			return 0;
		}

		return points.get(rowIndex).getCode() / priceScale;
	}

	@Override
	public final String getCurrentPriceText() {
		if (DataValidator.isInvalid(getPreClose(), getCurrentPrice(),
				getMiddleRatio(), getSmallRatio())) {
			return "--";
		}

		return format.format(getCurrentPrice());
	}

	public final float getCurrentChange() {
		// Reads the point's price field as stored, without dividing by priceScale.
		return points.get(rowIndex).getPrice();
	}

	/**
	 * Largest price field over all points, starting from 0 so never negative; 0 when there are no
	 * points.
	 */
	public final float getMaxValue() {
		float currentMax = 0;

		int lastIndex = this.getItemCount() - 1;
		if (points == null || points.size() <= 0) {
			return 0;
		}

		if (lastIndex >= 0 && lastIndex < points.size()) {
			;
		} else {
			lastIndex = points.size() - 1;
		}

		for (int i = 0; i <= lastIndex; i++) {
			OrderBookLevel item = points.get(i);

			float chg = item.getPrice();
			if (chg > currentMax) {
				currentMax = chg;
			}
		}

		return currentMax;
	}

	/**
	 * Smallest price field over all points, seeded from the first point; 0 when there are no
	 * points.
	 */
	public final float getMinValue() {
		float currentMin = 0;

		int lastIndex = this.getItemCount() - 1;

		if (points == null || points.size() <= 0) {
			return 0;
		}

		if (lastIndex >= 0 && lastIndex < points.size()) {
			;
		} else {
			lastIndex = points.size() - 1;
		}

		for (int i = 0; i <= lastIndex; i++) {
			OrderBookLevel item = points.get(i);

			float chg = item.getPrice();
			if (i == 0)
				currentMin = chg;
			else if (chg < currentMin) {
				currentMin = chg;
			}
		}

		return currentMin;
	}

	/**
	 * Largest per-point volume, with the first point counting its whole running total, divided by
	 * getVolumeUnit. Running totals 40, 100 and 130 give 40, 60 and 30, so 60 is the value
	 * divided.
	 */
	@Override
	public final float getMaxVolume() {
		float maxVolume = 0;
		int lastIndex = this.getItemCount() - 1;

		for (int i = 0; i <= lastIndex; i++) {
			OrderBookLevel item = points.get(i);
			OrderBookLevel lastItem = null;
			if (i != 0) {
				lastItem = points.get(i - 1);
			}

			float everyVolume = 0;

			if (item instanceof OrderBookLevel) {
				everyVolume = lastItem == null ? item.getSeq() : item.getSeq()
						- lastItem.getSeq();
			}

			if (maxVolume < everyVolume) {
				maxVolume = everyVolume;
			}
		}
		return maxVolume / getVolumeUnit();
	}

	/**
	 * Points are compared in raw units, so getHighPrice is multiplied by priceScale before
	 * comparing; the result is the higher of the two in display units.
	 */
	@Override
	public final float getHighPrice2() {
	  float max = 0;
	  
	  if(points == null || points.size() <= 0) {
	    return 0;
	  }

	  for(int i = 0; i < getItemCount(); ++i) {
	    float current = (float) points.get(i).getCode();

	    if(i == 0 || current > max) {
	      max = current;
	    }
	  }
	  
	  float maxPrice = getHighPrice() * priceScale;
	  if(maxPrice > max) {
	    max = maxPrice;
	  }
	  
	  return max / priceScale;
	}
	
	@Override
	public final float getLowPrice() {
	  float min = 0;
	  
	  for(int i = 0; i < getItemCount(); ++i) {
	    float current = (float) points.get(i).getCode();

	    if(i == 0 || current < min) {
	      min = current;
	    }
	  }
	  
	  float minPrice = getMinPrice() * priceScale;
	  
	  if(minPrice < min ) {
	    min = minPrice;
	  }
	   
	  return min / priceScale;
	}

	@Override
	public final float getAvgPrice2() {
		// Any failure, such as rowIndex outside averages, yields 0.
		try {
			return averages.get(rowIndex).floatValue();
		} catch (Exception ex) {
			return 0;
		}
	}

	@Override
	public final String getAvgPriceText() {
		return format.format(getAvgPrice2());
	}

	/**
	 * Volume of the point at rowIndex alone: its running total minus the previous one. It is
	 * divided integrally by getVolumeUnit, so remainders are dropped.
	 */
	@Override
	public final long getVolume2() {
		return (long) (rowIndex == 0 ? points.get(rowIndex).getSeq() : (points
				.get(rowIndex).getSeq() - points.get(rowIndex - 1).getSeq()))
				/ getVolumeUnit();
	}
}
