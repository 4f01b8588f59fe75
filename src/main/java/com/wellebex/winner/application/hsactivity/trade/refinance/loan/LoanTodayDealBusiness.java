/*
 * Supplies the query packet for the loan today-deal list page: onCreatePacket returns a new
 * ClientExchangeRequest each time, and handleOtherEvent adds no handling of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request3.ClientExchangeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.business.QueryBusiness;

public class LoanTodayDealBusiness extends TradeBusiness implements QueryBusiness {

    public LoanTodayDealBusiness(AbstractTradePage page) {
        super(page);
    }

    @Override
    public void handleOtherEvent(ResponseEvent event) {

    }


    /**
     * 创建列表查询
     *
     * @see QueryBusiness#onCreatePacket()
     */
    @Override
    public DatasetPacket onCreatePacket() {
        // A new packet is built on each call, so no request state carries over between list
        // queries.
        return new ClientExchangeRequest();
    }
}
