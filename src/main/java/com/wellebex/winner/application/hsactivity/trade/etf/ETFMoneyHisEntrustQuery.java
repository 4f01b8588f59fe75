/*
 * Supplies date-range history queries for money-fund ETF entrusts; the owning page passes two
 * dates to loadHistroy and reads "init_date" from getGroup as the date field name.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.trade.DateRangeFundQuery;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class ETFMoneyHisEntrustQuery extends AbstractEntrustViewBuilder implements TradeHistory {

    public ETFMoneyHisEntrustQuery(AbstractTradePage activity) {
        super(activity);
    }

    @Override
    public String getGroup() {
        return "init_date";
    }

    /**
     * Dates go into a new DateRangeFundQuery unchanged, date1 as begin and date2 as end, with no
     * validation here.
     */
    @Override
    public DatasetPacket loadHistroy(String date1, String date2) {
        DateRangeFundQuery request = new DateRangeFundQuery();
        request.setBeginDate(date1);
        request.setEndDate(date2);
        return request;
    }

}
