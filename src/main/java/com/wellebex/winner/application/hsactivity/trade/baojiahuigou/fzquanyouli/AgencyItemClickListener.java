/*
 * Fills the agency page's detail fields from the row the user taps in its query list. The tapped
 * position moves the page's query cursor, then each entry from the page's item list is read from
 * that row by its code and shown at its order slot. The bank-number column goes into a one-item
 * spinner with the bank name folded in, while the other columns are set as text, with status and
 * currency codes turned into readable labels.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.items.TradeEntry;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

final class AgencyItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final BjhgAgencyPage owner;

    AgencyItemClickListener(BjhgAgencyPage bjhgagencypage) {
        owner = bjhgagencypage;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
        // With no query result loaded there is no row to show, so the tap is ignored.
        if(owner.mTradeQuery == null)
            return;
        // This must come before the reads below, because each getString reads from the row at the
        // current index.
        owner.mTradeQuery.setIndex(position);
        ArrayList<TradeEntry> list = owner.getQueryItems();
        if(list != null && list.size() > 0) {
            Iterator<TradeEntry> iterator = list.iterator();
            do {
                if(!iterator.hasNext())
                    break;
                TradeEntry entry = iterator.next();
                String value = owner.mTradeQuery.getString(entry.code);
                // The bank number is shown as the only choice of a spinner rather than as plain
                // text.
                if(entry.order == TradeColumn.bankno) {
                    if(entry.order == TradeColumn.bankno) {
                        value = StringUtils.formatBankNo(value, owner.mTradeQuery.getString("bank_name"));
                    }
                    ArrayList<CharSequence> array = new ArrayList<CharSequence>();
                    array.add(value);
                    owner.setSpinnerAdapter(entry.order, StringUtils.createSpinnerAdapter(owner, array));
                } else {
                    // Both status codes map "0" to the normal label and any other value, null
                    // included, to the paused label.
                    if(entry.code.equals("plan_status") || entry.code.equals("cbpagentacct_status")) {
                        if("0".equals(value))
                            value = "正常";
                        else
                            value = "暂停";
                    }
                    // Only "0" gets the currency label; any other money type passes through as
                    // returned.
                    if(entry.code.equals("money_type") && "0".equals(value)) {
                        value = "人民币";
                    }
                    owner.setValue(entry.order, value);
                }
            } while(true);
        }
    }
}
