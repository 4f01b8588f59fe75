/*
 * Focus listener for a LoanAheadReturnEntrustView that sends EntrustAction.CODE_LOST_FOCUS on
 * every focus change, since hasFocus is not checked, so gaining focus reports it too.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;

final class LoanAheadFocusListener implements View.OnFocusChangeListener {
    final LoanAheadReturnEntrustView view;

    LoanAheadFocusListener(LoanAheadReturnEntrustView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        this.view.notifyAction(EntrustAction.CODE_LOST_FOCUS);
    }
}
