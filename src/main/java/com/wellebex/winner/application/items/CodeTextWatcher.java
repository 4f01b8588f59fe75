package com.wellebex.winner.application.items;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 代码输入变化：空时显示最近查看的代码，否则延时搜索输入的代码
 */
final class CodeTextWatcher implements TextWatcher {
    final MySoftKeyBoard board;

    CodeTextWatcher(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (!this.board.isShowing()) {
            return;
        }
        String text = s.toString().trim();
        if (text.length() == 0) {
            this.board.requestSearch();
        } else {
            MySoftKeyBoard.postSearch(this.board, text);
        }
    }
}
