/*
 * Notice list for one service, tagged 20526. The request sets a service number and a position
 * string. Reply rows give a serial number, service number, position string, send date, send time
 * and title. The serial number read here is in the column NoticeDetail sets to fetch one notice.
 */
package com.wellebex.market;

public final class ServiceNotice extends MarketBase {

    public ServiceNotice() {
        super(20526);
    }

    public ServiceNotice(byte[] data) {
        super(data);
        setReturnCode(20526);
    }

    public final void setServiceNo(String serviceNo) {
        if (dataSet != null) {
            dataSet.addColumn("l_service_no");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("l_service_no", serviceNo);
        }
    }

    /**
     * Adds the column, and the first row when the dataset is empty, before writing, unlike the
     * MarketBase version this overrides.
     */
    @Override
    public final void setPositionStr(String positionStr) {
        if (dataSet != null) {
            dataSet.addColumn("vc_position_str");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_position_str", positionStr);
        }
    }

    public final String getSerialNo() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("l_serial_no");
        }
        return result;
    }

    /**
     * Reads l_service_no, the same column setServiceNo writes.
     */
    public final String getServiceNo() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("l_service_no");
        }
        return result;
    }

    /**
     * Reads the same vc_position_str column the setter writes, or returns an empty string when
     * there is no dataset.
     */
    public final String getPositionStr() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("vc_position_str");
        }
        return result;
    }

    public final String getSendDate() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("l_send_date");
        }
        return result;
    }

    public final String getSendTime() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("l_send_time");
        }
        return result;
    }

    public final String getTitle() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("vc_title");
        }
        return result;
    }

}
