/*
 * Keeps the transfer business's confirm dialog positive button enabled exactly while the watched
 * box is checked, so the transfer cannot be confirmed before the box is ticked.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.widget.CompoundButton;

final class TransferEnableListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final BjhgAgencyTransferBusiness owner;

    TransferEnableListener(BjhgAgencyTransferBusiness bjhgagencytransferbusiness) {
        owner = bjhgagencytransferbusiness;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        if(isChecked) {
            // confirmDialog must already be created, since getButton finds the button only after
            // the dialog has been built.
            owner.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        } else {
            owner.confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }
    }
}
