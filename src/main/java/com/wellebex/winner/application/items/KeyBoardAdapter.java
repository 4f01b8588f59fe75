package com.wellebex.winner.application.items;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * 软键盘搜索结果列表的适配器，每行显示一项的 "codeAndName"
 */
final class KeyBoardAdapter extends SimpleAdapter {
    final MySoftKeyBoard board;

    KeyBoardAdapter(MySoftKeyBoard board, Context context, List<? extends Map<String, ?>> rows) {
        super(context, rows, android.R.layout.simple_list_item_1, new String[] { "codeAndName" },
                new int[] { android.R.id.text1 });
        this.board = board;
    }
}
