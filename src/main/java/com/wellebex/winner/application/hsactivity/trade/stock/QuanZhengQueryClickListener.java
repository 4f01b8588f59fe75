/*
 * Forwards every click on its view to the activity's confirm method, ignoring which view was
 * clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * QuanZhengActivity 的点击监听器
 */
final class QuanZhengQueryClickListener implements View.OnClickListener {
    final QuanZhengActivity activity;

    QuanZhengQueryClickListener(QuanZhengActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.confirm();
    }
}
