/*
 * Listens to a check box on the option entrust page and greys out the two buttons at indexes 2 and
 * 3 of the entrust's buttons array while it is checked.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.widget.CompoundButton;

final class ButtonToggleListener implements CompoundButton.OnCheckedChangeListener {
    final OptionEntrust entrust;

    ButtonToggleListener(OptionEntrust optionEntrust) {
        entrust = optionEntrust;
    }

    /**
     * The enabled state is always the inverse of isChecked. Unchecking restores both buttons, so
     * the array must hold at least four entries.
     */
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            entrust.buttons[2].setEnabled(false);
            entrust.buttons[3].setEnabled(false);
        } else {
            entrust.buttons[2].setEnabled(true);
            entrust.buttons[3].setEnabled(true);
        }
    }
}
