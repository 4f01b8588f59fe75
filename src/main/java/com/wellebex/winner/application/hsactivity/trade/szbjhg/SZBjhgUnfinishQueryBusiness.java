/*
 * Supplies the query packet for this screen's list, an ActionInQuery with no action code set,
 * unlike the order-back screen, which sets "1" or "2"; other reply events are accepted without
 * acting on them.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.query.ActionInQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;

public class SZBjhgUnfinishQueryBusiness extends AbstractEntrustViewBuilder
        implements OtherEventHandler {

    public SZBjhgUnfinishQueryBusiness(AbstractTradePage page) {
        super(page);
    }

    /**
     * No other reply changes this page.
     */
    @Override
    public void handleOtherEvent(ResponseEvent event) {
    }

    @Override
    public DatasetPacket onCreatePacket() {
        return new ActionInQuery();
    }
}
