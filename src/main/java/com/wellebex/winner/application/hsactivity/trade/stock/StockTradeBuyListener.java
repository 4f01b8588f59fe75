/*
 * Works like the corp buy listener but opens menu code "1-21-4-1". It writes corp_valid_flag "0"
 * into AccountUtils.getUserInfoMap instead of the session attributes, again only when account data
 * exists.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.util.AccountUtils;

final class StockTradeBuyListener implements DialogInterface.OnClickListener {
    final StockTradeActivity activity;

    StockTradeBuyListener(StockTradeActivity tradeActivity) {
        activity = tradeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (AccountUtils.hasAccountData()) {
            AccountUtils.getUserInfoMap().put("corp_valid_flag", "0");
        }
        Intent intent = new Intent();
        intent.putExtra("trade_is_buy_key", true);
        ActivityNavigator.startPageWithIntent(activity, "1-21-4-1", intent);
    }
}
