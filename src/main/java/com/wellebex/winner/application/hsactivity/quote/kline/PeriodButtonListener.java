/*
 * Makes the panel's period toggles behave like radio buttons. A click on another button unchecks
 * and whitens the previous one. A click on the current button re-checks it, since ToggleButton has
 * already unchecked itself. Either way the clicked button turns black and its period is requested,
 * so clicking the current period reloads it.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.graphics.Color;
import android.view.View;
import android.widget.ToggleButton;

/**
 *	周期按钮的监听类
 */
final class PeriodButtonListener implements View.OnClickListener {
    final KlineViewMain mainView;
    PeriodButtonListener(KlineViewMain klineViewMain) {
        this.mainView = klineViewMain;
    }

    @Override
    public final void onClick(View v) {
        ToggleButton btn = (ToggleButton) v;

        if (mainView.periodButton != null) {
            if (mainView.periodButton.getId() != v.getId()) {
                mainView.periodButton.setChecked(false);
                mainView.periodButton.setTextColor(Color.WHITE);
            } else {
                // Same button clicked again: undo the toggle's own uncheck.
                btn.setChecked(true);
            }
        }
        mainView.periodButton = btn;
        mainView.periodButton.setTextColor(Color.BLACK);

        KlineViewMain.selectPeriod(mainView, v.getId());
    }
}
