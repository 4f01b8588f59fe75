package com.wellebex.sdk.common.util;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.util.StringUtils;

import java.util.List;

/**
 * Writes a list of securities as push keys: the "code-type" key of each (StringUtils.getStockKey),
 * joined by commas.
 */
public final class FieldKeyUtils {
    private FieldKeyUtils() {
    }

    public static String toKeyString(List<FieldId> fields) {
        StringBuilder keys = new StringBuilder();
        for (FieldId field : fields) {
            if (keys.length() > 0) {
                keys.append(',');
            }
            keys.append(StringUtils.getStockKey(field));
        }
        return keys.toString();
    }
}
