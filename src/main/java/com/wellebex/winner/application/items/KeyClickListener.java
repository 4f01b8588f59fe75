/*
 * Click listener for soft keyboard keys that passes the clicked button's text to
 * MySoftKeyBoard.inputText, so each key's label is the text it types.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.Button;

/**
 * 软键盘键盘点击事件处理类
 */
final class KeyClickListener implements View.OnClickListener {
    /**
     * 软键盘类实例
     */
    final MySoftKeyBoard board;

    KeyClickListener(MySoftKeyBoard board) {
        this.board = board;
    }

    /**
     * 将当前按键点击的值交由软键盘类处理
     */
    @Override
    public final void onClick(View v) {
        // Meant for Button views only, because any other view fails this cast.
        Button btn = (Button) v;
        MySoftKeyBoard.inputText(this.board, btn.getText().toString());
    }
}
