/*
 * Enables the contract dialog's confirm button only when every checkbox in the activity's list is
 * checked. The state is re-evaluated on each checkbox change.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Iterator;

final class CheckAllListener implements CompoundButton.OnCheckedChangeListener {
    final FundEtcContractSignActivity activity;

    CheckAllListener(FundEtcContractSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A null or empty list returns early and leaves the confirm button as it was.
        if (activity.checkBoxes == null || activity.checkBoxes.size() == 0) {
            return;
        }
        boolean allChecked = true;
        for (Iterator iterator = activity.checkBoxes.iterator(); iterator.hasNext();) {
            CheckBox cb = (CheckBox) iterator.next();
            // The first unchecked box ends the scan. For example, three boxes with the second
            // unchecked give false.
            if (!cb.isChecked()) {
                allChecked = false;
                break;
            }
        }
        activity.contractDialog.getConfirmButton().setEnabled(allChecked);
    }
}
