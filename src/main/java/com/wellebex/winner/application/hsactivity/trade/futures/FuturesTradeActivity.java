/*
 * Shows the futures submenu as tappable items built at runtime inside one container. The static
 * tradeType, read from the TradeType extra, chooses between the trading items and the bank
 * transfer items, and onResume rebuilds the list from it each time. All items share one click
 * listener, the two DialogClickProvider methods supply the cancel and logout dialog buttons, and a
 * futures account request is sent on creation with this screen's handler as the reply target.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.request.FuturesPositionRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.callback.DialogClickProvider;
import com.wellebex.winner.net.TradeRequests;

/**
 * 期货交易子菜单
 */

public class FuturesTradeActivity extends TradeAbstractActivity implements DialogClickProvider {
    /**
     * Rebuilt on every resume, so the items added in onWellebexCreate are removed before the menu
     * is first shown.
     */
    private LinearLayout containerLayout = null;

    /**
     * Shared by every item in both the trading and the transfer menus.
     */
    private View.OnClickListener itemClickListener = new FuturesTradeClickListener(this);

    /**
     * Reply target for the account request sent in onWellebexCreate.
     */
    private Handler handler = new FuturesTradeHandler(this);

    @Override
    public CharSequence getCustomeTitle() {
        // The title follows tradeType at the moment it is read: 2 gives the transfer title, and
        // any other value gives the trading title.
        return tradeType == 2 ? "银期转账" : "期货交易";
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new CancelClickListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new LogoutClickListener(this);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_futures_main_activity);

        // The account request goes out before tradeType is read, and this method does not wait for
        // its reply.
        TradeRequests.sendRequestWithFlag(new FuturesPositionRequest(), handler, false);

        // A missing extra defaults to 1. The field is static, so the value stays visible to other
        // code until the next creation or resume overwrites it.
        tradeType = getIntent()
                .getIntExtra("TradeType", 1);

        containerLayout = (LinearLayout) findViewById(R.id.linear_layout_container_1);
        containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                R.drawable.li_trade_sjmr, R.string.ftt_putongweituo, this,
                this.itemClickListener));

        containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                R.drawable.li_trade_che, R.string.ftt_chacheweituo, this,
                this.itemClickListener));

        containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                R.drawable.li_bjhg_dangriweituo, R.string.ftt_dangriweituo,
                this, this.itemClickListener));

        containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                R.drawable.li_trade_futures_today_deal, R.string.ftt_dangrichengjiao,
                this, this.itemClickListener));

        containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                R.drawable.li_trade_search, R.string.ftt_chaxunzijin, this,
                this.itemClickListener));

        containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                R.drawable.li_trade_search, R.string.ftt_chaxunchicang, this,
                this.itemClickListener));

        containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                R.drawable.li_bjhg_history_entrust, R.string.ftt_lishiweituo,
                this, this.itemClickListener));

        containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                R.drawable.li_trade_futures_his_deal, R.string.ftt_lishichengjiao, this,
                this.itemClickListener));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // tradeType is read again from the same intent, so a value that other code stored in the
        // static field is overwritten on every resume.
        tradeType = getIntent().getIntExtra("TradeType", 1);
        // The menu is cleared and refilled on each resume: four transfer items when tradeType is
        // 2, otherwise the eight trading items in the same order as in onWellebexCreate.
        containerLayout.removeAllViews();
        if (tradeType == 2) {
            containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                    R.drawable.li_trade_bank2stock, R.string.fft_banktofutures, this,
                    this.itemClickListener));

            containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                    R.drawable.li_trade_stock2bank, R.string.fft_futurestobank, this,
                    this.itemClickListener));

            containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                    R.drawable.li_trade_adngrizhuanzhang, R.string.fft_turnflow,
                    this, this.itemClickListener));

            containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                    R.drawable.li_trade_yue, R.string.fft_bankbalance, this,
                    this.itemClickListener));

        } else {
            containerLayout = (LinearLayout) findViewById(R.id.linear_layout_container_1);
            containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                    R.drawable.li_trade_sjmr, R.string.ftt_putongweituo, this,
                    this.itemClickListener));

            containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                    R.drawable.li_trade_che, R.string.ftt_chacheweituo, this,
                    this.itemClickListener));

            containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                    R.drawable.li_bjhg_dangriweituo, R.string.ftt_dangriweituo,
                    this, this.itemClickListener));

            containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                    R.drawable.li_trade_futures_today_deal, R.string.ftt_dangrichengjiao,
                    this, this.itemClickListener));

            containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                    R.drawable.li_trade_search, R.string.ftt_chaxunzijin, this,
                    this.itemClickListener));

            containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                    R.drawable.li_trade_search, R.string.ftt_chaxunchicang, this,
                    this.itemClickListener));

            containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                    R.drawable.li_bjhg_history_entrust, R.string.ftt_lishiweituo,
                    this, this.itemClickListener));

            containerLayout.addView(com.wellebex.winner.util.WinnerViews.createMenuItem(
                    R.drawable.li_trade_futures_his_deal, R.string.ftt_lishichengjiao,
                    this, this.itemClickListener));

        }
    }

    /**
     * 用于区分交易窗口与银期转账窗口，2 为银期转账
     */
    public static int tradeType = 1;
}
