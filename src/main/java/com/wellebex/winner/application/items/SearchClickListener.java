package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.Button;

/**
 * 期货键盘的小数点键：输入按键上的字符
 */
final class SearchClickListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    SearchClickListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(View v) {
        MySoftKeyBoard.inputText(this.board, ((Button) v).getText().toString());
    }
}
