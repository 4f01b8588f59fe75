/*
 * Query with code 9123 in the option family: exchange_type is written into the dataSet, and five
 * position fields are read from it. Each getter returns an empty string when there is no dataset.
 */
package com.wellebex.trade.message2.option;

public final class OptionPositionQuery extends OptionMessage {

    public OptionPositionQuery() {
        super(9123);
    }

    public OptionPositionQuery(byte[] data) {
        super(data);
        // 9123 is set after super(data) to match the no-argument constructor.
        setReturnCode(9123);
    }

    @Override
    public final void setExchangeType(String value) {
        if (dataSet != null) {
            dataSet.addColumn("exchange_type");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("exchange_type", value);
        }
    }

    @Override
    public final String getFundAccount() {
        if (dataSet != null) {
            return dataSet.getString("fund_account");
        } else {
            return "";
        }
    }

    /**
     * Reads the same exchange_type column that setExchangeType registers, so the class both writes
     * and reads this field.
     */
    public final String getExchangeType() {
        if (dataSet != null) {
            return dataSet.getString("exchange_type");
        } else {
            return "";
        }
    }

    public final String getOptionCode() {
        if (dataSet != null) {
            return dataSet.getString("option_code");
        } else {
            return "";
        }
    }

    public final String getOptionName() {
        if (dataSet != null) {
            return dataSet.getString("option_name");
        } else {
            return "";
        }
    }

    public final String getStockCode() {
        if (dataSet != null) {
            return dataSet.getString("stock_code");
        } else {
            return "";
        }
    }
}
