/*
 * Request with code 9110 in the option family that gathers order fields such as option_code,
 * entrust_price, entrust_bs, entrust_oc, entrust_prop and covered_flag into its dataSet and reads
 * enable_amount from it. Every setter follows one shape: skip when dataSet is null, register the
 * column, then put the string under that column. getEnableAmount returns an empty string when
 * there is no dataset.
 */
package com.wellebex.trade.message2.option;

public final class OptionOrderRequest extends OptionMessage {

    public OptionOrderRequest() {
        super(9110);
    }

    public OptionOrderRequest(byte[] data) {
        super(data);
        // Sets 9110 after the byte-array super call, so this constructor ends on the same code as
        // the other.
        setReturnCode(9110);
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

    public final void setCoveredFlag(String value) {
        if (dataSet != null) {
            dataSet.addColumn("covered_flag");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("covered_flag", value);
        }
    }

    public final void setEntrustBs(String value) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_bs");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("entrust_bs", value);
        }
    }

    public final void setEntrustOc(String value) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_oc");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("entrust_oc", value);
        }
    }

    /**
     * The price is passed as a String and stored as it is; formatting and validation are left to
     * the caller.
     */
    public final void setEntrustPrice(String value) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_price");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("entrust_price", value);
        }
    }

    /**
     * Reads enable_amount from the same dataSet the setters fill; unlike the 9111 submit message,
     * this class takes no entrust_amount.
     */
    public final String getEnableAmount() {
        if (dataSet != null) {
            return dataSet.getString("enable_amount");
        } else {
            return "";
        }
    }

    public final void setEntrustProp(String value) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_prop");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("entrust_prop", value);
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
}
