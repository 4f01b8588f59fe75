package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.core.packet.AccountItem;

/**
 * 搜索结果点击：快捷码打开对应页面，股票打开其行情
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
    final MySoftKeyBoard board;

    ItemClickListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        open(this.board, position);
    }

    /**
     * Index entries ("kuaijie" items) are labelled "code,name"; stock rows carry their code in the
     * item.
     */
    static void open(MySoftKeyBoard board, int position) {
        if (board.resultItems == null || position >= board.resultItems.length) {
            return;
        }
        AccountItem info = board.quoteItems != null && position < board.quoteItems.length ? board.quoteItems[position] : null;
        String code;
        if (info == null || "kuaijie".equals(info.getName())) {
            code = board.resultItems[position].label.split(MySoftKeyBoard.separator)[0];
        } else {
            code = info.getCode();
        }
        MySoftKeyBoard.openStock(board, code, info);
    }
}
