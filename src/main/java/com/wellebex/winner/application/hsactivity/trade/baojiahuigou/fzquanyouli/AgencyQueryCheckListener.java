/*
 * Re-runs the agency page's list query whenever the watched button's checked state changes, in
 * either direction.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.widget.CompoundButton;

import com.wellebex.protocol.message.DatasetPacket;

final class AgencyQueryCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final BjhgAgencyPage owner;

    AgencyQueryCheckListener(BjhgAgencyPage bjhgagencypage) {
        owner = bjhgagencypage;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        // The list's adapter is cleared before sending, so the old rows do not stay on screen
        // while the new result is pending.
        DatasetPacket listQuery = owner.onListQuery();
        if(owner.tradeList != null)
            owner.tradeList.setAdapter(null);
        owner.sendQueryPacket(listQuery);
    }
}
