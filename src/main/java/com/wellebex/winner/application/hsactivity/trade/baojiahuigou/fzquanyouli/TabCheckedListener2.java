/*
 * Switches the transfer view's tab when one of its tab buttons becomes checked; unchecking does
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.widget.CompoundButton;

import com.wellebex.stockwinner.hbtjs.R;

final class TabCheckedListener2 implements android.widget.CompoundButton.OnCheckedChangeListener {
    final BjhgAgencyTransferView owner;

    TabCheckedListener2(BjhgAgencyTransferView bjhgagencytransferview) {
        owner = bjhgagencytransferview;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        if(isChecked) {
            int count = owner.tabGroup.getChildCount();
            for(int i = 0; i < count; i++) {
                // Every child that is not currently pressed is reset to the normal tab background
                // before changeTab runs, so only the touched tab keeps any other look.
                if(!owner.tabGroup.getChildAt(i).isPressed())
                    owner.tabGroup.getChildAt(i).setBackgroundResource(R.drawable.tabs_item_bg);
            }
            owner.changeTab(compoundbutton);
        }
    }
}
