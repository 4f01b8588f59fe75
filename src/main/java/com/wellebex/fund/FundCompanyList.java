/*
 * Paged list of fund companies, tagged 650. A request gives a request count and a position string.
 * Each reply row gives a company name, a company code and a fund count, all as strings that are
 * empty when there is no dataset.
 */
package com.wellebex.fund;

public final class FundCompanyList extends FundBase {

    public FundCompanyList() {
        super(650);
    }

    public FundCompanyList(byte[] data) {
        super(data);
        setReturnCode(650);
    }

    /**
     * The count goes in as a string even though the column is l_request_num. MarketBase writes a
     * column of the same name as an int.
     */
    public final void setRequestNum(String requestNum) {
        if (dataSet != null) {
            dataSet.addColumn("l_request_num");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("l_request_num", requestNum);
        }
    }

    public final void setPositionStr(String positionStr) {
        if (dataSet != null) {
            dataSet.addColumn("vc_position_str");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("vc_position_str", positionStr);
        }
    }

    public final String getCompanyName() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("company_name");
        }
        return result;
    }

    /**
     * This column name is the one FundDetail.setFundCompany writes.
     */
    public final String getFundCompany() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("fund_company");
        }
        return result;
    }

    public final String getFundCount() {
        // The fund count is returned as text and is not parsed, so callers convert it themselves.
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("fund_count");
        }
        return result;
    }

}
