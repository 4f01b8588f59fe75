/*
 * Computes the directional movement index for a list of K-line bars. For each bar it derives the
 * upward and downward moves and the true range, then keeps rolling sums over fieldPeriod bars to
 * get +DI and -DI as percentages of the summed true range. It turns those into DX, averages DX
 * over smoothPeriod bars into ADX, and averages ADX with an earlier ADX into ADXR. The constructor
 * and setBars run compute, which rebuilds every list, and the getters and range queries only read
 * them. Periods come from a static array shared by all instances.
 */
package com.wellebex.indicator.technical;

import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.quote.model.kline.KLine;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DMI指标
 */
public final class DmiIndicator {
    /**
     * Index 0 is the window for the movement and true-range sums; index 1 is the window for ADX
     * and the ADXR lag.
     */
    public static int[] periods = {14, 6};
    /**
     * plusDm and minusDm hold the +DI and -DI percentages; upMove and downMove hold the raw
     * movements.
     */
    private List<Float> plusDm;
    private List<Float> minusDm;
    private List<Float> adx;
    private List<Float> adxr;
    private List<Float> upMove;
    private List<Float> downMove;
    private List<Float> dx;
    private List<Float> trueRange;
    private int fieldPeriod = 14;
    private int smoothPeriod = 6;
    private List<KLine> bars = null;

    public DmiIndicator(List<KLine> bars) {
        this.bars = bars;
        compute();
    }

    private void compute() {
        // Returns before any list is cleared, so null bars keep the previous results.
        if (null == this.bars) {
            return;
        }
        int len = this.bars.size();
        if (plusDm == null) {
            plusDm = new ArrayList(len);
        }
        plusDm.clear();
        if (minusDm == null) {
            minusDm = new ArrayList(len);
        }
        minusDm.clear();
        if (adx == null) {
            adx = new ArrayList(len);
        }
        adx.clear();
        if (adxr == null) {
            adxr = new ArrayList(len);
        }
        adxr.clear();

        if (upMove == null) {
            upMove = new ArrayList(len);
        }
        upMove.clear();
        if (downMove == null) {
            downMove = new ArrayList(len);
        }
        downMove.clear();
        if (dx == null) {
            dx = new ArrayList(len);
        }
        dx.clear();
        if (trueRange == null) {
            trueRange = new ArrayList(len);
        }
        trueRange.clear();
        // Every list gets a zero at index 0 before the loop, so index i in each list lines up with
        // bar i. An empty bar list therefore still yields one zero entry per list.
        upMove.add(0, (float) 0);
        downMove.add(0, (float) 0);
        dx.add(0, (float) 0);
        trueRange.add(0, (float) 0);
        plusDm.add(0, (float) 0);
        minusDm.add(0, (float) 0);
        adx.add(0, (float) 0);
        adxr.add(0, (float) 0);

        fieldPeriod = periods[0];
        smoothPeriod = periods[1];
        double ndmSum = 0;
        double pdmSum = 0;
        double trSum = 0;
        double dxSum = 0;
        // Each step appends at index i and reads entries at i - 1 or i - period, so the lists must
        // be filled strictly in bar order.
        for (int i = 1; i < len; i++) {
            upMove.add(i, (float) (this.bars.get(i).getHigh() - this.bars.get(i - 1).getHigh()));
            if (upMove.get(i) < 0) {
                upMove.set(i, (float) 0);
            }

            downMove.add(i, (float) (this.bars.get(i - 1).getLow() - this.bars.get(i).getLow()));
            if (downMove.get(i) < 0) {
                downMove.set(i, (float) 0);
            }
            // Only the larger of the two moves counts, and a tie zeroes both. Example: if the high
            // rises 2 and the low falls 1, upMove stays 2 and downMove becomes 0.
            if (upMove.get(i) > downMove.get(i)) {
                downMove.set(i, (float) 0);
            } else if (upMove.get(i) < downMove.get(i)) {
                upMove.set(i, (float) 0);
            } else {
                upMove.set(i, (float) 0);
                downMove.set(i, (float) 0);
            }
            // The sums grow until i reaches fieldPeriod, then drop the entry leaving the window.
            // Index 0 is zero, so subtracting it at i = fieldPeriod leaves exactly fieldPeriod
            // entries, 1 through fieldPeriod.
            if (i < fieldPeriod) {
                pdmSum += upMove.get(i);
            } else {
                pdmSum += (upMove.get(i) - upMove.get(i - fieldPeriod));
            }
            if (i < fieldPeriod) {
                ndmSum += downMove.get(i);
            } else {
                ndmSum += (downMove.get(i) - downMove.get(i - fieldPeriod));
            }
            // True range is the largest of three values: the bar's own high-low range, and the
            // distances of its high and its low from the previous close.
            float tmp = Math.abs(this.bars.get(i).getHigh() - this.bars.get(i).getLow());
            tmp = Math.max(tmp, Math.abs(this.bars.get(i).getHigh() - this.bars.get(i - 1).getClose()));
            tmp = Math.max(tmp, Math.abs(this.bars.get(i).getLow() - this.bars.get(i - 1).getClose()));
            trueRange.add(i, tmp);
            if (i < fieldPeriod) {
                trSum += trueRange.get(i);
            } else {
                trSum += (trueRange.get(i) - trueRange.get(i - fieldPeriod));
            }
            // A zero summed true range, as with flat prices, gives zero for both DI values instead
            // of dividing by zero.
            if (trSum != 0) {
                plusDm.add(i, (float) (pdmSum / trSum * 100));
                minusDm.add(i, (float) (ndmSum / trSum * 100));
            } else {
                plusDm.add(i, (float) 0);
                minusDm.add(i, (float) 0);
            }
            // DX is the gap between the DI values as a percentage of their sum. Example: +DI 30
            // and -DI 10 give 20 / 40 * 100 = 50.
            if ((plusDm.get(i) + minusDm.get(i)) != 0) {
                dx.add(i, Math.abs(plusDm.get(i) - minusDm.get(i)) / (plusDm.get(i) + minusDm.get(i)) * 100);
            } else {
                dx.add(i, (float) 0);
            }
            int dxCount;
            // ADX is a rolling mean of DX; during warm-up the divisor is i + 1, which counts the
            // zero at index 0.
            if (i < smoothPeriod) {
                dxSum += dx.get(i);
                dxCount = i + 1;
            } else {
                double shift = dx.get(i) - dx.get(i - smoothPeriod);
                dxSum += shift;
                dxCount = smoothPeriod;
            }
            adx.add(i, (float) (dxSum / dxCount));
            // During warm-up, ADXR averages the current ADX with the previous one; afterwards it
            // uses the ADX from smoothPeriod bars back. Example with smoothPeriod 6: at i = 8 it
            // averages adx[8] and adx[2].
            if (i < smoothPeriod) {
                adxr.add(i, (adx.get(i) + adx.get(i - 1)) / 2);
            } else {
                adxr.add(i, (adx.get(i) + adx.get(i - smoothPeriod)) / 2);
            }
        }
    }

