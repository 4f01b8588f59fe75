/*
 * Request with code 9112 in the option family, built only with the no-argument constructor; it
 * stores exchange_type and entrust_no in the dataSet, and either setter stores nothing when
 * dataSet is null.
 */
package com.wellebex.trade.message2.option;

public final class OptionOrderCancel extends OptionMessage {

    public OptionOrderCancel() {
        super(9112);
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

    public final void setEntrustNo(String value) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_no");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("entrust_no", value);
        }
    }
}
