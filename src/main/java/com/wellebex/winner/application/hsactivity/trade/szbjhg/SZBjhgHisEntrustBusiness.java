/*
 * Builds the history query for a date range: loadHistroy wraps the begin and end dates the page
 * passes into a DateRangeClientQuery, and getGroup names entrust_date as the group field the
 * history page asks for.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.query.DateRangeClientQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;

public class SZBjhgHisEntrustBusiness extends AbstractEntrustViewBuilder implements TradeHistory {

    public SZBjhgHisEntrustBusiness(AbstractTradePage page) {
        super(page);
    }

    @Override
    public String getGroup() {
        return "entrust_date";
    }

    @Override
    public DatasetPacket loadHistroy(String beginDate, String endDate) {
        // The dates are passed through unchanged, in whatever form the caller gives them.
        DateRangeClientQuery query = new DateRangeClientQuery();
        query.setBeginDate(beginDate);
        query.setEndDate(endDate);
        return query;
    }
}
