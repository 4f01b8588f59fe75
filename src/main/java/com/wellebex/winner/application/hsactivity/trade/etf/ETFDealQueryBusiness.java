/*
 * Supplies the request for an ETF deal query page: the owning trade page calls onCreatePacket to
 * get a fresh ClientFundQuery with no fields set, and other reply events reach handleOtherEvent.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.trade.ClientFundQuery;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

/**
 * Description: ETF成交查询
 */
public class ETFDealQueryBusiness extends AbstractEntrustViewBuilder implements OtherEventHandler {

    public ETFDealQueryBusiness(AbstractTradePage activity) {
        super(activity);
    }

    @Override
    public void handleOtherEvent(ResponseEvent msg) {

    }

    /**
     * Builds a new packet on each call, so no request object is shared between queries.
     */
    @Override
    public DatasetPacket onCreatePacket() {
        return new ClientFundQuery();
    }

}
