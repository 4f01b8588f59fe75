package com.wellebex.winner.application.items;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * 期货交易所键：选中大连、郑州、上海或中金所
 */
final class FuturesNameListener implements View.OnClickListener {
    final MySoftKeyBoard board;

    FuturesNameListener(MySoftKeyBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        int exchange = id == R.id.futures_name_zz ? 1 : id == R.id.futures_name_sh ? 2 : id == R.id.futures_name_zj ? 3 : 0;
        MySoftKeyBoard.selectFuturesExchange(this.board, exchange);
    }
}
