/*
 * For each configured period (14 and 28 by default) and each bar, places the close within the
 * range of the last period bars. The range runs from the highest high to the lowest positive low.
 * The value is 100 * (max - close) / (max - min), so it is 0 at the high and 100 at the low. high
 * and low grow one bar at a time, so each window only sees bars up to i. getValueAt finds a series
 * by matching the period against the static periods by position.
 */
package com.wellebex.indicator.technical;

import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.quote.model.kline.KLine;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Stochastic {
	
	private static int[] periods = { 14, 28 };
	
	private List<List<Float>> seriesByPeriod;
	
	private List<KLine> bars = null;
	
	public Stochastic(List<KLine> bars) {
		this.bars = bars;
		this.recalculate();
	}
	
	private void recalculate() {
		if (seriesByPeriod == null) {
			seriesByPeriod = new ArrayList<List<Float>>();
		}
		else {
			seriesByPeriod.clear();
		}
		if(bars == null) {
			return;
		}

		int num = periods.length;
		
		for(int i=0; i<num; ++i) {
			seriesByPeriod.add(new ArrayList<Float>());
		}
		final int size = bars.size();
		
		List<Integer> high = new ArrayList<Integer>();
		List<Integer> low = new ArrayList<Integer>();

		for (int i = 0; i < size; ++i) {
			high.add(Integer.valueOf(bars.get(i).getHigh()));
			low.add(Integer.valueOf(bars.get(i).getLow()));

			for (int p = 0; p < num; p++) {
				int period = periods[p];
				// For early bars start is negative; how that range is treated is up to
				// NumberListUtil.
				int start = i - period + 1;
				float max = NumberListUtil.maxInRange(high, start, i).floatValue();
				float min = NumberListUtil.minPositiveInRange(low, start, i).floatValue();
				
				// A flat or inverted range is widened to exactly 1; high = low = 100 with close
				// 100 gives max 101 and a value of 100.
				if (max <= min) {
					max = min + 1;
				}

				List<Float> values = seriesByPeriod.get(p);
				float seriesball = (max - min) == 0 ? 0.0f : 100 * (max - bars.get(i).getClose()) / (max - min);
				values.add(seriesball);
			}
		}
	}
	
	/**
	 * Requires at least two values and keeps the given array itself.
	 */
	public static void setPeriods(int[] values) {
		if ((values == null) || (values.length < 2)) {
			return;
		}
		
		if (Arrays.equals(values, periods)) {		// 与上次设置的值相同
			return;
		}
		
		periods = values;
	}
	
	public final float getValueAt(int period, int index) {
		List<Float> list = null;
		if (seriesByPeriod != null) {
			for (int i = 0; i < periods.length && i < seriesByPeriod.size(); ++i) {
				if (period == periods[i]) {
					list = seriesByPeriod.get(i);
					break;
				}
			}
		}
		if (list == null) {
			return 0.0f;
		}

		if ((index < 0) || (index >= list.size())) {
			return 0.0f;
		}

		return list.get(index);
	}
	
	public final void setBars(List<KLine> bars) {
		this.bars = bars;
		this.recalculate();
	}
}
