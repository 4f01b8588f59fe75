/*
 * Customer exchange packet keyed by 227. A request carries the customer number, and a parsed reply
 * exposes an error number and error text, a code and an exchange type. The byte constructor relies
 * on FundBase to set function id 104 before it tags 227 as the return code.
 */
package com.wellebex.fund;

public final class CustomerExchange extends FundBase {

    public CustomerExchange() {
        super(227);
    }

    /**
     * 构造函数
     * 
     * @param data
     *            报文
     */
    public CustomerExchange(byte[] data) {
        super(data);
        setReturnCode(227);
    }

    public final void setCustomerNo(String val) {
        if (dataSet != null) {
            dataSet.addColumn("vc_customer_no");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_customer_no", val);
        }
    }

    /**
     * Reads the error text from this dataset's own error_info column instead of using the
     * inherited implementation.
     */
    @Override
    public final String getErrorInfo() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("error_info");
        }
        return val;
    }

    public final long getErrorNo() {
        // Defaults to 0 when there is no dataset, so 0 also stands for that case.
        long val = 0;
        if (dataSet != null) {
            val = dataSet.getLong("error_no");
        }
        return val;
    }

    public final String getCode() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("vc_code");
        }
        return val;
    }

    public final String getExchangeType() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("vc_exchange_type");
        }
        return val;
    }

}
