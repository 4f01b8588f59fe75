package com.wellebex.winner.application.items;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * 字母/数字切换键：字母面板显示时换成数字面板，否则换成字母面板
 */
final class NumSwitchListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    NumSwitchListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(View v) {
        View english = this.board.keyboardView.findViewById(R.id.english);
        boolean toEnglish = english.getVisibility() != View.VISIBLE;
        View number = this.board.typeViews.containsKey("0") || !this.board.typeViews.containsKey("2")
                ? this.board.keyboardView.findViewById(R.id.number) : this.board.keyboardView.findViewById(R.id.digital);
        this.board.keyboardView.findViewById(R.id.number).setVisibility(View.GONE);
        this.board.keyboardView.findViewById(R.id.digital).setVisibility(View.GONE);
        english.setVisibility(toEnglish ? View.VISIBLE : View.GONE);
        if (!toEnglish) {
            number.setVisibility(View.VISIBLE);
        }
    }
}
