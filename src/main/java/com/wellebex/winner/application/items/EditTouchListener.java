package com.wellebex.winner.application.items;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 点击输入框时用数字键盘代替系统输入法
 */
final class EditTouchListener implements View.OnTouchListener {
    final HsNumSoftKeyBoard board;

    EditTouchListener(HsNumSoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            board.setVisibility(View.VISIBLE);
            v.requestFocus();
        }
        // The field still gets the touch, so the cursor moves where it was touched.
        return false;
    }
}
