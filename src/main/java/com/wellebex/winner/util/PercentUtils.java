package com.wellebex.winner.util;

public final class PercentUtils {

    /**
     * 返回 (reference - current) * 100 / base，base 为 0 或差值为负时返回 0
     * 
     * @param base
     *            基准
     * @param reference
     *            参照值
     * @param current
     *            当前值
     */
    public static float percentage(float base, float reference, float current) {
        if (base == 0) {
            return 0;
        }
        float abs = reference - current;
        if (abs < 0) {
            return 0;
        }
        // For example base 10, reference 12, current 11 gives 10.0.
        return abs * 100 / base;
    }
}
