/*
 * Dialog button listener that opens the home page through PageNavigator.openHome for any button of
 * the dialog it is attached to.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

import com.wellebex.winner.util.PageNavigator;

final class MyStockConfirmListener implements DialogInterface.OnClickListener {
    final MyStockActivity activity;

    MyStockConfirmListener(MyStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PageNavigator.openHome(this.activity);
    }
}
