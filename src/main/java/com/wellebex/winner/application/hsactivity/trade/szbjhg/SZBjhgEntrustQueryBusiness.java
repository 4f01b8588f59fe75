/*
 * Supplies the query packet for this screen's entrust list, an ActionClientQuery with no fields
 * set, and accepts other reply events without acting on them.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.query.ActionClientQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;

public class SZBjhgEntrustQueryBusiness extends AbstractEntrustViewBuilder implements
        OtherEventHandler {

    public SZBjhgEntrustQueryBusiness(AbstractTradePage page) {
        super(page);
    }

    /**
     * No other reply changes this page.
     */
    @Override
    public void handleOtherEvent(ResponseEvent responseEvent) {
    }

    @Override
    public DatasetPacket onCreatePacket() {
        return new ActionClientQuery();
    }
}
