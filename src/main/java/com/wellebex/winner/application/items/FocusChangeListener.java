package com.wellebex.winner.application.items;

import android.view.View;

/**
 * 输入框获得焦点时记录序号并更新确认按钮
 */
final class FocusChangeListener implements View.OnFocusChangeListener {
    final HsNumSoftKeyBoard board;

    FocusChangeListener(HsNumSoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            board.updateFocus(v);
        }
    }
}
