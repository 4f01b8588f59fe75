/*
 * Applies quote pushes to the contracts the T-report shows and then redraws the report.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.net.channel.listener.PushListener;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.winner.application.hsactivity.trade.base.common.OptionContract;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeTReportView;

final class ReportResponseHandler extends PushListener {
    final OptionEntrust entrust;

    ReportResponseHandler(OptionEntrust optionEntrust) {
        entrust = optionEntrust;
    }

    @Override
    public final void onResponse(ResponseEvent response) {
        // Only function id 101 is handled. Other responses are dropped.
        if (response.getFunctionId() == 101) {
            PushMessage message = new PushMessage(response.getMessageBody());
            // Each contract's call and put price is replaced only when the message loads that
            // security.
            for (OptionContract contract : entrust.priceItems) {
                if (message.loadSecurity(contract.getCallQuote())) {
                    contract.setCallCode(message.getNewPriceText());
                }
                if (message.loadSecurity(contract.getPutQuote())) {
                    contract.setPutCode(message.getNewPriceText());
                }
            }
            ((TradeTReportView) entrust.getEntrustPage()
                                       .getLinearLayout(TradeColumn.treport)).refreshReport();
        }
    }
}
