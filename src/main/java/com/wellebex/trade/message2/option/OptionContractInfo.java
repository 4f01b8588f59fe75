/*
 * Message with code 9100 in the option family: a caller puts option_code and stock_code into the
 * dataSet and reads six contract fields back out. Every getter returns an empty string when
 * dataSet is null, and in that case every setter stores nothing.
 */
package com.wellebex.trade.message2.option;

public final class OptionContractInfo extends OptionMessage {

    public OptionContractInfo() {
        super(9100);
    }

    public OptionContractInfo(byte[] data) {
        super(data);
        // Applies 9100 again after building from bytes.
        setReturnCode(9100);
    }

    public final void setOptionCode(String value) {
        if (dataSet != null) {
            // getOptionCode below reads the same option_code column that this setter registers.
            dataSet.addColumn("option_code");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("option_code", value);
        }
    }

    public final void setStockCode(String value) {
        if (dataSet != null) {
            dataSet.addColumn("stock_code");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("stock_code", value);
        }
    }

    /**
     * exchange_type is only read in this class; there is no setter for it here.
     */
    public final String getExchangeType() {
        if (dataSet != null) {
            return dataSet.getString("exchange_type");
        } else {
            return "";
        }
    }

    public final String getExeEndDate() {
        if (dataSet != null) {
            return dataSet.getString("exe_end_date");
        } else {
            return "";
        }
    }

    /**
     * exercise_price comes back as text, and no conversion to a number is done.
     */
    public final String getExercisePrice() {
        if (dataSet != null) {
            return dataSet.getString("exercise_price");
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

    public final String getOptionType() {
        if (dataSet != null) {
            return dataSet.getString("option_type");
        } else {
            return "";
        }
    }
}
