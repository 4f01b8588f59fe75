/*
 * Moves the pager to the index of the selected menu item. The pager's page-change listener then
 * updates the menu selection and refreshes the page.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import com.wellebex.winner.application.hsactivity.info.item.ItemSelectListener;

final class TabMenuListener implements ItemSelectListener {
    final HKStockTabActivity activity;

    TabMenuListener(HKStockTabActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int i)
    {
        activity.viewPager.setCurrentItem(i);
    }
}
