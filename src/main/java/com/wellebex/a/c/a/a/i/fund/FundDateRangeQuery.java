/*
 * Request 8900 that takes a start_date and an end_date and reads fund_account and client_id, all
 * through the inherited dataSet.
 */
package com.wellebex.a.c.a.a.i.fund;

import com.wellebex.trade.message2.TradeRequest;

public final class FundDateRangeQuery extends TradeRequest {

    /**
     * 资金明细查询
     */
    public FundDateRangeQuery() {
        super(8900);
    }

    /**
     * 资金帐户
     */
    @Override
    public final String getFundAccount() {
        if (dataSet != null) {
            return dataSet.getString("fund_account");
        }
        return "";
    }

    public final void setEndDate(String endDate) {
        if (dataSet != null) {
            dataSet.addColumn("end_date");
            // A row is appended only when none exists, so the two date setters, called in either
            // order, add at most one row between them.
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("end_date", endDate);
        }
    }

    /**
     * Dates are stored as given, with no check that start_date comes before end_date.
     */
    public final void setStartDate(String startDate) {
        if (dataSet != null) {
            dataSet.addColumn("start_date");
            if (dataSet.getRowCount() == 0) {
                dataSet.appendRow();
            }
            dataSet.putString("start_date", startDate);
        }
    }

    /**
     * 客户编号
     */
    @Override
    public final String getClientId() {
        if (dataSet != null) {
            return dataSet.getString("client_id");
        }
        return "";
    }

}
