package com.wellebex.winner.application.items;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 点击输入框时用软键盘代替系统输入法
 */
final class EditFocusTouchListener implements View.OnTouchListener {
    final MySoftKeyBoard board;

    EditFocusTouchListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            v.requestFocus();
            if (!this.board.isShowing()) {
                this.board.show();
            } else if (this.board.codeEditMode) {
                this.board.showNumberPad();
            }
        }
        // The field still gets the touch, so the cursor moves where it was touched.
        return false;
    }
}
