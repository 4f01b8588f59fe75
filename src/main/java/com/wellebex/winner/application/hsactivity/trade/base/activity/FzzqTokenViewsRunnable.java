package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class FzzqTokenViewsRunnable implements Runnable {

    final FzzqLoginActivity activity;

    FzzqTokenViewsRunnable(FzzqLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.tokenEnabled) {
            activity.normalAccountLayout.setVisibility(View.GONE);
            activity.tokenLayout.setVisibility(View.VISIBLE);
            String hint = FzzqLoginActivity.getSafetyTypeName(activity.tokenType);
            activity.tokenEdit.setHint(hint);

            // 启用动态键盘
            activity.softKeyBoard.setVisibility(View.VISIBLE);
            activity.softKeyBoard.addEditText(activity.tokenEdit);

            activity.findViewById(R.id.fzzq_login_booking).setVisibility(View.GONE);
            activity.findViewById(R.id.fzzq_login_help).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.fzzq_login_site_info).setVisibility(View.GONE);
        } else {
            activity.normalAccountLayout.setVisibility(View.VISIBLE);
            activity.tokenLayout.setVisibility(View.GONE);
            activity.findViewById(R.id.fzzq_login_booking).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.fzzq_login_help).setVisibility(View.GONE);
            activity.findViewById(R.id.fzzq_login_site_info).setVisibility(View.VISIBLE);
        }
    }
}
