package com.wellebex.winner.application.items;

import android.view.View;

/**
 * 清除键：清空代码输入框和搜索结果
 */
final class ClearClickListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    ClearClickListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(View v) {
        if (this.board.codeEdit != null) {
            this.board.codeEdit.setText("");
        }
        if (this.board.stockListView != null) {
            this.board.stockListView.setAdapter(null);
        }
    }
}
