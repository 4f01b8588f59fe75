/*
 * Fund details for one fund company, tagged 651. The request carries the company code, and reply
 * rows give a fund's code, name, risk level and risk level name, its net values and its status
 * name. Every getter returns an empty string when there is no dataset; otherwise it passes the
 * column text through unconverted.
 */
package com.wellebex.fund;

public final class FundDetail extends FundBase {

    public FundDetail() {
        super(651);
    }

    public FundDetail(byte[] data) {
        super(data);
        setReturnCode(651);
    }

    /**
     * The column name matches the one FundCompanyList reads, so a code taken from that list can be
     * fed in here.
     */
    public final void setFundCompany(String fundCompany) {
        if (dataSet != null) {
            dataSet.addColumn("fund_company");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("fund_company", fundCompany);
        }
    }

    public final String getFundCode() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("fund_code");
        }
        return result;
    }

    public final String getFundName() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("fund_name");
        }
        return result;
    }

    public final String getFundRisklevel() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("fund_risklevel");
        }
        return result;
    }

    public final String getFundRisklevelName() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("fund_risklevel_name");
        }
        return result;
    }

    /**
     * Net values are returned as strings, and parsing them into numbers is left to the caller.
     */
    public final String getNav() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("nav");
        }
        return result;
    }

    public final String getStatusName() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("status_name");
        }
        return result;
    }

    public final String getTotalNav() {
        String result = "";
        if (dataSet != null) {
            result = dataSet.getString("total_nav");
        }
        return result;
    }

}
