package com.wellebex.winner.application.items;

import android.view.View;

/**
 * 确定键：搜索键盘先按站点指令处理输入，否则打开第一条结果；其他键盘收起
 */
final class EnterClickListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    EnterClickListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(View v) {
        if (this.board.codeEditMode && this.board.codeEdit != null) {
            String text = this.board.codeEdit.getText().toString().trim();
            if (MySoftKeyBoard.handleCommand(this.board, text)) {
                return;
            }
            if (this.board.resultItems != null && this.board.resultItems.length > 0) {
                ItemClickListener.open(this.board, 0);
                return;
            }
        }
        this.board.hide();
    }
}
