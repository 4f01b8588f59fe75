/*
 * Supplies the request for the money-fund ETF entrust query page; onCreatePacket builds a fresh
 * ActionQueryRequest with query type "0" and action flag "1" each time.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.trade.ActionQueryRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * Description: ETF货币委托查询
 */
public class ETFMoneyEntrustQuery extends AbstractEntrustViewBuilder implements OtherEventHandler {

    public ETFMoneyEntrustQuery(AbstractTradePage activity) {
        super(activity);
    }

    @Override
    public void handleOtherEvent(ResponseEvent msg) {

    }

    /**
     * MoneySSCCActivity sends the same request type with query type "1" instead, so these two
     * values are what set this query apart from that one.
     */
    @Override
    public DatasetPacket onCreatePacket() {
        ActionQueryRequest request = new ActionQueryRequest();
        request.setQueryType("0");
        request.setActionIn("1");
        return request;
    }

}
