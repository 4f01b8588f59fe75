/*
 * Computes simple moving averages of bar volume for each configured period (5, 10 and 20 by
 * default). recalculate copies the periods reference into seriesPeriods, so getSeries matches
 * periods against the ones that were used when the series were built. Early bars average over the
 * bars available so far.
 */
package com.wellebex.indicator.technical;

import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.quote.model.kline.KLine;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class VolumeMa {
	
	private static int[] periods = { 5, 10, 20 };

    private List<List<Float>> seriesByPeriod;

    private int[] seriesPeriods = null;
    
    private List<KLine> bars = null;
	
	public VolumeMa(List<KLine> bars) {
		this.bars = bars;
		this.recalculate();
	}
	
	/**
	 * Shrinks the window to index + 1 bars near the start. sum / period is long division,
	 * truncated before conversion: volumes 10 and 11 at index 1 with period 5 give 21 / 2 = 10.
	 */
	private static float averageVolume(long[] volumes, int index, int period) {
		if ((index < 0) || (index >= volumes.length)) {
			return 0.0f;
		}

		int left = 0;
		if (index < period) {
			period = index + 1;
			left = 0;
		} else {
			left = index + 1 - period;
		}

		long sum = 0;
		for (int i = left; i < index + 1; i++) {
			sum += volumes[i];
		}

		return sum / period;
	}
	

	private List<Float> getSeries(int period) {
		if (seriesByPeriod == null) {
			return null;
		}
		for(int i=0; i<seriesPeriods.length; ++i) {
			if(period == seriesPeriods[i]) {
				return seriesByPeriod.get(i);
			}
		}
		return null;
	}

	private void recalculate() {
		// With null bars, the previous series and seriesPeriods stay unchanged.
		if (bars == null) {
			return;
		}
		
		int size = bars.size();
		
		if (seriesByPeriod == null) {
			seriesByPeriod = new ArrayList<List<Float>>();
		}
		else {
			seriesByPeriod.clear();
		}
		
		// Snapshot of the periods used for this build; setPeriods replaces the static reference,
		// so a later change does not alter this one.
		seriesPeriods = periods;
		int num = seriesPeriods.length;
		
		seriesByPeriod = new ArrayList<List<Float>>();
		
		for(int i = 0; i < num; i++) {
			seriesByPeriod.add(new ArrayList<Float>(size));
		}
		
		
		long[] volumes = new long[size];

		for (int i=0; i< size;++i) {
			volumes[i]= bars.get(i).getVolume();
			for (int p = 0; p < num; p++) {
				int period = seriesPeriods[p];
				List<Float> seriesPeriod =seriesByPeriod.get(p);
				// Appends at position i, which equals the current size, so this is a plain append.
				seriesPeriod.add(i,averageVolume(volumes, i, period));
			}
		}

	}

	/**
	 * Requires at least three values; an equal array is ignored.
	 */
	public static void setPeriods(int[] values) {
		if ((values == null) || (values.length < 3)) {
			return;
		}
		
		if (Arrays.equals(values, periods)) {		// 与上次设置的值相同
			return;
		}
		
		periods = values;
	}

	public final float getValueAt(int period, int index) {
		List<Float> list = getSeries(period);
		if (list == null) {
			return 0;
		}

		if ((index < 0) || (index >= list.size())) {
			return 0;
		}

		return list.get(index);
	}

	/**
	 * Returns 100 when nothing has been computed; otherwise NumberListUtil takes the maximum over
	 * the range of that period's series.
	 */
	public final float getUpper(int period ,int start, int end) {
		if (seriesByPeriod == null || (seriesByPeriod.size() <= 0)) {
			return 100.0f;
		}

		return NumberListUtil.maxInRange(getSeries(period), start, end)
				.floatValue();
	}

	public final float getLower(int period ,int start, int end) {
		if (seriesByPeriod == null || (seriesByPeriod.size() <= 0)) {
			return 0.0f;
		}

		return NumberListUtil.minInRange(getSeries(period), start, end).floatValue();
	}
	
	public final void setBars(List<KLine> bars) {
		this.bars = bars;
		this.recalculate();
	}
}
