package com.wellebex.winner.application.items;

import android.view.View;

/**
 * 大小写切换键：字母键 (keyButtons 25-50) 在大写和小写之间切换
 */
final class SwitchCaseListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    SwitchCaseListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(View v) {
        for (int k = 25; k <= 50; k++) {
            String text = this.board.keyButtons[k].getText().toString();
            String upper = text.toUpperCase();
            this.board.keyButtons[k].setText(text.equals(upper) ? text.toLowerCase() : upper);
        }
    }
}
