/*
 * Computes on-balance volume for a list of K-line bars as a running total that starts at the first
 * bar's volume. For each later bar, it adds the volume when the close rose, subtracts it when the
 * close fell, and carries the total forward when the close is unchanged. compute runs from the
 * constructor and setBars, and the getters only read the result.
 */
package com.wellebex.indicator.technical;

import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.quote.model.kline.KLine;
import java.util.ArrayList;
import java.util.List;

/**
 * OBV指标
 */
public final class ObvIndicator {

    private List<KLine> bars = null;
    private List<Float> obvValues;

    public ObvIndicator(List<KLine> bars) {
        this.bars = bars;
        compute();
    }

    /**
     * A null list leaves earlier results as they are; an empty one leaves no values.
     */
    private void compute() {
        if (this.bars == null) {
            return;
        }
        int len = this.bars.size();
        if (obvValues == null) {
            obvValues = new ArrayList<Float>(len);
        }
        obvValues.clear();
        if (len == 0) {
            return;
        }

        obvValues.add(0, (float) this.bars.get(0).getVolume());

        // Each entry builds on the one before it. Example: with a total of 500, a next bar that
        // closes higher on volume 120 gives 620, while a lower close gives 380.
        for (int i = 1; i < len; i++) {
            if (this.bars.get(i).getClose() > this.bars.get(i - 1).getClose()) {
                obvValues.add(i, obvValues.get(i - 1) + this.bars.get(i).getVolume());
            } else if (this.bars.get(i).getClose() < this.bars.get(i - 1).getClose()) {
                obvValues.add(i, obvValues.get(i - 1) - this.bars.get(i).getVolume());
            } else {
                obvValues.add(i, obvValues.get(i - 1));
            }
        }

    }

    /**
     * Returns 0 for an index outside the computed list, or before any bars were given.
     */
    public final float getObv(int index) {
        if (null == this.obvValues) {
            return 0f;
        }
        if (index < 0 || index >= obvValues.size()) {
            return 0f;
        }
        return this.obvValues.get(index);
    }

    /**
     * Returns 0 when no values were computed; otherwise NumberListUtil searches the window.
     */
    public final float maxObvInRange(int position, int length) {
        if (obvValues == null || obvValues.size() <= 0) {
            return 0f;
        }
        return NumberListUtil.maxInRange(obvValues, position, length).floatValue();
    }

    /**
     * Same empty-list rule as the maximum query, using the window minimum instead.
     */
    public final float minObvInRange(int position, int length) {
        if (obvValues == null || obvValues.size() <= 0) {
            return 0f;
        }
        return NumberListUtil.minInRange(obvValues, position, length).floatValue();
    }

    public final void setBars(List<KLine> newBar) {
        bars = newBar;
        compute();
    }
}
