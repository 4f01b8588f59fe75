/*
 * Drag listener for the index widget settings list that moves the dragged stock from its source
 * row to the target row and hides the target row while the drag goes on.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.winner.application.widget.DragListener;
import com.wellebex.winner.cache.SecurityQuote;

final class ItemMoveCallback implements DragListener {
    final IndexWidgetSetting owner;

    ItemMoveCallback(IndexWidgetSetting setting) {
        owner = setting;
    }

    @Override
    public final void drag(int src, int tgt) {
        if (owner.adapter == null) {
            return;
        }
        // Removing the row shifts later rows up, so tgt indexes the shortened list. For [A,B,C],
        // drag(0,2) gives [B,C] and then [B,C,A].
        SecurityQuote stock = (SecurityQuote) owner.adapter.getItem(src);
        owner.adapter.removeItem(stock);
        owner.adapter.insertItem(stock, tgt);
        owner.adapter.setHiddenPosition(tgt);
    }
}
