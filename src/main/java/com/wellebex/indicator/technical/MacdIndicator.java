/*
 * Computes MACD lines for a list of K-line bars. It keeps a short and a long exponential average
 * of scaled closes, takes their difference as DIFF, keeps an exponential average of DIFF as DEA,
 * and forms the histogram 2 × (DIFF − DEA). compute walks the bars once, each step building on the
 * previous step's averages and the previous DEA, and runs from the constructor and setBars.
 * Periods come from a static array shared by all instances, so setPeriods and setScale affect only
 * the next compute.
 */
package com.wellebex.indicator.technical;

import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.quote.model.kline.KLine;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MACD指标
 */
public final class MacdIndicator {

    /**
     * Index 0 is the short EMA period, index 1 the long one and index 2 the DEA period.
     */
    public static int[] periods = {12, 26, 9};
    private List<KLine> bars = null;
    private List<Float> diff;
    private List<Float> dea;
    private List<Float> histogram;
    /**
     * Closes are divided by this, so all three outputs are in close units divided by scale.
     */
    private float scale = 1000f;

    public MacdIndicator(List<KLine> bars) {
        this.bars = bars;
        compute();
    }

    private void compute() {
        if (histogram == null) {
            histogram = new ArrayList<Float>();
        }
        histogram.clear();
        if (diff == null) {
            diff = new ArrayList<Float>();
        }
        diff.clear();
        if (dea == null) {
            dea = new ArrayList<Float>();
        }
        dea.clear();
        int period1 = periods[0];
        int period2 = periods[1];
        int period3 = periods[2];
        // The lists are already cleared at this point, so null bars leave all three empty.
        if (this.bars == null) {
            return;
        }
        int len = this.bars.size();
        float shortEMA = 0;
        float longEMA = 0;
        float dValue = 0; // DEA 值

        for (int i = 0; i < len; i++) {
            KLine pk = this.bars.get(i);
            // The first bar seeds both EMAs with its close, which gives DIFF, DEA and histogram
            // values of 0 there.
            if (i == 0) {
                shortEMA = pk.getClose() / scale;
                longEMA = shortEMA;
            } else {

                // Each EMA gives the new close a weight of 2 / (period + 1) and the previous EMA a
                // weight of (period - 1) / (period + 1). Example with period 12: the result is
                // 11/13 of the old value plus 2/13 of the new close.
                shortEMA = ((shortEMA * (period1 - 1)) + (pk.getClose() / scale * 2)) / (period1 + 1);
                longEMA = ((longEMA * (period2 - 1)) + (pk.getClose() / scale * 2)) / (period2 + 1);
                // DEA reads the previous entry from the dea list, so dea must be appended on every
                // step before the next one runs.
                dValue = (((shortEMA - longEMA) * 2) + (dea.get(i - 1) * (period3 - 1))) / (period3 + 1);

            }
            float difference = shortEMA - longEMA;
            float colVal = (difference - dValue) * 2;

            dea.add(dValue);
            diff.add(difference);
            histogram.add(colVal);
        }

    }

    public static void setPeriods(int[] pers) {
        if (pers == null || pers.length < 3) {
            return;
        }
        if (Arrays.equals(pers, periods)) {
            return;
        }
        periods = pers;
    }

    public final float getHistogram(int index) {
        if (null == histogram) {
            return 0f;
        }
        if (index < 0 || index >= histogram.size()) {
            return 0f;
        }
        return histogram.get(index);
    }

    public final float getDiff(int index) {
        if (null == diff) {
            return 0f;
        }
        if (index < 0 || index >= diff.size()) {
            return 0f;
        }
        return diff.get(index);
    }

    public final float getDea(int index) {
        if (null == dea) {
            return 0f;
        }
        if (index < 0 || index >= dea.size()) {
            return 0f;
        }
        return dea.get(index);
    }

    /**
     * Returns the largest of the histogram, DEA and DIFF in the window, or 0 when nothing has been
     * computed.
     */
    public final float maxValueInRange(int position, int length) {
        if (histogram == null || histogram.size() <= 0) {
            return 0f;
        }
        float max = NumberListUtil.maxInRange(histogram, position, length).floatValue();
        float maxDea = NumberListUtil.maxInRange(dea, position, length).floatValue();
        float maxDiff = NumberListUtil.maxInRange(diff, position, length).floatValue();
        if (maxDea > max) {
            max = maxDea;
        }
        if (maxDiff > max) {
            max = maxDiff;
        }

        return max;
    }

    /**
     * Returns the smallest of the same three lists, with the same zero result when empty.
     */
    public final float minValueInRange(int position, int length) {
        if (histogram == null || histogram.size() <= 0) {
            return 0f;
        }
        float min = NumberListUtil.minInRange(histogram, position, length).floatValue();
        float minDea = NumberListUtil.minInRange(dea, position, length).floatValue();
        float minDiff = NumberListUtil.minInRange(diff, position, length).floatValue();
        if (minDea < min) {
            min = minDea;
        }
        if (minDiff < min) {
            min = minDiff;
        }

        return min;
    }

    /**
     * Does not recompute; the new divisor applies on the next setBars.
     */
    public final void setScale(float newValue) {
        this.scale = newValue;
    }

    public final void setBars(List<KLine> newBar) {
        bars = newBar;
        compute();
    }
}
