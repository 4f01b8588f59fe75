/*
 * Computes, for each bar and each configured period (6, 12 and 24 by default), what share buying
 * strength takes of buying plus selling strength, as a percentage. recalculate derives a price
 * delta per bar, then keeps running buy and sell strength lists per period. It turns each pair
 * into a 0–100 value stored in seriesByPeriod, in the same order as periods. The constructor and
 * setBars are the only callers of recalculate, so a change made through the static setPeriods
 * affects every instance but only shows after their next recalculation.
 */
package com.wellebex.indicator.technical;

import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.quote.model.kline.KLine;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BuySellStrength {

	private static int[] periods = {6, 12, 24};

    private List<List<Float>> seriesByPeriod;
    
	private List<KLine> bars = null;

	public BuySellStrength(List<KLine> bars) {
		this.bars = bars;
		recalculate();
	}

	/**
	 * Returns 50 when either list is missing, index is out of range, or buy plus sell is not
	 * positive; otherwise buy / (buy + sell) * 100, e.g. buy 3 and sell 1 give 75.
	 */
	private static float calcPercent(List<Float> listBuy, List<Float> listSell,
			int index) {
		float percent = 50.0f;
		if (listBuy == null || listSell == null || index < 0
				|| index >= listBuy.size()) {
			return percent;
		}

		if (listBuy.get(index) + listSell.get(index) <= 0.0f) {
			percent = 50.0f;
		} else {
			percent = 100 * listBuy.get(index)
					/ (listBuy.get(index) + listSell.get(index));
		}

		return percent;
	}

	/**
	 * Returns 0 until at least period bars have been seen (index + 1 < period). Before the new
	 * value is added, listBuy holds index entries, so the size check keeps the plain window sum
	 * for indexes period - 1 and period. It sums the positive deltas of the last period bars and
	 * divides by period. From index period + 1 on, it smooths instead: (previous value * (period -
	 * 1) + today's gain) / period. For example, with period 6 at index 7 that is (listBuy[6] * 5 +
	 * gain) / 6.
	 */
	private static float calcBuyStrength(int deltaPrices[], int index,
			int period, List<Float> listBuy) {
		float value = 0.0f;

		if (listBuy == null) {
			return 50.0f;
		}
		if (index < 0 || index >= deltaPrices.length) {
			return 50.0f;
		}

		int left = index;
		if ((left + 1) >= period) {
			left -= period - 1;
			if (listBuy.size() <= period) {
				while (left <= index) {
					if (left >= deltaPrices.length) {
						break;
					}
					if (deltaPrices[left] > 0) {
						value += deltaPrices[left];
					}
					left++;
				}
			} else {
				left = index - 1;
				if (left >= listBuy.size()) {
					return 50.0f;
				} else {
					if (deltaPrices[index] > 0) {
						value = listBuy.get(left) * (period - 1)
								+ deltaPrices[index];
					} else {
						value = listBuy.get(left) * (period - 1);
					}
				}
			}
			value /= period;
		}

		return value;
	}

	/**
	 * Mirror of calcBuyStrength for falling deltas, counted as positive amounts. recalculate
	 * passes the sell list as the parameter named listBuy, so the previous value and the size
	 * check both come from the sell list.
	 */
	private static float calcSellStrength(int deltaPrices[], int index,
			int period, List<Float> listBuy) {
		float value = 0.0f;

		if (listBuy == null) {
			return 50.0f;
		}

		if (index < 0 || index >= deltaPrices.length) {
			return 50.0f;
		}

		int left = index;
		if ((left + 1) >= period) {
			left -= period - 1;
			if (listBuy.size() <= period) {
				while (left <= index) {
					if (left >= deltaPrices.length) {
						break;
					}
					if (deltaPrices[left] < 0) {
						value -= deltaPrices[left];
					}

					left++;
				}
			} else {
				left = index - 1;
				if (left >= listBuy.size()) {
					return 50.0f;
				} else {
					if (deltaPrices[index] > 0) {
						value = listBuy.get(left) * (period - 1);
					} else {
						value = listBuy.get(left) * (period - 1)
								- deltaPrices[index];
					}
				}
			}
			value /= period;
		}

		return value;
	}
	
	/**
	 * Matches period against the current static periods by position, so seriesByPeriod must have
	 * been built in the same order; returns null for an unknown period.
	 */
	private List<Float> getSeries(int period) {
		if (seriesByPeriod == null) {
			return null;
		}
		for(int i=0; i<periods.length && i<seriesByPeriod.size(); ++i) {
			if(period == periods[i]) {
				return seriesByPeriod.get(i);
			}
		}
		return null;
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
		
		// Replaces the list that was just cleared or created, so callers holding the old list keep
		// their old values.
		seriesByPeriod = new ArrayList<List<Float>>();
		List<List<Float>> listBuysByPeriod = new ArrayList<List<Float>>();
		List<List<Float>> listSellByPeriod = new ArrayList<List<Float>>();
		for(int i=0; i<num; ++i) {
			seriesByPeriod.add(new ArrayList<Float>());
			listBuysByPeriod.add(new ArrayList<Float>());
			listSellByPeriod.add(new ArrayList<Float>());
		}
		final int size = bars.size();

		int deltaPrices[] = new int[size];

		for (int i = 0; i < size; i++) {
			if (i == 0) {
				// The first bar has no previous close, so its own open minus close serves as its
				// delta.
				deltaPrices[i] = bars.get(i).getOpen() - bars.get(i).getClose();
			} else {
				deltaPrices[i] = bars.get(i).getClose() - bars.get(i - 1).getClose();
			}

			for(int p=0; p<num; ++p) {
				int period = periods[p];
				List<Float> listBuy = listBuysByPeriod.get(p);
				List<Float> listSell = listSellByPeriod.get(p);
				List<Float> percent = seriesByPeriod.get(p);
				// Each new value is appended before calcPercent reads position i, and the
				// smoothing step reads position i - 1 of the same list, so this append order must
				// hold.
				listBuy.add(calcBuyStrength(deltaPrices, i, period, listBuy));
				listSell.add(calcSellStrength(deltaPrices, i, period, listSell));

				percent.add(calcPercent(listBuy, listSell, i));
			}
		}
	}
	

	/**
	 * Requires at least three values and keeps the given array itself; an equal array is ignored.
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
	
	/**
	 * Yields 0 for a period that is not configured or an index outside the series.
	 */
	public final float getValueAt(int period, int index) {
		List<Float> list = getSeries(period);
		if (list == null) {
			return 0.0f;
		}

		if ((index < 0) || (index >= list.size())) {
			return 0.0f;
		}

		return list.get(index);
	}

	/**
	 * Returns 100 when nothing has been computed; otherwise NumberListUtil takes the maximum over
	 * the start..end range of that period's series.
	 */
	public final float getUpper(int period ,int start, int end) {
		if (seriesByPeriod == null || (seriesByPeriod.size() <= 0)) {
			return 100.0f;
		}

		return NumberListUtil.maxInRange(getSeries(period), start, end).floatValue();
	}

	/**
	 * Returns 0 when nothing has been computed; otherwise NumberListUtil takes the minimum over
	 * the range.
	 */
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
