/*
 * Keeps the unit column in step with the code field. On every text change it sets the unit to the
 * session extra stored under the current code. Unlike the buy code watcher, it sends no query and
 * does not refresh the amount.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

final class StraitZhiDingCodeWatcher implements TextWatcher {
    final StraitZhiDingAcitvity activity;

    StraitZhiDingCodeWatcher(final StraitZhiDingAcitvity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.setValue(TradeColumn.unit, WinnerApplication.getInstance().getCacheManager().getUserSession().getExtra(activity.getValue(TradeColumn.code)));
    }
}
