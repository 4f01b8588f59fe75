/*
 * Message with code 9122 in the option family, created empty or from received bytes, with the
 * second constructor applying 9122 again; money_type is stored in the dataSet and enable_balance
 * is read from it, giving an empty string when there is no dataset.
 */
package com.wellebex.trade.message2.option;

public final class FundBalanceQuery extends OptionMessage {

    public FundBalanceQuery() {
        super(9122);
    }

    public FundBalanceQuery(byte[] data) {
        super(data);
        setReturnCode(9122);
    }

    public final void setMoneyType(String value) {
        if (dataSet != null) {
            dataSet.addColumn("money_type");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("money_type", value);
        }
    }

    public final String getEnableBalance() {
        if (dataSet != null) {
            return dataSet.getString("enable_balance");
        } else {
            return "";
        }
    }
}
