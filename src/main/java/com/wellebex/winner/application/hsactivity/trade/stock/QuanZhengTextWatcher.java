/*
 * Starts a code lookup each time the code input reaches exactly six characters, storing the code
 * on the activity and querying through its handler. QuanZhengResultTask matches the reply against
 * that stored code.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;
import com.wellebex.winner.net.TradeRequests;

/**
 * QuanZhengActivity 的代码输入监听器
 */
final class QuanZhengTextWatcher implements CodeInputListener {
    final QuanZhengActivity activity;

    QuanZhengTextWatcher(QuanZhengActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s) {
        if (s.length() == 6) {
            activity.stockCode = activity.codeEdit.getText().toString();
            TradeRequests.queryByCode(activity.handler, 4, activity.stockCode);
        }
    }
}
