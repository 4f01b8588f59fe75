/*
 * When a field gains focus, opens the view's date picker for it and dismisses the entrust page's
 * own soft keyboard if one exists. Losing focus does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.view.View;
import android.widget.EditText;

final class ApplicationFocusListener implements View.OnFocusChangeListener {
    final JiaoGeApplicationView view;

    ApplicationFocusListener(JiaoGeApplicationView jiaoGeApplicationView) {
        this.view = jiaoGeApplicationView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            JiaoGeApplicationView.showDatePicker(this.view, (EditText) view);
            // The page's keyboard may be absent, so it is checked before `dismiss()` is called.
            if (this.view.business.getEntrustPage().getMySoftKeyBoard() != null) {
                this.view.business.getEntrustPage().getMySoftKeyBoard().dismiss();
            }
        }
    }
}
