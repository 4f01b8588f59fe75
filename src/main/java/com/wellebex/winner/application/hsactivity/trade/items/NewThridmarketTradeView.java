/*
 * Row view for transaction records that colours each record as buy, sell or neutral. It checks
 * bs_name first, then entrust_bs_name, then the normalized trans_type, and stores the result for
 * the base class in bindExtra. Its public normalizeTransType is also called by the quote row view.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.util.ColorUtils;

public class NewThridmarketTradeView extends SixTradeButtonView {

    public NewThridmarketTradeView(Context context) {
        super(context);
    }

    /**
     * Example: "6B" and "定价买" both return "6B", while an unrelated value such as "X" returns "".
     */
    public static String normalizeTransType(String transTypeName) {
        if (transTypeName.equals("6B") || transTypeName.equals("定价买")) {
            return "6B";
        } else if (transTypeName.equals("6S") || transTypeName.equals("定价卖")) {
            return "6S";
        }
        return "";
    }

    @Override
    public int getColorFor(RecordRequest record, int position) {
        // A non-empty bs_name wins when it is a known buy or sell value. Only an empty bs_name
        // leads to entrust_bs_name.
        String name = record.getString("bs_name");
        if (name.length() != 0) {
            if ("1".equals(name) || "买".equals(name))
                return ColorUtils.UP_COLOR;
            else if ("2".equals(name) || "卖".equals(name))
                return ColorUtils.DOWN_COLOR;
        } else {
            name = record.getString("entrust_bs_name");
            if (name.length() != 0) {
                if ("买入".equals(name))
                    return ColorUtils.UP_COLOR;
                else if ("卖出".equals(name))
                    return ColorUtils.DOWN_COLOR;
            }
        }
            // The fallback for any record not yet coloured. A trans_type other than the two
            // fixed-price types ends at the flat colour.
            String transTypeName = record.getString("trans_type");
            if ("6B".equals(normalizeTransType(transTypeName))) {
                return ColorUtils.UP_COLOR;
            } else if ("6S".equals(normalizeTransType(transTypeName))) {
                return ColorUtils.DOWN_COLOR;
            }
        return ColorUtils.FLAT_COLOR;
    }

    @Override
    protected void bindExtra(RecordRequest record) {
        super.bindExtra(record);
        // Stores the colour once per bind so the base class can apply it to the row text.
        this.textColor = getColorFor(record, 0);
    }

}
