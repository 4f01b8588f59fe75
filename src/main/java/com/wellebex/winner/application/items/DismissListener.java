package com.wellebex.winner.application.items;

import android.widget.PopupWindow;

/**
 * 搜索键盘窗口关闭时，恢复页面布局
 */
final class DismissListener implements PopupWindow.OnDismissListener {
    final MySoftKeyBoard board;

    DismissListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void onDismiss() {
        this.board.hide();
    }
}
