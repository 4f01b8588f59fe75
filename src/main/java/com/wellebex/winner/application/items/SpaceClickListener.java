package com.wellebex.winner.application.items;

import android.view.View;

/**
 * 空格键：输入一个空格
 */
final class SpaceClickListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    SpaceClickListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(View v) {
        MySoftKeyBoard.inputText(this.board, " ");
    }
}
