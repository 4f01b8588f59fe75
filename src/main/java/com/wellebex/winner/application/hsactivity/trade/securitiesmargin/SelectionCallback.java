/*
 * Passes the code of an entrust picked elsewhere to DanBWDActivity through setStockCode; the
 * second and third values supplied with the selection are not used.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.items.EntrustSelectionCallback;

final class SelectionCallback implements EntrustSelectionCallback {

    final DanBWDActivity activity;

    SelectionCallback(DanBWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEntrustSelected(String code, String second, String third) {
        this.activity.setStockCode(code);
    }

}
