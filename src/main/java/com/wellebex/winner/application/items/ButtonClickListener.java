package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.Button;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * 数字键盘按键：数字插入当前输入框，删除、取消（收起键盘）和下一项/登录
 */
final class ButtonClickListener implements View.OnClickListener {
    final HsNumSoftKeyBoard board;

    ButtonClickListener(HsNumSoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.delete_btn) {
            board.deleteText();
        } else if (id == R.id.cancel_btn) {
            board.resetFocusIndex();
            board.setVisibility(View.GONE);
        } else if (id == R.id.next_btn) {
            board.onNextClicked();
        } else {
            board.insertText(((Button) v).getText().toString());
        }
    }
}
