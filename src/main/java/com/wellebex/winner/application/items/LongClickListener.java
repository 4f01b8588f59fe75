package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.EditText;

/**
 * 长按删除键：清空输入框
 */
final class LongClickListener implements View.OnLongClickListener {
    final MySoftKeyBoard board;

    LongClickListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final boolean onLongClick(View v) {
        View focus = this.board.codeEditMode ? this.board.codeEdit : this.board.activity.getCurrentFocus();
        if (focus instanceof EditText) {
            ((EditText) focus).setText("");
        }
        return true;
    }
}
