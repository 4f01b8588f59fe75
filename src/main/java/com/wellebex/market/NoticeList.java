/*
 * Paged notice list tagged 730011. A request sets a start, a limit and a service number, all as
 * strings. Each reply row gives a notice's index number, title, summary, send date and send time,
 * and an attachment count. The index number links to AttachmentInfo, which takes the same index_no
 * column.
 */
package com.wellebex.market;

public final class NoticeList extends MarketBase {

    public NoticeList() {
        super(730011);
    }

    public NoticeList(byte[] data) {
        super(data);
        setReturnCode(730011);
    }

    /**
     * Limit and start are written as strings, so the caller formats any numbers before passing
     * them.
     */
    public final void setLimit(String limit) {
        if (dataSet != null) {
            dataSet.addColumn("limit");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("limit", limit);
        }
    }

    /**
     * Uses the column service_no, whereas ServiceNotice writes l_service_no for its service
     * number.
     */
    public final void setServiceNo(String serviceNo) {
        if (dataSet != null) {
            dataSet.addColumn("service_no");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("service_no", serviceNo);
        }
    }

    public final void setStart(String start) {
        if (dataSet != null) {
            dataSet.addColumn("start");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("start", start);
        }
    }

    public final String getAtattchNum() {
        // The attachment count is returned as text, or as an empty string when there is no
        // dataset.
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("atattch_num");
        }
        return val;
    }

    public final String getIndexNo() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("index_no");
        }
        return val;
    }

    public final String getSendDate() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("send_date");
        }
        return val;
    }

    public final String getSendTime() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("send_time");
        }
        return val;
    }

    public final String getSummary() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("summary");
        }
        return val;
    }

    public final String getTitle() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("title");
        }
        return val;
    }

}
