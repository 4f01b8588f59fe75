/*
 * Main stock trading page that turns a menu flag into a started trade page. Buy and sell flags set
 * trade_is_buy_key, and subscribe and redeem flags set PurchaseRedeemFlag. Any non-null flag not
 * stopped by the risk check reaches ActivityNavigator with the title attached. The two buy flags
 * first check the user's risk assessment, and when it fails they show a yes/no dialog instead of
 * navigating.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.util.AccountUtils;

/**
 * 股票交易主界面
 * 
 * 
 */
public class StockTradeActivity extends TradeMainActivity {

    @Override
    public final void startTradeActivity(String flag, String title) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        // A null flag starts nothing.
        if (flag != null) {
            if (flag.equals("1-21-4-1")) { // 买入
            	
                // The dialog shows only when all three conditions hold: the session is primary
                // level, function 1-21-4-27 is enabled, and hasValidCorp is false.
                if (WinnerApplication.getInstance().getCacheManager().getCurrentSession().isPrimaryLevel() && WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-4-27") && !AccountUtils.hasValidCorp()) {
                    //风险评测过期
                    String tip1 = "风险测评过期";
                    String tip2 = "您的风险承受能力评测已经过期，请重新评测！";

                    // A corp_valid_flag of "2" switches to the not-yet-assessed wording; any other
                    // value, including a missing one, keeps the expired wording.
                    if ("2".equals(
                            AccountUtils.getUserInfoMap().get("corp_valid_flag"))) {
                        tip1 = "风险测评提示";
                        tip2 = "您尚未进行风险承受能力评测，请先进行评测！";
                    }
                    new AlertDialog.Builder(this).setTitle(tip1).setMessage(tip2)
                            .setNegativeButton("否", new StockTradeBuyListener(this))
                            .setPositiveButton("是", new StockTradeHelpListener(this)).show();
                    // Returning here starts no page; what follows rests with the dialog's buttons.
                    return;
                }
                intent.putExtra("trade_is_buy_key", true);
            } else if (flag.equals("1-21-4-2")) { // 卖出
                intent.putExtra("trade_is_buy_key", false);
            } else if (flag.equals("1-21-4-3")) { // 买入
                if (WinnerApplication.getInstance().getCacheManager().getCurrentSession().isPrimaryLevel() && WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-21-4-27") && !AccountUtils.hasValidCorp()) {
                    //风险评测过期
                    String tip1 = "风险测评过期";
                    String tip2 = "您的风险承受能力评测已经过期，请重新评测！";

                    // This branch reads corp_valid_flag only when hasAccountData is true;
                    // otherwise the expired wording stays.
                    if (AccountUtils.hasAccountData()
                            && "2".equals(
                            AccountUtils.getUserInfoMap().get("corp_valid_flag"))) {
                        tip1 = "风险测评提示";
                        tip2 = "您尚未进行风险承受能力评测，请先进行评测！";
                    }
                    new AlertDialog.Builder(this).setTitle(tip1).setMessage(tip2)
                            .setNegativeButton("否", new StockTradeBuyCorpListener(this))
                            .setPositiveButton("是", new StockTradeOpenPageListener(this)).show();
                    return;
                }
                intent.putExtra("trade_is_buy_key", true);
            } else if (flag.equals("1-21-4-4")) { // 卖出
                intent.putExtra("trade_is_buy_key", false);
            } else if (flag.equals("1-21-4-17")) { // 申购
                // 标示 1为申购 0为赎回
               intent.putExtra("PurchaseRedeemFlag", true);
            } else if (flag.equals("1-21-4-18")) { // 赎回
                // 标示 1为申购 0为赎回
                intent.putExtra("PurchaseRedeemFlag", false);
            }

            // Flags that match no branch still navigate, carrying only the title extra.
            ActivityNavigator.startPageWithIntent(this, flag, intent);
        }
    }

    @Override
    protected boolean onCreateTitleView() {
        super.onCreateTitleView();
        // These settings are applied after the parent's title setup, so they win over any
        // visibility it set; true is returned whatever the parent returned.
        popButton.setVisibility(View.GONE);
        stockButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.VISIBLE);
        return true;
    }
}
