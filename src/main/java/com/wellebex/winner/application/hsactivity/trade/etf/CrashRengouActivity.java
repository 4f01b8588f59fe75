/*
 * Submits an ETF cash-subscription order: buildRequest reads the entry view's fields and adds the
 * state code mapped from the activity id, and handleOtherMessage turns the reply into a toast and
 * reloads data after success.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.trade.EtfRedemptionRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFxianjinrengouView;
import com.wellebex.winner.util.StringUtils;

/**
 * ETF委托
 * 
 */
public class CrashRengouActivity extends ETFMainActivity {
    /**
     * Holds entrustView cast to its cash-subscription type; it is set in onWellebexCreate, so
     * buildRequest must not run before creation.
     */
    TradeETFxianjinrengouView cashSubscribeView;

    /**
     * A reply counts as success when its error number is empty or "0"; the toast then adds the
     * entrust number if one exists, and positions and the first page are reloaded. On failure the
     * server's error text replaces "委托失败！" when present. The OK button is re-enabled either way.
     */
    @Override
    protected final boolean handleOtherMessage(ResponseEvent msg) {
        dismissProgressDialog();
        String msgstr = "委托失败！";
        EtfRedemptionRequest response = new EtfRedemptionRequest(msg.getMessageBody());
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
        EtfRedemptionRequest request = new EtfRedemptionRequest();
        request.setExchangeType(cashSubscribeView.getExchangeType());
        request.setStockAccount(cashSubscribeView.getStockAccount());
        request.setStockCode(cashSubscribeView.getStockCode());
        request.setEtfcodeType(getStateCode());
        request.setEntrustAmount(cashSubscribeView.getAmount());
        return request;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stock_xianjinrengou_activity);
        super.onWellebexCreate(savedInstanceState);
        directionLabel = "现金认购";
        priceEnabled = false;
        cashSubscribeView = (TradeETFxianjinrengouView) entrustView;
    }

}
