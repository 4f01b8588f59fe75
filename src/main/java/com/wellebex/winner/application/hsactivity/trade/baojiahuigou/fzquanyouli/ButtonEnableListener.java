package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.widget.CompoundButton;

final class ButtonEnableListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final AgencyProtocolHelper owner;

    ButtonEnableListener(AgencyProtocolHelper fzquanyouli) {
        owner = fzquanyouli;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        // The dialog's positive button is enabled only while the box is checked, so confirming
        // requires agreement first.
        if(isChecked) {
            owner.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        } else {
            owner.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }
    }
}
