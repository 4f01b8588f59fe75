/*
 * Ties the positive button of the business object's confirmDialog to a checkbox. Checking the box
 * enables the button and unchecking disables it, so confirmation is only possible while the box is
 * ticked.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.widget.CompoundButton;

final
class ConfirmEnableListener implements CompoundButton.OnCheckedChangeListener
{
    final BjhgAgencyEntrustBusiness owner;

    ConfirmEnableListener(BjhgAgencyEntrustBusiness business)
    {
        owner = business;
    }

    @Override
    public final
    void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked)
    {
        // confirmDialog must already be shown, because getButton returns null before the dialog
        // is created.
        if (isChecked)
        { owner.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true); }
        else
        { owner.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false); }
    }
}
