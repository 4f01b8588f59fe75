/*
 * Intraday trend for a leading index. setRawData parses a StockFile into trade points plus a
 * snapshot, and fillRecord appends or replaces the last point from a pushed quote. After either
 * one, computeAverages rebuilds the average-price series from scratch. Points hold prices as raw
 * integers scaled by priceScale and volumes as running totals, so per-point volume is the
 * difference between neighbouring points. The row getters read the point at rowIndex and return 0
 * when it is out of range.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.a.b.market.StockFile;
import com.wellebex.a.b.market.TradeRecord;
import com.wellebex.stock.chart.core.util.DataValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * 领先指数分时报表单元
 */

public final class LeadIndexTimeSharingReport extends TimeSegmentResponse {

	private List<TradeRecord> points = new ArrayList<TradeRecord>();

	protected List<Float> averages = new ArrayList<Float>();

	public LeadIndexTimeSharingReport() {
		super(1794, 1794);
	}

	public LeadIndexTimeSharingReport(byte[] data) {
		super(data);
		setReturnCode(1794);
		setRawData(data);
	}
	
	/**
	 * Computes the volume-weighted average price up to each point. Example with priceScale 1000:
	 * codes 10000 and 10200 with running totals 100 and 300 give volumes 100 and 200. The amounts
	 * are then 1000 and 1000+2040, so the averages are 10.0 and 3040/300 ≈ 10.13.
	 */
	private void computeAverages(){
		averages = new ArrayList<Float>();
		
		long amountSum = 0;
		long volume = 0;
		float amount = 0;
		for (int i = 0; i < this.getItemCount(); i++) {
			TradeRecord item = points.get(i);
			TradeRecord preItem = null;
			if (i != 0) {
				preItem = points.get(i - 1);
			}

			long everyVolume = preItem == null ? item.getAmount() : item
					.getAmount()
					- preItem.getAmount();

			long beginVolume = item.getAmount();

			float price = (float) item.getCode();

			// A zero price is replaced by the previous close for the first point, or by the
			// previous point's price otherwise. The filled value is written back into the point so
			// later points and the getters see it.
			if (price == 0) {
				if (i == 0) {
					price = getPreClose() * priceScale;
				} else {
					price = (float) points.get(i - 1).getCode();
				}

				TradeRecord point = points.get(i);
				point.setCode((int) price);
				points.set(i, point);
			}

			// 累计量为0时沿用上一个点的成交量
			if (beginVolume != 0 || preItem == null) {
				volume = everyVolume;
			}

			amountSum += volume;
			amount = amount + volume * price / priceScale;

			// With no volume yet, or a zero average, the point's own price is used, so the series
			// never holds 0.
			float current = amountSum == 0 ? price / priceScale
					: (amount / amountSum);
			if ((amountSum == 0) || (current == 0)) {
				current = price / priceScale;
			}

			averages.add(Float.valueOf(current));
		}
		
	}
	
	@Override
	public final void fillRecord(PushMessage record) {
		
		if(this.points == null){
			return;
		}
		//如果行情响应包含的点数小于当前点数则丢弃
		if(this.getItemCount() - 1 > record.getTradeCountA()){
			return;
		}
		//如果行情响应包含的点数等于当前点数则去掉最后一个点
		if(this.getItemCount() - 1 == record.getTradeCountA()){
			this.points.remove(this.getItemCount() - 1);
		}
			
		// Example: with 5 points, a count of 4 replaces the fifth point, a count of 5 appends a
		// sixth, and a count of 3 is dropped.
		if(this.points != null){
			TradeRecord item = new TradeRecord();
			// The pushed price is in display units, so it is multiplied by priceScale and
			// truncated to int to match the stored points.
			item.setCode((int) (record.getNewPrice() * priceScale));
			item.setAmount(record.getVolume());
			item.setKind((short) record.getTradeCountB());
			item.setLevel((short) record.getTradeCountC());
			item.setSide((short) record.getTradeCountD());
			this.points.add(item);
			
			computeAverages();
		}
			
	}

	@Override
	public final boolean setRawData(byte[] data) {

		try {
	
			packet = new StockFile(data);
	
			selectCurrentRow();
			snapshot = ((StockFile) packet).getInfo();

			points = ((StockFile) packet).getEntries();
	
			computeAverages();
		} catch (Exception ex) {
			setErrorInfo("领先指数分时报文解包失败！");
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

			applyScaleFor(security);

			return true;
		}

		return false;
	}

