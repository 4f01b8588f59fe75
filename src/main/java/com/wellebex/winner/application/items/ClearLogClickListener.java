package com.wellebex.winner.application.items;

import android.view.View;

import com.wellebex.sdk.core.debug.LogManager;

/**
 * 日志对话框的清空键：删除日志文件并清空显示
 */
final class ClearLogClickListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    ClearLogClickListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(View v) {
        LogManager.clear();
        this.board.logContent.setText("");
    }
}
