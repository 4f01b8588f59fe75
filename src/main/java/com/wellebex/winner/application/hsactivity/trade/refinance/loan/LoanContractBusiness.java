/*
 * Supplies the query packet for a loan contract list page: onCreatePacket returns a new
 * CompactQueryRequest each time, and handleOtherEvent adds no handling of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request3.CompactQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.business.QueryBusiness;

public class LoanContractBusiness extends TradeBusiness implements QueryBusiness {

    public LoanContractBusiness(AbstractTradePage page) {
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
        return new CompactQueryRequest();
    }

}
