/*
 * Drop listener for the same settings list that takes the stock at the drop row, puts it back at
 * that row and clears the hidden row so every row shows again.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.winner.application.widget.DropListener;
import com.wellebex.winner.cache.SecurityQuote;

final class ItemRemoveCallback implements DropListener {
    final IndexWidgetSetting owner;

    ItemRemoveCallback(IndexWidgetSetting setting) {
        owner = setting;
    }

    @Override
    public final void drop(int src, int tgt) {
        if (owner.adapter == null) {
            return;
        }
        // Removal goes by equality, so the first matching entry is dropped before the stock is
        // inserted again at tgt.
        SecurityQuote stock = (SecurityQuote) owner.adapter.getItem(tgt);
        owner.adapter.removeItem(stock);
        owner.adapter.insertItem(stock, tgt);
        owner.adapter.setHiddenPosition(-1);
    }
}
