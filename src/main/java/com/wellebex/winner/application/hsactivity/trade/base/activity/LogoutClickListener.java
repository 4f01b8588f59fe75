/*
 * Click handler on the function guide screen that asks for logout confirmation in a TradeDialog
 * and, on confirm, hands off to GuideLogoutConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.winner.application.widget.TradeDialog;

final class LogoutClickListener
implements View.OnClickListener {
    final TradeFuctionGuideActivity activity;

    LogoutClickListener(TradeFuctionGuideActivity tradeFuctionGuideActivity) {
        this.activity = tradeFuctionGuideActivity;
    }

    public final void onClick(View view) {
        TradeDialog tradeDialog = new TradeDialog(this.activity);
        // With outside touches disabled, the user has to answer through the dialog's buttons.
        tradeDialog.setCanceledOnTouchOutside(false);
        tradeDialog.setTitle("温馨提示").setContent("是否注销当前账号").setLeftListener(new GuideLogoutConfirmListener(this)).show();
    }
}
