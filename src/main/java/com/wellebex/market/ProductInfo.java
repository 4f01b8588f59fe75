/*
 * Product information list tagged 50891. A request carries a code string and a position string.
 * Reply rows give a group, an index number, a send date, a file path and a title, plus error text.
 * Each getter returns the column text as it is, or an empty string when there is no dataset.
 */
package com.wellebex.market;

public final class ProductInfo extends MarketBase {

    public ProductInfo() {
        super(50891);
    }

    /**
     * 构造函数
     * 
     * @param data
     *            报文
     */
    public ProductInfo(byte[] data) {
        super(data);
        setReturnCode(50891);
    }

    public final void setCodeStr(String codeStr) {
        if (dataSet != null) {
            dataSet.addColumn("vc_code_str");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_code_str", codeStr);
        }
    }

    /**
     * Replaces MarketBase's version, which writes without adding the column or a row, so this
     * request gains both before the value is stored.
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

    /**
     * Error text comes from this dataset's error_info column.
     */
    @Override
    public final String getErrorInfo() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("error_info");
        }
        return result;
    }

    public final String getGroup() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("c_group");
        }
        return result;
    }

    public final String getIndexNo() {
        String result = "";
        if (dataSet != null) {
            // The index number is read from l_index_no, not from the index_no column that
            // AttachmentInfo and NoticeList use.
            result = dataSet.getString("l_index_no");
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

    public final String getFilepath() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("vc_filepath");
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
