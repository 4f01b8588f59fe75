/*
 * Request with code 9130 in the option family that collects several string fields in its dataSet
 * (exchange_type, entrust_bs, the fund account fields, option_account and stock_code) and reads
 * enable_amount back. Every setter first checks dataSet for null, then registers the column with
 * addColumn and puts the value under the same name.
 */
package com.wellebex.trade.message2.option;

public final class OptionCollateralRequest extends OptionMessage {

    public OptionCollateralRequest() {
        super(9130);
    }

    public OptionCollateralRequest(byte[] data) {
        super(data);
        // super(data) runs first, as Java requires, and then 9130 is set, which is the same number
        // the no-argument constructor passes up.
        setReturnCode(9130);
    }

    @Override
    public final void setExchangeType(String value) {
        // When dataSet is null the value is dropped without any error, and the other setters in
        // this class use the same guard.
        if (dataSet != null) {
            dataSet.addColumn("exchange_type");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("exchange_type", value);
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

    public final void setFundAccountComm(String value) {
        if (dataSet != null) {
            dataSet.addColumn("fund_account_comm");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("fund_account_comm", value);
        }
    }

    public final void setFundAccountOpt(String value) {
        if (dataSet != null) {
            dataSet.addColumn("fund_account_opt");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("fund_account_opt", value);
        }
    }

    public final void setOptionAccount(String value) {
        if (dataSet != null) {
            dataSet.addColumn("option_account");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("option_account", value);
        }
    }

    /**
     * Returns the enable_amount column from the dataSet that the setters fill, or an empty string
     * when no dataset exists, so callers need no null check on dataSet.
     */
    public final String getEnableAmount() {
        if (dataSet != null) {
            return dataSet.getString("enable_amount");
        } else {
            return "";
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
}
