/*
 * Long-click listener for the numeric keyboard's delete button that empties the EditText currently
 * focused in the board's activity, leaving other focused views and already empty fields untouched.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.EditText;

import com.wellebex.winner.util.StringUtils;

/**
 * 数字键盘的删除按钮长按时清空当前输入框的内容
 */
final class ClearTextLongClickListener implements View.OnLongClickListener {
    /**
     * 持有该类的数字键盘类引用
     */
    final HsNumSoftKeyBoard board;

    ClearTextLongClickListener(HsNumSoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final boolean onLongClick(View v) {
        View focusView = board.activity.getCurrentFocus();
        if (focusView != null && focusView instanceof EditText) {
            EditText edit = (EditText) focusView;
            if (!StringUtils.isEmpty(edit.getText()))
                edit.setText("");
        }
        // Returns true so the long press is consumed and the delete button's normal click does not
        // follow it.
        return true;
    }
}
