/*
 * Request with code 9120 in the option family that writes exchange_type into its dataSet and reads
 * fund_account from it; with a null dataSet the setter stores nothing and the getter returns an
 * empty string.
 */
package com.wellebex.trade.message2.option;

public final class FundAccountQuery extends OptionMessage {

    public FundAccountQuery() {
        super(9120);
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
}
