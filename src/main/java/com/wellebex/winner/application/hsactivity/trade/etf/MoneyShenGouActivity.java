/*
 * Submits a money-fund ETF subscription: buildRequest fills an EntrustBalanceRequest from the
 * entry view, and handleOtherMessage reports the reply and reloads positions and the first page
 * after success.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.trade.EntrustBalanceRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.ETFMoneyshengouView;
import com.wellebex.winner.util.StringUtils;

/**
 * 申购
 * 
 */
public class MoneyShenGouActivity extends ETFMainActivity {
    /**
     * Set in onWellebexCreate by casting entrustView; buildRequest relies on it being set.
     */
    ETFMoneyshengouView moneySubscribeView;

    /**
     * Success means an empty or "0" error number; the toast then shows the entrust number when
     * present. Failure shows the server's error text, or "委托失败！" if it has none. OK is re-enabled
     * in both cases.
     */
    @Override
    protected final boolean handleOtherMessage(ResponseEvent msg) {
        dismissProgressDialog();
        String msgstr = "委托失败！";
        EntrustBalanceRequest response = new EntrustBalanceRequest(msg.getMessageBody());
        if (StringUtils.isEmpty(response.getErrorNo()) || "0".equals(response.getErrorNo())) {
            msgstr = "委托提交成功！";
            if (!StringUtils.isEmpty(getEntrustNo(msg))) {
                msgstr = "委托提交成功！ 委托号：" + getEntrustNo(msg);
            }
            onRefreshHook();
            onFirstLoad();
        } else if (!StringUtils.isEmpty(response.getErrorInfo())) {
            msgstr = response.getErrorInfo();
        }
        showToastUnlessNull(msgstr);
        setOkEnabled(true);
        return super.handleOtherMessage(msg);
    }

    @Override
    public final DatasetPacket buildRequest() {
        EntrustBalanceRequest request = new EntrustBalanceRequest();
        request.setExchangeType(moneySubscribeView.getExchangeType());
        request.setStockAccount(moneySubscribeView.getStockAccount());
        request.setStockCode(moneySubscribeView.getStockCode());
        // The order is sized by money: the view's price value is sent as the entrust balance, and
        // no amount is set.
        request.setEntrustBalance(moneySubscribeView.getPrice());
        return request;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stock_money_shengou_activity);
        super.onWellebexCreate(savedInstanceState);
        directionLabel = "申购";
        priceEnabled = false;
        moneySubscribeView = (ETFMoneyshengouView) entrustView;
    }

}
