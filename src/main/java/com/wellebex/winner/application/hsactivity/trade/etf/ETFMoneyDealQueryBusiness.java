/*
 * Supplies the request for the money-fund ETF deal query page; onCreatePacket builds a fresh
 * QueryTypeFundQuery with query type "1" each time it is called, and other reply events reach
 * handleOtherEvent.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.trade.QueryTypeFundQuery;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * Description: ETF货币成交查询
 * 
 */
public class ETFMoneyDealQueryBusiness extends AbstractEntrustViewBuilder implements OtherEventHandler {

    public ETFMoneyDealQueryBusiness(AbstractTradePage activity) {
        super(activity);
    }

    @Override
    public void handleOtherEvent(ResponseEvent msg) {

    }

    /**
     * The query type is the only field set, and a new packet per call keeps requests from sharing
     * state.
     */
    @Override
    public DatasetPacket onCreatePacket() {
        QueryTypeFundQuery request = new QueryTypeFundQuery();
        request.setQueryType("1");
        return request;
    }

}
