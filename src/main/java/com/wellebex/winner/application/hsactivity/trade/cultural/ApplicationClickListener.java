/*
 * On a click, opens the owning `JiaoGeApplicationView`'s date picker for the clicked view. The
 * view is cast to `EditText` without a check, so it must be an `EditText`.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.view.View;
import android.widget.EditText;

final class ApplicationClickListener implements View.OnClickListener {
    final JiaoGeApplicationView view;

    ApplicationClickListener(JiaoGeApplicationView jiaoGeApplicationView) {
        this.view = jiaoGeApplicationView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JiaoGeApplicationView.showDatePicker(this.view, (EditText) view);
    }
}
