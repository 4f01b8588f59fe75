/*
 * On the dialog's confirm click, sends request 251 to open the rights, but only if the agreement
 * box is checked. The reply goes to the helper's shared response listener.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.net.TradeRequests;

final class ConfirmOpenRightsListener implements android.content.DialogInterface.OnClickListener {
    final AgencyProtocolHelper owner;
    final CheckBox checkBox;

    ConfirmOpenRightsListener(AgencyProtocolHelper fzquanyouli, CheckBox checkbox) {
        owner = fzquanyouli;
        checkBox = checkbox;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        if(checkBox.isChecked()) {//是否同意开通泉友利权限
            TradeRequest tradeRequest = new TradeRequest(251);
            tradeRequest.putString("exchange_type", "1");	//市场代码
            tradeRequest.putString("cbpacct_type", "001");
            // The stock account comes from the shareholder list the helper stored on reply 407. If
            // that list has not arrived, the field is left out.
            if(owner.request != null)
                tradeRequest.putString("stock_account", owner.request.getStockAccount());
            TradeRequests.sendRequestWithFlag(tradeRequest, owner.responseListener, false);
        }
    }
}
