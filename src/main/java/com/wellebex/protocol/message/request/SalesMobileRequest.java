/*
 * Builds request 51206 with a mobile number and a sales mobile number, and exposes the reply's
 * error text and error number.
 */
package com.wellebex.protocol.message.request;

/**
 * 销售手机号码请求
 */
public final class SalesMobileRequest extends FunctionRequest {

    public SalesMobileRequest() {
        super(51206);
    }

    public SalesMobileRequest(byte[] data) {
        super(data);
        setReturnCode(51206);
    }

    public final void setMobileTel(String mobileTel) {
        if (dataSet == null) {
            return;
        }
        dataSet.addColumn("vc_mobile_tel");
        // Appending only when the row count is zero keeps the request to one row, whichever setter
        // runs first.
        if( dataSet.getRowCount() == 0 )
        	dataSet.appendRow();
        dataSet.putString("vc_mobile_tel", mobileTel);
    }

    public final void setSalesMobile(String mobileTel2) {
        if (dataSet == null) {
            return;
        }

        dataSet.addColumn("vc_sales_mobile");
        if( dataSet.getRowCount() == 0 )
        	dataSet.appendRow();      
        dataSet.putString("vc_sales_mobile", mobileTel2);
    }

    @Override
    public final String getErrorInfo() {
        if (dataSet != null) {
            return dataSet.getString("error_info");
        }

        return "";
    }
    public final long getErrorNo() {
        // Without a dataset the error number is reported as 0 and the error text as an empty
        // string.
        if (dataSet != null) {
            return dataSet.getLong("error_no");
        }

        return 0L;
    }
}
