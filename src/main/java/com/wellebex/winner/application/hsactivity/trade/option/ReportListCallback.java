package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.application.hsactivity.trade.base.common.OptionContract;
import com.wellebex.winner.application.hsactivity.trade.items.TradeTReportListListener;
import com.wellebex.winner.net.TradeRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * When the user changes which contracts the T-report shows, the callback remembers them and
 * subscribes to their quotes.
 */
final class ReportListCallback implements TradeTReportListListener {
    final OptionEntrust entrust;

    ReportListCallback(OptionEntrust optionEntrust) {
        entrust = optionEntrust;
    }

    public final void onSelectionChanged(List<OptionContract> pos) {
        // priceItems is shared with ReportResponseHandler, which updates these same contract
        // objects when quote pushes arrive.
        entrust.priceItems = pos;
        // Two ids are added per contract, call then put, so three contracts give six ids.
        ArrayList<FieldId> codes = new ArrayList<FieldId>(entrust.priceItems.size() * 2);
        for (OptionContract contract : entrust.priceItems) {
            codes.add(contract.getCallQuote());
            codes.add(contract.getPutQuote());
        }
        // Replies go to the entrust's handler, and later pushes go to its push listener.
        TradeRequests.sendBatchQuery(codes, new byte[]{49}, entrust.getHandler(), entrust.pushListener);
    }
}
