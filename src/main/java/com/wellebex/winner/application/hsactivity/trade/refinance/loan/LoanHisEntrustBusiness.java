/*
 * Builds the request for the loan history entrust query: loadHistroy puts the given begin and end
 * dates into a FundHistoryRequest, and getGroup returns init_date as the grouping field.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request3.FundHistoryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.business.HistoryBusiness;

public class LoanHisEntrustBusiness extends TradeBusiness implements HistoryBusiness {

    public LoanHisEntrustBusiness(AbstractTradePage page) {
        super(page);
    }

    @Override
    public String getGroup() {
        return "init_date";
    }

    /**
     * 创建历史查询
     */
    @Override
    public DatasetPacket loadHistroy(String beginDate, String endDate) {
        // The dates are passed through unchanged, and each call returns a new request, so earlier
        // ranges are not kept.
        FundHistoryRequest request = new FundHistoryRequest();
        request.setBeginDate(beginDate);
        request.setEndDate(endDate);
        return request;
    }

}
