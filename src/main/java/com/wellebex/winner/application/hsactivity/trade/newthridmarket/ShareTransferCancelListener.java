package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * On dialog cancel, runs clearChoosing, the same step the item-pick listener runs first.
 */
final class ShareTransferCancelListener implements DialogInterface.OnCancelListener {
    final ShareTransferEachBuyActivity activity;

    ShareTransferCancelListener(ShareTransferEachBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        ShareTransferEachBuyActivity.clearChoosing(this.activity);
    }
}
