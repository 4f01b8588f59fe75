package com.wellebex.winner.application.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * 键盘面板的触屏事件：手指离开时关闭按键预览
 */
final class KeyTouchListener implements View.OnTouchListener {
    final MySoftKeyBoard board;

    KeyTouchListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.board.dismissPreview();
        }
        return false;
    }
}
