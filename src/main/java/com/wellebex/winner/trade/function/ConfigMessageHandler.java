/*
 * Handles the reply to the channel configuration request that TradeChannelManager.loadChannels
 * sends. For a successful function 202 reply it rebuilds the manager's configTable from the record
 * set and pushes it to the channels through applyConfigTable.
 */
package com.wellebex.winner.trade.function;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.CompanyInfo;

final class ConfigMessageHandler extends Handler {
    final TradeChannelManager manager;

    ConfigMessageHandler(TradeChannelManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        ResponseEvent data = (ResponseEvent) msg.obj;
        // Only replies whose error number is the string "0" are used; any other reply is dropped
        // and the manager keeps its previous configTable.
        if (!"0".equals(data.getErrorNo())) {
            return;
        }
        int serviceId = data.getFunctionId();
        byte[] buffer = data.getMessageBody();

        switch (serviceId) {
            case 202: {
                CompanyInfo info = new CompanyInfo(buffer);
                if (info.getDataSet() == null) {
                    return;
                }
                // Records are joined into the "name:branch,name:branch" form that parseConfigTable
                // splits. For example, records A/10 and B/20 give "A:10,B:20".
                String value = "";
                for (int i = 0; i < info.getRecordCount(); i++) {
                    if (i > 0)
                        value = value + ",";
                    info.setIndex(i);
                    value = value + info.getName() + ":" + info.getBranchId();
                }
                // A reply with no records gives an empty string, so the current table is left as
                // it is.
                if (value.trim().length() > 0) {
                    this.manager.configTable = TradeChannelManager.parseConfigTable(value);
                    this.manager.applyConfigTable();
                }
            }
                break;
        }
    }
}
