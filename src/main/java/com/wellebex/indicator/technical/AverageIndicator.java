/*
 * Computes, for a list of K-line bars, the per-bar difference between a short and a mid rolling
 * mean of scaled closing prices, plus a rolling mean of those differences as a signal line. The
 * constructor and setBars store the bars and run compute, which rebuilds both lists. The getters
 * and range queries only read those lists. Window lengths come from the static periods array,
 * which all instances share, so setPeriods and setScale change results only at the next compute.
 */
package com.wellebex.indicator.technical;

import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.quote.model.kline.KLine;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 均线差指标：短、中周期收盘均线之差及其移动平均
 */
public final class AverageIndicator {

    /**
     * Shared by all instances: index 0 is the short window, index 1 the mid window and index 2 the
     * window for the signal average. compute copies them into the fields below on each run.
     */
    public static int[] periods = {10, 50, 10};
    private List<KLine> bars = null;
    private List<Float> values;
    private List<Float> signals;
    private int shortPeriod = 10;
    private int midPeriod = 50;
    private int longPeriod = 10;
    /**
     * Each close is divided by this before averaging, so values and signals are in close units
     * divided by scale.
     */
    private float scale = 1000f;

    public AverageIndicator(List<KLine> bars) {
        this.bars = bars;
        compute();
    }

    /**
     * Fills values (short average minus mid average of scaled closes) and signals (average of
     * values). A null bar list leaves earlier results untouched; an empty one leaves no values.
     */
    private void compute() {
        if (this.bars == null) {
            return;
        }
        int len = this.bars.size();
        if (values == null) {
            values = new ArrayList(len);
        }
        values.clear();
        if (signals == null) {
            signals = new ArrayList(len);
        }
        signals.clear();
        if (len == 0) {
            return;
        }

        // Read here rather than in the constructor, so a setPeriods call made before setBars is
        // picked up.
        shortPeriod = periods[0];
        midPeriod = periods[1];
        longPeriod = periods[2];

        // The first bar seeds both running sums with its own close, while values and signals at
        // index 0 are fixed at zero.
        double shortTemp = this.bars.get(0).getClose() / scale;
        double longTemp = 0;
        values.add(0, 0f);
        signals.add(0, 0f);
        double midTemp = shortTemp;
        // Until i reaches a window length, each running sum grows and is divided by the i + 1 bars
        // seen so far. After that, the close leaving the window is subtracted, so the sum spans
        // exactly the window. Example with shortPeriod 10: at i = 10 the close of bar 0 drops out,
        // the count stays 10 and the window is bars 1..10.
        for (int i = 1; i < len; i++) {
            int shortCount;
            if (i < shortPeriod) {
                double shift = this.bars.get(i).getClose() / scale;
                shortTemp += shift;
                shortCount = i + 1;
            } else {
                double shift = this.bars.get(i).getClose() / scale - this.bars.get(i - shortPeriod).getClose() / scale;
                shortTemp += shift;
                shortCount = shortPeriod;
            }
            double shortAverage = shortTemp / shortCount;
            int midCount;
            if (i < midPeriod) {
                double shift = this.bars.get(i).getClose() / scale;
                midTemp += shift;
                midCount = i + 1;
            } else {
                double shift = this.bars.get(i).getClose() / scale - this.bars.get(i - midPeriod).getClose() / scale;
                midTemp += shift;
                midCount = midPeriod;
            }
            // values[i] must be appended before the signal step below, which reads values.get(i).
            values.add(i, (float) (shortAverage - midTemp / midCount));
            int longCount;
            // Since values[0] is 0, starting longTemp at 0 still counts index 0, which matches the
            // divisor i + 1 during warm-up. At i = longPeriod, subtracting that zero leaves
            // exactly longPeriod entries.
            if (i < longPeriod) {
                longTemp += values.get(i);
                longCount = i + 1;
            } else {
                double shift = values.get(i) - values.get(i - longPeriod);
                longTemp += shift;
                longCount = longPeriod;
            }
            signals.add(i, (float) (longTemp / longCount));
        }
    }

    /**
     * Replaces the shared periods only with an array of at least three entries that differs from
     * the current one. The array is kept by reference, and existing instances keep their results
     * until their next compute.
     */
    public static void setPeriods(int[] pers) {
        if (pers == null || pers.length < 3) {
            return;
        }
        if (Arrays.equals(pers, periods)) {
            return;
        }
        periods = pers;
    }

    /**
     * Returns 0 for any index outside the computed list, and before any values exist.
     */
    public final float getValue(int index) {
        if (null == this.values) {
            return 0f;
        }
        if (index < 0 || index >= values.size()) {
            return 0f;
        }
        return this.values.get(index);
    }

    public final float getSignal(int index) {
        if (null == this.signals) {
            return 0f;
        }
        if (index < 0 || index >= signals.size()) {
            return 0f;
        }
        return this.signals.get(index);
    }

    /**
     * Returns 0 when there are no values; otherwise NumberListUtil searches the window.
     */
    public final float maxValueInRange(int position, int length) {
        if (values == null || values.size() <= 0) {
            return 0f;
        }
        return NumberListUtil.maxInRange(values, position, length).floatValue();
    }

    public final float maxSignalInRange(int position, int length) {
        if (signals == null || signals.size() <= 0) {
            return 0f;
        }
        return NumberListUtil.maxInRange(signals, position, length).floatValue();
    }

    public final float minValueInRange(int position, int length) {
        if (values == null || values.size() <= 0) {
            return 0f;
        }
        return NumberListUtil.minInRange(values, position, length).floatValue();
    }

    public final float minSignalInRange(int position, int length) {
        if (signals == null || signals.size() <= 0) {
            return 0f;
        }
        return NumberListUtil.minInRange(signals, position, length).floatValue();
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