	@Override
	public final int getItemCount() {
		return points == null ? 0 : points.size();
	}
	
	/**
	 * Returns the kind of the point at rowIndex, or 0 when there are no points or rowIndex is out
	 * of range.
	 */
	public final short getCurrentLevel(){
		if (points != null && points.size() > 0) {
			if ( rowIndex  >= 0	&& rowIndex < points.size()
					&&  points.get(rowIndex) instanceof TradeRecord ){
				return points.get(rowIndex).getKind();
			}
		}
		
		return 0;		
	}
	
	/**
	 * Largest kind over all points; the running value starts at 0, so the result is never below 0.
	 */
	public final short getMaxLevel(){
		short maxLevel = 0;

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
			 TradeRecord item = points.get(i);

			short chg = item.getKind();
			if (chg > maxLevel) {
				maxLevel = chg;
			}
		}
		
		return maxLevel;
		
	}
	
	@Override
	public final float getCurrentPrice() {
		if (points != null && points.size() > 0) {
			if ( rowIndex  >= 0	&& rowIndex < points.size()
					&&  points.get(rowIndex) instanceof TradeRecord ){
				return points.get(rowIndex).getCode() / priceScale;
			}
		}
		
		return 0;
		
	}

	@Override
	public final String getCurrentPriceText() {
		if (DataValidator.isInvalid(getPreClose(), getCurrentPrice(),
				getMiddleRatio(), getSmallRatio())) {
			return "--";
		}

		return format.format(getCurrentPrice());
	}

	/**
	 * Smallest kind over all points, seeded from the first point so it can be negative; 0 when
	 * there are no points.
	 */
	public final short getMinLevel(){
		short minLevel = 0;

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
			TradeRecord item = points.get(i);

			short chg = item.getKind();
			if (i == 0)
				minLevel = chg;
			else if (chg < minLevel) {
				minLevel = chg;
			}
		}
		
		return minLevel;
		
	}
	
	/**
	 * Largest per-point volume, with the first point counting its whole running total, divided by
	 * getVolumeUnit. Running totals 100, 300 and 350 give 100, 200 and 50, so 200 is the value
	 * divided.
	 */
	@Override
	public final float getMaxVolume() {
		float maxVolume = 0;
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
			TradeRecord item = points.get(i);
			TradeRecord lastItem = null;
			if (i != 0) {
				lastItem = points.get(i - 1);
			}

			float everyVolume = 0;
			if (item instanceof TradeRecord ) {
				everyVolume = lastItem == null ? 
						(float) item.getAmount()
				: (float) (item.getAmount() - lastItem
								.getAmount());
			}

			if (maxVolume < everyVolume) {
				maxVolume = everyVolume;
			}
		}
		return maxVolume / getVolumeUnit();
	}

	/**
	 * Points are compared in raw units against getHighPrice times priceScale; with no points the
	 * result is the higher of 0 and getHighPrice.
	 */
	@Override
	public final float getHighPrice2() {
	  float max = 0;
	  
	  if(points == null) {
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
	
	/**
	 * With no points, min stays 0, so getMinPrice only replaces it when its scaled value is
	 * negative.
	 */
	@Override
	public final float getLowPrice() {
	  float min = 0;
	  
	  if(points == null) {
        return 0;
      }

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

	/**
	 * Reads the averages entry for rowIndex; returns 0 outside the list.
	 */
	@Override
	public final float getAvgPrice2() {
		if (averages != null && averages.size() > 0) {
			if ( rowIndex  >= 0	&& rowIndex < averages.size()) {
				return averages.get(rowIndex).floatValue();
			}
		}
		
		return 0;
	}

	@Override
	public final String getAvgPriceText() {
		return format.format(getAvgPrice2());
	}

	/**
	 * Volume of the point at rowIndex alone: its running total minus the previous one. The
	 * division is integral, so any remainder below getVolumeUnit is dropped.
	 */
	@Override
	public final long getVolume2() {
		long volume = 0;
		if (points != null && points.size() > 0) {
			if ( rowIndex  >= 0	&& rowIndex < points.size()
					&&  points.get(rowIndex) instanceof TradeRecord ){
				volume = (rowIndex == 0 ? points.get(rowIndex).getAmount()
						: (points.get(rowIndex).getAmount() 
								- points.get(rowIndex - 1).getAmount())
				) ;	
			}
		}
		
		return volume / getVolumeUnit();
		
	}
}
