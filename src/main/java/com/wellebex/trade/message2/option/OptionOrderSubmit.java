/*
 * Request with code 9111 in the option family carrying a full option order: the order fields of
 * the 9110 request plus entrust_amount and option_account, all held as strings in the dataSet,
 * with entrust_no read back. Each setter checks for a null dataSet, registers its column and then
 * puts the value. With no dataset the value is dropped and getEntrustNo returns an empty string.
 */
package com.wellebex.trade.message2.option;

public final class OptionOrderSubmit extends OptionMessage {

    public OptionOrderSubmit() {
        super(9111);
    }

    public OptionOrderSubmit(byte[] data) {
        super(data);
        // Applies 9111 again after super(data), the same code the no-argument constructor passes
        // to OptionMessage.
        setReturnCode(9111);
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

    /**
     * The amount stays a String here, and nothing checks that it is numeric or positive before it
     * is stored.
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
     * Reads entrust_no from the dataSet the setters share; without a dataset the result is an
     * empty string.
     */
    public final String getEntrustNo() {
        if (dataSet != null) {
            return dataSet.getString("entrust_no");
        } else {
            return "";
        }
    }

    public final void setEntrustPrice(String value) {
        if (dataSet != null) {
            dataSet.addColumn("entrust_price");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRowCount();
            }
            dataSet.putString("entrust_price", value);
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

    /**
     * option_account is set here, and OptionSeatInfo exposes a getter for a column of the same
     * name.
     */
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
     * option_code is one of the columns shared with OptionOrderRequest and OptionQuoteInfo, which
     * store it under the same name.
     */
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
