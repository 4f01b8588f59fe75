package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.widget.CheckBox;

/**
 * 确定 of the 泉购通 protocol dialog: sends the entrust only when the protocol box is ticked.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final BjhgAgencyEntrustBusiness owner;
    final CheckBox checkBox;

    ConfirmClickListener(BjhgAgencyEntrustBusiness business, CheckBox checkBox) {
        owner = business;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (checkBox.isChecked()) {
            owner.sendPacket();
        }
    }
}
