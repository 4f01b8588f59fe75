/*
 * Attachment lookup on the market side, tagged 730012. The request passes an index number, and the
 * reply gives the file extension, path, size and real file name, each empty when there is no
 * dataset.
 */
package com.wellebex.market;

public final class AttachmentInfo extends MarketBase {

    public AttachmentInfo() {
        super(730012);
    }

    public AttachmentInfo(byte[] data) {
        super(data);
        setReturnCode(730012);
    }

    /**
     * NoticeList replies expose an index_no column with the same name, so a notice's index can be
     * passed here.
     */
    public final void setIndexNo(String indexNo) {
        if (dataSet != null) {
            dataSet.addColumn("index_no");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("index_no", indexNo);
        }
    }

    public final String getAtattchExt() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("atattch_ext");
        }
        return val;
    }

    public final String getAtattchPath() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("atattch_path");
        }
        return val;
    }

    /**
     * The size comes back as text and is not parsed.
     */
    public final String getAtattchSize() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("atattch_size");
        }
        return val;
    }

    public final String getRealFileName() {
        String val = "";
        if (dataSet != null) {
            val = dataSet.getString("real_file_name");
        }
        return val;
    }

}
