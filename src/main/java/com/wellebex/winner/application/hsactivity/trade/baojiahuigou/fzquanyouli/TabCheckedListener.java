/*
 * Handles checks in the entrust view's tab group. When a tab becomes checked, every tab that is
 * not currently pressed gets the default tab background, and then the view's onTabChecked handles
 * the chosen button. Unchecks are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.widget.CompoundButton;

import com.wellebex.stockwinner.hbtjs.R;

final
class TabCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final BjhgAgencyEntrustView owner;

    TabCheckedListener(BjhgAgencyEntrustView view)
    {
        owner = view;
    }

    @Override
    public final
    void onCheckedChanged(CompoundButton button, boolean checked)
    {
        if (checked)
        {
            for (int childCount = owner.tabGroup.getChildCount(), i = 0; i < childCount; ++i)
            {
                // The tab being pressed is skipped, so its background stays as it is.
                if (!owner.tabGroup.getChildAt(i).isPressed())
                { owner.tabGroup.getChildAt(i).setBackgroundResource(R.drawable.tabs_item_bg); }
            }
            BjhgAgencyEntrustView.onTabChecked(owner, button);
        }
    }
}
