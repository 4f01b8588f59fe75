package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import com.wellebex.winner.application.widget.LeftClickListener;

/**
 * Close handler of the result popup: reloads PriceBuyActivity through refreshData.
 */
final class PriceBuyDialogListener implements LeftClickListener {
    final PriceBuyActivity activity;
    
    PriceBuyDialogListener(PriceBuyActivity activity) {
        this.activity = activity;
    }
    
    @Override  
    public final void onLeftClick() {
        this.activity.refreshData();
    }
}
