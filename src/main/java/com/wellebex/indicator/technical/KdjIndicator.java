/*
 * Computes the KDJ stochastic lines for a list of K-line bars. For each bar it finds the highest
 * high and lowest low over the last periods[0] bars and turns the close into an RSV percentage
 * within that range. RSV is smoothed into K with periods[1], K is smoothed into D with periods[2],
 * and J is 3K − 2D. All three are clipped to 0..100. compute runs from the constructor and setBars
 * and rebuilds the lists, and the accessors only read them.
 */
package com.wellebex.indicator.technical;

import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;
import com.wellebex.quote.model.kline.KLine;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * KDJ指标
 */
public final class KdjIndicator {
    /**
     * Private and static, so it is shared by all instances and changed only through setPeriods.
     */
    private static int[] periods = {9, 3, 3};
    private List<KLine> bars = null;
    private List<Float> kValues;
    private List<Float> dValues;
    private List<Float> jValues;

    public KdjIndicator(List<KLine> bars) {
        this.bars = bars;
        compute();
    }

    /**
     * The lists are cleared before the null check, so a null bar list leaves all three empty
     * rather than keeping earlier results.
     */
    private void compute() {
        if (kValues == null) {
            kValues = new ArrayList<Float>();
        }
        kValues.clear();
        if (dValues == null) {
            dValues = new ArrayList<Float>();
        }
        dValues.clear();
        if (jValues == null) {
            jValues = new ArrayList<Float>();
        }
        jValues.clear();
        if (this.bars == null) {
            return;
        }
        int len = this.bars.size();
        float rsv = 0;
        float lastK = 0;
        float lastD = 0;
        for (int i = 0; i < len; i++) {
            int first;
            int last;
            // 取n日内的最高价,最低价，收盘价
            float close = this.bars.get(i).getClose();
            // The first periods[0] - 1 bars use every bar so far; later bars use the last
            // periods[0] bars. Example with 9: at i = 4 the window is bars 0..4, and at i = 12 it
            // is bars 4..12.
            if (i < (periods[0] - 1)) {
                last = i + 1;
                first = 0;
            } else {
                last = periods[0];
                first = i - (periods[0] - 1);
            }

            // Highs and lows that are zero or negative never replace the current extreme, so such
            // values count only when they sit on the window's first bar.
            float max = this.bars.get(first).getHigh();
            float min = this.bars.get(first).getLow();
            for (int j = first; j < first + last; j++) {
                if ((j >= len)) {
                    break;
                }
                KLine pk = this.bars.get(j);
                if (max < pk.getHigh() && pk.getHigh() > 0) {
                    max = pk.getHigh();
                }
                if (min > pk.getLow() && pk.getLow() > 0) {
                    min = pk.getLow();
                }
            }

            float dValue = max - min;
            if (dValue == 0) {
                // 区间无波动时沿用上一次的 RSV
                lastK = 0;
            } else {
                // RSV places the close within the window range. Example: high 12, low 8 and close
                // 11 give 100 * 3 / 4 = 75.
                rsv = 100 * (close - min) / dValue;
            }
            // The first bar seeds K and D directly with its RSV. Later bars blend RSV into the
            // previously stored (already clipped) K, and K into the stored D, with weights 1 and
            // period - 1. Example with periods[1] = 3: a previous K of 60 and an RSV of 90 give
            // (90 + 2 * 60) / 3 = 70.
            if (i == 0) {
                lastK = rsv;
                lastD = lastK;
            } else {
                if (i - 1 < kValues.size()) {
                    lastK = (rsv + (periods[1] - 1) * kValues.get(i - 1)) / periods[1];
                    lastD = (lastK + (periods[2] - 1) * dValues.get(i - 1)) / periods[2];
                }
            }
            // J is taken from K and D before they are clipped, and is then clipped itself.
            float lastJ = 3 * lastK - 2 * lastD;
            if (lastK > 100) {
                lastK = 100;
            } else if (lastK < 0) {
                lastK = 0;
            }
            kValues.add(lastK);
            if (lastD > 100) {
                lastD = 100;
            } else if (lastD < 0) {
                lastD = 0f;
            }
            dValues.add(lastD);
            if (lastJ > 100) {
                lastJ = 100;
            } else if (lastJ < 0) {
                lastJ = 0f;
            }
            jValues.add(lastJ);
        }

    }


    /**
     * Replaces the shared periods only with an array of at least three entries that differs from
     * the current one. Instances keep their results until their next compute.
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


    public final float getK(int index) {
        if (null == kValues) {
            return 0f;
        }
        if (index < 0 || index >= kValues.size()) {
            return 0f;
        }
        return kValues.get(index);
    }

    public final float getD(int index) {
        if (null == dValues) {
            return 0f;
        }
        if (index < 0 || index >= dValues.size()) {
            return 0f;
        }
        return dValues.get(index);
    }

    public final float getJ(int index) {
        if (null == jValues) {
            return 0f;
        }
        if (index < 0 || index >= jValues.size()) {
            return 0f;
        }
        return jValues.get(index);
    }

    /**
     * Returns the largest of K, D and J in the window, or 0 when no values were computed.
     */
    public final float maxValueInRange(int position, int length) {
        if (kValues == null || kValues.size() <= 0) {
            return 0f;
        } else {
            float max = NumberListUtil.maxInRange(kValues, position, length).floatValue();
            float maxD = NumberListUtil.maxInRange(dValues, position, length).floatValue();
            float maxJ = NumberListUtil.maxInRange(jValues, position, length).floatValue();
            if (maxD > max) {
                max = maxD;
            }
            if (maxJ > max) {
                max = maxJ;
            }

            return max;
        }
    }

    public final float minValueInRange(int position, int length) {
        if (kValues == null || kValues.size() <= 0) {
            return 0f;
        } else {
            float min = NumberListUtil.minInRange(kValues, position, length).floatValue();
            float minD = NumberListUtil.minInRange(dValues, position, length).floatValue();
            float minJ = NumberListUtil.minInRange(jValues, position, length).floatValue();
            if (minD < min) {
                min = minD;
            }
            if (minJ < min) {
                min = minJ;
            }

            return min;
        }
    }

    /**
     * Replaces the bars and rebuilds all three lists; a null list leaves them empty.
     */
    public final void setBars(List<KLine> newBar) {
        bars = newBar;
        compute();
    }
}
