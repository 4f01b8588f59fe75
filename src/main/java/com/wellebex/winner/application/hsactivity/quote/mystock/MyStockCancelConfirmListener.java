/*
 * Dialog button listener that leaves for the home page through PageNavigator.openHome, whichever
 * button or dialog triggered it.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.winner.util.PageNavigator;

final class MyStockCancelConfirmListener implements DialogInterface.OnClickListener {
    final MyStockActivity activity;

    MyStockCancelConfirmListener(MyStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PageNavigator.openHome(this.activity);
    }
}