    /**
     * Replaces the shared periods only with an array of at least two entries that differs from the
     * current one. Instances keep their results until their next compute.
     */
    public static void setPeriods(int[] pers) {
        if (pers == null || pers.length < 2) {
            return;
        }
        if (Arrays.equals(pers, periods)) {
            return;
        }
        periods = pers;
    }

    /**
     * Returns the +DI percentage for a bar, or 0 outside the computed range.
     */
    public final float getPlusDi(int index) {
        if (null == this.plusDm) {
            return 0f;
        }
        if (index < 0 || index >= plusDm.size()) {
            return 0f;
        }
        return plusDm.get(index);
    }

    public final float getMinusDi(int index) {
        if (null == this.minusDm) {
            return 0f;
        }
        if (index < 0 || index >= minusDm.size()) {
            return 0f;
        }
        return minusDm.get(index);
    }

    public final float getAdx(int index) {
        if (null == this.adx) {
            return 0f;
        }
        if (index < 0 || index >= adx.size()) {
            return 0f;
        }
        return adx.get(index);
    }

    public final float getAdxr(int index) {
        if (null == this.adxr) {
            return 0f;
        }
        if (index < 0 || index >= adxr.size()) {
            return 0f;
        }
        return adxr.get(index);
    }

    /**
     * Takes the maximum over the +DI, -DI, ADX and ADXR lists in the same window; the third list
     * read is adx. Returns 0 when nothing has been computed.
     */
    public final float maxValueInRange(int position, int length) {
        if (plusDm == null || plusDm.size() <= 0) {
            return 0f;
        } else {
            float maxPdi = NumberListUtil.maxInRange(plusDm, position, length).floatValue();
            float maxNdi = NumberListUtil.maxInRange(minusDm, position, length).floatValue();
            float maxDx = NumberListUtil.maxInRange(adx, position, length).floatValue();
            float maxAdxr = NumberListUtil.maxInRange(adxr, position, length).floatValue();

            return Math.max(Math.max(Math.max(maxPdi, maxNdi), maxDx), maxAdxr);
        }
    }

    /**
     * Takes the minimum over the same four lists as the maximum query, with the same zero result
     * when nothing has been computed.
     */
    public final float minValueInRange(int position, int length) {
        if (plusDm == null || plusDm.size() <= 0) {
            return 0f;
        } else {
            float minPdi = NumberListUtil.minInRange(plusDm, position, length).floatValue();
            float minNdi = NumberListUtil.minInRange(minusDm, position, length).floatValue();
            float minDx = NumberListUtil.minInRange(adx, position, length).floatValue();
            float minAdxr = NumberListUtil.minInRange(adxr, position, length).floatValue();
            return Math.min(Math.min(Math.min(minPdi, minNdi), minDx), minAdxr);
        }
    }

    /**
     * Replaces the bars and rebuilds every list from them.
     */
    public final void setBars(List<KLine> newBar) {
        bars = newBar;
        compute();
    }
}
