package com.wellebex.trade.message2.option;

/**
 * Carries the order fields and exposes enable_amount; unlike OptionOrderSubmit it has no
 * entrust_amount or option_account setter.
 */
public final class OptionOrderRequest extends OptionMessage {

    public OptionOrderRequest() {
        super(9110);
    }

    public OptionOrderRequest(byte[] data) {
        super(data);
        // Set after super(data), matching the 9110 passed by the no-argument constructor.
        setReturnCode(9110);
    }

    @Override
    public final void setExchangeType(String value) {
        if (dataSet != null) {
            dataSet.selectField("exchange_type");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRecordCount();
            }
            dataSet.putString("exchange_type", value);
        }
    }

    public final void setCoveredFlag(String value) {
        if (dataSet != null) {
            dataSet.selectField("covered_flag");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRecordCount();
            }
            dataSet.putString("covered_flag", value);
        }
    }

    /**
     * entrust_bs is written verbatim; no set of valid codes is enforced here.
     */
    public final void setEntrustBs(String value) {
        if (dataSet != null) {
            dataSet.selectField("entrust_bs");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRecordCount();
            }
            dataSet.putString("entrust_bs", value);
        }
    }

    public final void setEntrustOc(String value) {
        if (dataSet != null) {
            dataSet.selectField("entrust_oc");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRecordCount();
            }
            dataSet.putString("entrust_oc", value);
        }
    }

    /**
     * The price is a String written as given, with no numeric validation.
     */
    public final void setEntrustPrice(String value) {
        if (dataSet != null) {
            dataSet.selectField("entrust_price");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRecordCount();
            }
            dataSet.putString("entrust_price", value);
        }
    }

    /**
     * "" when dataSet is null; Integer.parseInt("") throws NumberFormatException, so check before
     * converting.
     */
    public final String getEnableAmount() {
        if (dataSet != null) {
            return dataSet.getFieldValue("enable_amount");
        } else {
            return "";
        }
    }

    public final void setEntrustProp(String value) {
        if (dataSet != null) {
            dataSet.selectField("entrust_prop");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRecordCount();
            }
            dataSet.putString("entrust_prop", value);
        }
    }

    public final void setOptionCode(String value) {
        if (dataSet != null) {
            dataSet.selectField("option_code");
            if (dataSet.getFieldCount() == 0) {
                dataSet.getRecordCount();
            }
            dataSet.putString("option_code", value);
        }
    }
}
