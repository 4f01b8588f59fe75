/*
 * Wraps another click listener for the home button of the hybrid info screen and forwards clicks
 * only while the hybrid view is not at its root page.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.hbtjs.R;

final class HomeButtonClickListener implements View.OnClickListener {

    final InfoHybridActivity activity;

    final HybridView hybridView;

    final View.OnClickListener listener;

    HomeButtonClickListener(InfoHybridActivity activity,
                            HybridView hybridView, View.OnClickListener listener) {
        this.activity = activity;
        this.hybridView = hybridView;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Clicks from any other view id are dropped without reaching the wrapped listener.
        if (v.getId() == R.id.home_button) {
            // 未处于根页面时才交给原监听器处理
            if (!hybridView.isAtRoot()) {
                listener.onClick(v);
            }
        }
    }
}
