/*
 * Message with code 395 in the option family: exchange_type and option_code go into the dataSet,
 * and close_price, last_price and open_price come out as strings, which are empty when no dataset
 * exists.
 */
package com.wellebex.trade.message2.option;

public final class OptionQuoteInfo extends OptionMessage {

    public OptionQuoteInfo() {
        super(395);
    }

    public OptionQuoteInfo(byte[] data) {
        super(data);
        // Sets 395 after super(data), the same code the no-argument constructor passes up.
        setReturnCode(395);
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

    public final void setOptionCode(String value) {
        if (dataSet != null) {
            dataSet.addColumn("option_code");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("option_code", value);
        }
    }

    /**
     * Prices are returned as raw strings from the dataSet, so callers convert them and must handle
     * the empty string returned when there is no dataset.
     */
    public final String getClosePrice() {
        if (dataSet != null) {
            return dataSet.getString("close_price");
        } else {
            return "";
        }
    }

    public final String getLastPrice() {
        if (dataSet != null) {
            return dataSet.getString("last_price");
        } else {
            return "";
        }
    }

    public final String getOpenPrice() {
        if (dataSet != null) {
            return dataSet.getString("open_price");
        } else {
            return "";
        }
    }
}
