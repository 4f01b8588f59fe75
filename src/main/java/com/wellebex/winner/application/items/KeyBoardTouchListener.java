/*
 * Touch listener for MySoftKeyBoard keys that shows a preview of the key on press and dismisses it
 * on release.
 */
package com.wellebex.winner.application.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * 软键盘的触屏事件处理类
 */
final class KeyBoardTouchListener implements View.OnTouchListener {
    /**
     * 持有该类的键盘的引用
     */
    final MySoftKeyBoard board;

    KeyBoardTouchListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            MySoftKeyBoard.showKeyPreview(this.board, v);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.board.dismissPreview();
        }

        // Returns false so the key still gets its normal click handling after the preview.
        return false;
    }
}
