package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.EditText;

/**
 * 删除键：删除选中的文字，没有选中时删除光标前的一个字符
 */
final class DeleteClickListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    DeleteClickListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(View v) {
        View focus = this.board.codeEditMode ? this.board.codeEdit : this.board.activity.getCurrentFocus();
        if (!(focus instanceof EditText)) {
            return;
        }
        EditText edit = (EditText) focus;
        int start = Math.min(edit.getSelectionStart(), edit.getSelectionEnd());
        int end = Math.max(edit.getSelectionStart(), edit.getSelectionEnd());
        if (start == end && start > 0) {
            start--;
        }
        if (start < end) {
            edit.getText().delete(start, end);
        }
    }
}
