/*
 * Reacts to each edit of the buy code field. It first sets the unit column from the session extra
 * stored under the current code. Then, only when the session extras map holds that code, it starts
 * a query by code with the activity's handler and asks for the enable amount again. Codes absent
 * from the map update only the unit.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.TradeRequests;

final class StraitBuyCodeWatcher implements TextWatcher {
    final StraitBuyActivity activity;

    StraitBuyCodeWatcher(final StraitBuyActivity activity) {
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
        // The unit is written before the key check, so it changes even for codes that are not in
        // the extras.
        activity.setValue(TradeColumn.unit, WinnerApplication.getInstance().getCacheManager().getUserSession().getExtra(activity.getValue(TradeColumn.code)));
        UserSession session = WinnerApplication.getInstance().getCacheManager().getUserSession();
        String key = activity.getValue(TradeColumn.code);
        // A null extras map counts as no match. The query and requestEnableAmount run only for codes
        // held in the session extras.
        if (session.extras == null ? false : session.extras.containsKey(key)) {
            TradeRequests.queryByCode(activity.getHandler(), 16, activity.getValue(TradeColumn.code));
            StraitBuyActivity.requestEnableAmount(activity);
        }
    }
}
