/*
 * Focus listener for a LoanReferEntrustView that sends EntrustAction.CODE_LOST_FOCUS on every
 * focus change, since hasFocus is not checked, so gaining focus reports it too.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;

final class LoanReferFocusListener implements View.OnFocusChangeListener {
    final LoanReferEntrustView view;

    LoanReferFocusListener(LoanReferEntrustView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        this.view.notifyAction(EntrustAction.CODE_LOST_FOCUS);
    }
}
