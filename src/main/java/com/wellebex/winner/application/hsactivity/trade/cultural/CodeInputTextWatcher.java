/*
 * After every edit of the code field, decides whether to act on the code. At exactly six
 * characters it either asks the view to query the code or reports an invalid code. Below six
 * characters it clears the name and available fields.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;

final class CodeInputTextWatcher implements TextWatcher {
    final JiaoGeApplicationView view;

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    CodeInputTextWatcher(JiaoGeApplicationView jiaoGeApplicationView) {
        this.view = jiaoGeApplicationView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // A code query is sent only at exactly six characters. If codeLength differs from six, the
        // invalid-code handler runs instead.
        if (editable.length() == 6) {
            if (editable.length() == JiaoGeApplicationView.getCodeLength()) {
                this.view.notifyAction(EntrustAction.QUERY_CODE);
            } else {
                this.view.onInvalidCode();
            }
        }
        // Lengths above six trigger nothing. Shorter input clears the name and available fields,
        // so they do not keep values shown for an earlier six-character code.
        if (editable.length() < 6) {
            this.view.nameEdit.setText("");
            this.view.availableView.setText("");
        }
    }
}
