/*
 * Computes, for each bar, the percentage of rising closes in the last periods[0] bars (12 by
 * default). It also computes a simple moving average of those ratios over periods[1] bars (6 by
 * default). ratios and maValues are filled in one pass, with one entry per bar each. The getters
 * read single values or combine range extremes of both lists.
 */
package com.wellebex.indicator.technical;

import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.quote.model.kline.KLine;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PsyLine {
	
	private static int[] periods = { 12, 6 };
	
	private List<Float> ratios;	// 统一从0开始索引，ratios.size()恒为bars.size()
	private List<Float> maValues;
	
	private List<KLine> bars = null;
	
	public PsyLine(List<KLine> bars) {
		this.bars = bars;
		this.recalculate();
	}
	
	/**
	 * Clamps index to the last element and period to the list size, sums up to period values
	 * backwards from index, but always divides by period. With index 2 and period 6 in a list of
	 * 10, three values are summed and divided by 6.
	 */
	private static float average(List<Float> list, int index, int period) {
		if ((list == null) || (list.size() == 0)) {
			return 0.0f;
		}

		if (index >= list.size()) {
			index = list.size() - 1;
		}

		if (period > list.size()) {
			period = list.size();
		}

		float sum = 0.0f;
		
		for (int i = index; ((i >= 0) && ((index - i) < period)); i--) {
			sum += list.get(i);
		}

		return sum / period;
	}
	
	/**
	 * Returns 0 until index + 1 >= period. It then compares the first window element with the one
	 * before it, when one exists, and each neighbouring pair inside the window. With period 3 at
	 * index 4 it checks 1<2, 2<3 and 3<4.
	 */
	private static int countRising(int values[], int index, int period) {
		int count = 0;
		int left = index;
		
		if ((left + 1) >= period) {
			left -= period - 1;
			
			if ((left > 0) && (values[left - 1] < values[left])) {
				count++;
			}
			
			while (left < index) {
				// The pre-increment both advances the loop and picks the right-hand element of the
				// pair.
				if (values[left] < values[++left]) {
					count++;
				}
			}
		}
		
		return count;
	}
	
	private void recalculate() {
		if (ratios == null) {
			ratios = new ArrayList<Float>();
		}
		
		ratios.clear();
		
		if (maValues == null) {
			maValues = new ArrayList<Float>();
		}
		
		maValues.clear();
		
		if (bars == null) {
			return;
		}
		
		
		int period = periods[0];
		int indexMa = periods[1];
		
		int[] closingPrices = new int[bars.size()];
		for (int i = 0; i < bars.size(); i++) {
			closingPrices[i] = bars.get(i).getClose();
			
			// count * 100 / period is integer division before the float conversion, e.g. 7 * 100 /
			// 12 gives 58.
			float value = countRising(closingPrices, i, period) * 100 / period;
			ratios.add(value);		
			
			// Runs after the add, so the average includes the ratio of bar i itself.
			float m = average(ratios, i, indexMa);
			maValues.add(m);
		}
	}
	

	public static void setPeriods(int[] values) {
		if ((values == null) || (values.length < 2)) {
			return;
		}
		
		if (Arrays.equals(values, periods)) {		// 与上次设置的值相同
			return;
		}
		
		periods = values;
	}
	
	public final float getRatio(int index) {
		if (ratios == null) {
			return 0.0f;
		}
		
		if ((index < 0) || (index >= ratios.size())) {
			return 0.0f;
		}
		
		return ratios.get(index);
	}
	
	/**
	 * Takes the lowest ratio in the range and replaces it with the lowest average when that is
	 * positive and smaller.
	 */
	public final float getSignal(int index, int length) {
		if ((ratios == null) || ratios.size() <= 0) {
			return 0.0f;
		}

		// 区间内最小值
		float min = NumberListUtil.minInRange(ratios, index, length).floatValue();
		float minMa = NumberListUtil.minInRange(maValues, index, length).floatValue();
		return ((minMa > 0) && (minMa < min)) ? minMa : min;
	}
	
	/**
	 * Returns the larger of the highest ratio and the highest average in the range.
	 */
	public final float getSmoothedMin(int start, int end) {
		if ((ratios == null) || (ratios.size() == 0)) {
			return 0.0f;
		}

		float max = NumberListUtil.maxInRange(ratios, start, end).floatValue();
		float maxMa = NumberListUtil.maxInRange(maValues, start, end).floatValue();
		return max < maxMa ? maxMa : max;
	}
	
	public final float getMa(int index) {
		if (maValues == null) {
			return 0.0f;
		}
		
		if ((index < 0) || (index >= maValues.size())) {
			return 0.0f;
		}
		
		return maValues.get(index);
	}

	public final void setBars(List<KLine> bars) {
		this.bars = bars;
		this.recalculate();
	}
}
