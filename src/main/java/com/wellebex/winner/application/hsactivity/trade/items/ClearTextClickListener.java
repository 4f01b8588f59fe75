/*
 * Click handler that clears a LinkageViewGroup's code and name fields and then tells the group's
 * listener that no code remains.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.text.TextUtils;
import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {
    final LinkageViewGroup group;

    ClearTextClickListener(LinkageViewGroup group) {
        super();
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        // Acts only when the code field holds text, so a click on an empty field does not fire
        // onEmpty again; a null listener is skipped.
        if (false == TextUtils.isEmpty(this.group.codeEdit.getText())) {
            this.group.codeEdit.setText("");
            this.group.nameEdit.setText("");
            if (this.group.listener != null) {
                this.group.listener.onEmpty();
            }
        }
    }
}
