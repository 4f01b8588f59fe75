package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.Button;

/**
 * 期货品种键：输入按键上的品种代码
 */
final class FuturesDigitClickListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    FuturesDigitClickListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(View v) {
        MySoftKeyBoard.inputText(this.board, ((Button) v).getText().toString());
    }
}
