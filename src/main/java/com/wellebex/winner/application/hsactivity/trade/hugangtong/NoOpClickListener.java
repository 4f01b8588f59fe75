/*
 * Supplies a dialog button listener whose click handler does nothing, so pressing a button bound
 * to it only lets the AlertDialog close itself as it does by default.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

/**
 * 提示框的空操作监听器
 */
final class NoOpClickListener implements DialogInterface.OnClickListener {
    
    final HKWithdrawActivity activity;
    /**
     * @param activity HKWithdrawActivity实例
     */
    NoOpClickListener(HKWithdrawActivity activity) {
        this.activity = activity;
    }
    /**
     * 提示框的点击事件的空实现
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
