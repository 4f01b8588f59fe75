/*
 * Activity counterpart of the panel's period listener. It keeps one toggle shown as selected,
 * re-checks a button clicked twice and asks the activity to switch to, or reload, that period.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.graphics.Color;
import android.view.View;
import android.widget.ToggleButton;

final class PeriodToggleListener implements View.OnClickListener {
    final KlineActivity activity;
    PeriodToggleListener(KlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ToggleButton btn = (ToggleButton)v;

        if (activity.selectedPeriodButton != null) {
            if (activity.selectedPeriodButton.getId() != v.getId()) {
                activity.selectedPeriodButton.setChecked(false);
                activity.selectedPeriodButton.setTextColor(Color.WHITE);
            } else {
                // ToggleButton has already flipped itself off; this restores the checked state.
                btn.setChecked(true);
            }
        }
        activity.selectedPeriodButton = btn;
        activity.selectedPeriodButton.setTextColor(Color.BLACK);

        KlineActivity.changePeriod(activity, v.getId());
    }
}
