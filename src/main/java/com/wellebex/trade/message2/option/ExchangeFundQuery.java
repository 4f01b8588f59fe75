/*
 * Request with code 9121 in the option family: setExchangeType stores exchange_type in the
 * dataSet, doing nothing when dataSet is null, and getFundAccount reads fund_account back, or an
 * empty string without a dataset.
 */
package com.wellebex.trade.message2.option;

public final class ExchangeFundQuery extends OptionMessage {

    public ExchangeFundQuery() {
        super(9121);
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
