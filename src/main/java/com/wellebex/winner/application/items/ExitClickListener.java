package com.wellebex.winner.application.items;

import android.view.View;

/**
 * 隐藏键：收起软键盘
 */
final class ExitClickListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    ExitClickListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(View v) {
        this.board.hide();
    }
}
