/*
 * Exchange query tagged 219. The request names a money type, and the reply returns the exchange
 * value as a string, which is empty when there is no dataset.
 */
package com.wellebex.fund;

public final class MoneyExchange extends FundBase {

    public MoneyExchange() {
        super(219);
    }

    public MoneyExchange(byte[] data) {
        super(data);
        setReturnCode(219);
    }

    public final void setMoneyType(String moneyType) {
        if (dataSet != null) {
            dataSet.addColumn("money_type");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("money_type", moneyType);
        }
    }

    public final String getExchange() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("exchange");
        }
        return result;
    }

}
