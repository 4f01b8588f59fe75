package com.wellebex.sdk.common.util;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.util.StringUtils;

import java.util.List;

/**
 * Writes a list of securities as the code string the my-stocks server keeps: "type-code" entries
 * joined by commas, the form EditMyStockActivity.buildStockList reads back.
 */
public final class FieldListUtils {
    private FieldListUtils() {
    }

    public static String toCodeString(List<FieldId> fields) {
        StringBuilder codes = new StringBuilder();
        for (FieldId field : fields) {
            if (codes.length() > 0) {
                codes.append(',');
            }
            codes.append(StringUtils.getCodeWithMarket(field));
        }
        return codes.toString();
    }
}
