/*
 * Request with code 9131 in the option family that carries the same exchange_type, entrust_bs,
 * fund account and option_account fields as the 9130 request, plus entrust_amount, and reads
 * entrust_no back. Setters write into the shared dataSet by registering a column and then putting
 * the string under that name, and each does nothing when dataSet is null. getEntrustNo reads from
 * the same dataSet and gives an empty string when there is none.
 */
package com.wellebex.trade.message2.option;

public final class OptionCollateralSubmit extends OptionMessage {

    public OptionCollateralSubmit() {
        super(9131);
    }

    public OptionCollateralSubmit(byte[] data) {
        super(data);
        // Applies 9131 after super(data), the same number the no-argument constructor hands to
        // OptionMessage.
        setReturnCode(9131);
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

    /**
     * entrust_amount is taken as a String, so no numeric parsing or range check happens here and
     * the text is stored as given.
     */
    public final void setEntrustAmount(String value) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_amount");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("entrust_amount", value);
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

    /**
     * Returns an empty string when there is no dataset; otherwise it returns whatever
     * dataSet.getString yields for entrust_no.
     */
    public final String getEntrustNo() {
        if (dataSet != null) {
            return dataSet.getString("entrust_no");
        } else {
            return "";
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
