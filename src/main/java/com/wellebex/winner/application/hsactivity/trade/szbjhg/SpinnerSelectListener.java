/*
 * Forwards every spinner selection to the agreement sign view as a SPINNER_SELECT action, so the
 * view's action handling runs whichever position is chosen; clearing the selection does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.view.View;
import android.widget.AdapterView;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;

final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    SpinnerSelectListener(AgreementSignEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View selectedView,
            int position, long id) {
        view.notifyAction(EntrustAction.SPINNER_SELECT);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    final AgreementSignEntrustView view;
}
