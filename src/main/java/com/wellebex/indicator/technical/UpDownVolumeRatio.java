/*
 * Computes a volume ratio over a sliding window of periods[0] bars (24 by default). Each bar's
 * volume goes to an up, down or flat bucket by comparing its close with the previous close. VR =
 * (up + flat/2) / (down + flat/2) * 100. The buckets are updated incrementally: the current bar is
 * added and the bar leaving the window is removed. values holds one entry per bar, with 0 at index
 * 0.
 */
package com.wellebex.indicator.technical;

import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.quote.model.kline.KLine;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UpDownVolumeRatio {
	public static int[] periods = { 24};
	private final int defaultPeriod = 24;
	
	private List<Float> values;
	/**
	 * Overwritten from periods[0] on each recalculation.
	 */
	private int period = defaultPeriod;
	
	private List<KLine> bars = null;
	
	public UpDownVolumeRatio(List<KLine> bars) {
		this.bars = bars;
		this.recalculate();
	}
	
	private void recalculate() {
		// With null bars, values computed earlier stay as they were.
		if(this.bars == null) {
			return;
		}
		
		final int size = this.bars.size();
		if (values == null) {
			values = new ArrayList<Float>(size);
		}
		values.clear();
		if (size == 0) {
			return;
		}
		values.add(0, Float.valueOf(0.0F));
		double volumeGreen = 0;
		double volumeRed = 0;
		// Bar 0 has no previous close, so its volume starts in the flat bucket.
		double volumeEql = (double)bars.get(0).getVolume();
		// / <<<计算指标数据>>>
		period = periods[0];
		for (int i = 1; i < size; ++i) {
			if (this.bars.get(i).getClose() > this.bars.get(i-1).getClose()) {
				volumeGreen += (double)this.bars.get(i).getVolume();
			} else if (this.bars.get(i).getClose() < this.bars.get(i-1).getClose()) {
				volumeRed += (double)this.bars.get(i).getVolume();
			} else {
				volumeEql += (double)this.bars.get(i).getVolume();
				
			}
			
			// With period 24, at i = 24 bar 0 leaves and the window covers bars 1 to 24. From then
			// on the leaving bar is classified against its own predecessor, exactly as it was when
			// added.
			if (i == period) {
				// bar 0, counted as flat above, leaves the window
				volumeEql -= (double)this.bars.get(i - period).getVolume();
			} else if (i > period ) {
				//丢弃最左边一天数据
				if (this.bars.get(i-period).getClose() > this.bars.get(i-period-1).getClose()) {
					volumeGreen -= (double)this.bars.get(i-period).getVolume();
				} else if (this.bars.get(i-period).getClose() < this.bars.get(i-period-1).getClose()) {
					volumeRed -= (double)this.bars.get(i-period).getVolume();
				} else {
					volumeEql -= (double)this.bars.get(i-period).getVolume();
				}
			}
			
			/**
			 *  a: 上涨成交量, b: 下跌成交量, c: 平盘成交量
		 		VR = (a+c/2) / (b+c/2)*100 
			 */
			if(NumberListUtil.isNearZero((float) (volumeRed + volumeEql  / 2f))) {	/* (b+c/2)  <-> 分母不能为零 */
				// 100 is used when the denominator is near zero. Otherwise up 300, down 100 and
				// flat 200 give (300 + 100) / (100 + 100) * 100 = 200.
				values.add(i, Float.valueOf(100.0f));
			}
			else {
				values.add(i, (float) ((volumeGreen + volumeEql/2f) / (volumeRed + volumeEql  / 2f) * 100f));
			}
			
		}
	}

	
	/**
	 * Accepts any non-empty array, but recalculate reads only its first element.
	 */
	public static void setPeriods(int[] values) {
		if ((values == null) || (values.length <= 0)) {
			return;
		}
		
		if (Arrays.equals(values, periods)) {		// 与上次设置的值相同
			return;
		}
		
		periods = values;
	}
	
	
	public final float getValue(int index) {
		if (values == null) {
			return 0.0f;
		}

		if ((index < 0) || (index >= values.size())) {
			return 0.0f;
		}

		return values.get(index);
	}

	/**
	 * Returns 0 when no values exist; otherwise NumberListUtil takes the maximum over the range.
	 */
	public final float getUpper(int start, int end) {
		if ((values == null) || (values.size() <= 0)) {
			return  0.0f;
		}
		return NumberListUtil.maxInRange(values, start, end).floatValue();
	}

	public final float getLower(int start, int end) {
		if ((values == null) || (values.size() <= 0)) {
			return  0.0f;
		}
		return NumberListUtil.minInRange(values, start, end).floatValue();
	}
	
	public final void setBars(List<KLine> bars) {
		this.bars = bars;
		this.recalculate();
	}
}
