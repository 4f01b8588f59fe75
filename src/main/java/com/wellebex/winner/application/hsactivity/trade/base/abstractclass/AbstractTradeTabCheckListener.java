/*
 * Tab listener for a tab list activity. When a tab becomes checked, it resets the background of
 * every other tab child that is not pressed. It then asks the activity to select the tab named by
 * the button's tag.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.widget.CompoundButton;

import com.wellebex.stockwinner.hbtjs.R;

final class AbstractTradeTabCheckListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final AbstractTradeTabListActivity activity;

    AbstractTradeTabCheckListener(AbstractTradeTabListActivity abstracttradetablistactivity)
    {
        activity = abstracttradetablistactivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // Uncheck events are ignored, so each switch is handled once, by the newly checked tab.
        if(flag)
        {
            int i = 0;
            int j = activity.tabContainer.getChildCount();
            while(i < j) 
            {
                // The pressed child keeps its current background.
                if(!activity.tabContainer.getChildAt(i).isPressed())
                    activity.tabContainer.getChildAt(i).setBackgroundResource(R.drawable.tabs_item_bg);
                i++;
            }
            activity.selectTab(compoundbutton.getTag());
        }
    }
}
