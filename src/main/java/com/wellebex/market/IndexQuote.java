/*
 * Index quote list tagged 20296. The only request field is the position string. Each reply row
 * describes an index: its code, region, short name and pinyin, price figures such as open, close,
 * high, low, rise and growth, balance, market value and weighted average, its base value and base
 * date, an end date and a total count. Every getter returns the column text unchanged, or an empty
 * string when there is no dataset, so the numeric en_ and l_ columns are not parsed here.
 */
package com.wellebex.market;

public final class IndexQuote extends MarketBase {

    public IndexQuote() {
        super(20296);
    }

    /**
     * 构造函数
     * 
     * @param data
     *            报文
     */
    public IndexQuote(byte[] data) {
        super(data);
        setReturnCode(20296);
    }

    public final String getMarketValue() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("en_market_value");
        }
        return val;
    }

    public final String getIndexBase() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("en_indexbase");
        }
        return val;
    }

    public final String getOpen() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("en_open");
        }
        return val;
    }

    /**
     * Overrides MarketBase, whose version writes vc_position_str without adding the column or a
     * row. Here the column is added, and the first row is appended when the dataset is empty, so a
     * fresh request gains both before the write.
     */
    @Override
    public final void setPositionStr(String val) {
        if (dataSet != null) {
            dataSet.addColumn("vc_position_str");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_position_str", val);
        }
    }

    public final String getCode() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("vc_code");
        }
        return val;
    }

    public final String getRegion() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("vc_region");
        }
        return val;
    }

    public final String getSimpleName() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("vc_simple_name");
        }
        return val;
    }

    public final String getSimplePinyin() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("vc_simple_pinyin");
        }
        return val;
    }

    public final String getPriceUp() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("en_price_up");
        }
        return val;
    }

    /**
     * The total count is returned as a string, unlike the long getters in the fund packets.
     */
    public final String getTotalCount() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("l_total_count");
        }
        return val;
    }

    /**
     * End and base dates come back as raw strings, with no date format applied.
     */
    public final String getEndDate() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("l_end_date");
        }
        return val;
    }

    public final String getWeightedAverage() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("en_weighted_average");
        }
        return val;
    }

    public final String getClose() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("en_close");
        }
        return val;
    }

    public final String getPriceGrowth() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("en_price_growth");
        }
        return val;
    }

    public final String getIndexbaseDate() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("l_indexbase_date");
        }
        return val;
    }

    public final String getBalance() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("en_balance");
        }
        return val;
    }

    /**
     * Low and high values are read from en_min and en_max as text.
     */
    public final String getMin() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("en_min");
        }
        return val;
    }

    public final String getMax() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("en_max");
        }
        return val;
    }

}
