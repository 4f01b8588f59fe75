/*
 * Reacts to spinner selections on the option entrust page. A pick on the contract spinner moves
 * the contract list cursor, shows its name and requests data for that contract. A pick on the prop
 * spinner switches price entry on or off.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.net.TradeRequests;

final class ContractSelectListener implements AdapterView.OnItemSelectedListener {
    final OptionEntrust entrust;

    ContractSelectListener(OptionEntrust optionEntrust) {
        entrust = optionEntrust;
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both spinners share this listener, so the source is told apart by identity against each
        // column's spinner.
        if (parent == entrust.getEntrustPage()
                             .getSpinner(TradeColumn.contract)) {
            // setIndex must run first because getOptionName, getExchangeType and getOptionCode
            // below read the entry at the new index.
            entrust.contractList.setIndex(position);
            entrust.getEntrustPage()
                   .setValue(TradeColumn.name, entrust.contractList
                    .getOptionName());
            TradeRequests.sendTwoStringRequest(entrust.contractList
                    .getExchangeType(), entrust.contractList.getOptionCode(), entrust.getHandler());
        } else if (parent == entrust.getEntrustPage()
                                    .getSpinner(TradeColumn.prop)) {
            // Price entry is enabled only for prop positions 0 and 1. For example, selecting
            // position 2 disables the price view.
            entrust.getEntrustPage()
                   .getView(TradeColumn.price)
                   .setEnabled(parent.getSelectedItemPosition() < 2);
        }
    }

    public final void onNothingSelected(AdapterView<?> adapterview) {
    }
}
