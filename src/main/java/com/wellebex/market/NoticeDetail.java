/*
 * Notice detail tagged 20524. The request carries a serial number, the same l_serial_no column
 * that ServiceNotice replies list. The reply gives the notice's sub content and its error text.
 */
package com.wellebex.market;

public final class NoticeDetail extends MarketBase {

    public NoticeDetail() {
        super(20524);
    }

    public NoticeDetail(byte[] data) {
        super(data);
        setReturnCode(20524);
    }

    public final void setSerialNo(String serialNo) {
        if (dataSet != null) {
            dataSet.addColumn("l_serial_no");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("l_serial_no", serialNo);
        }
    }

    /**
     * Takes the error text from the error_info column, or returns an empty string when there is no
     * dataset.
     */
    @Override
    public final String getErrorInfo() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("error_info");
        }
        return result;
    }

    public final String getSubContent() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("vc_sub_content");
        }
        return result;
    }

}
