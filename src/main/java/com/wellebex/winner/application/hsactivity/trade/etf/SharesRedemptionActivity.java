/*
 * ETF share-swap order screen: buildRequest copies the ETF and component-stock fields from the
 * entry view into an EtfComponentBasketRequest with the state code for the activity id, and
 * handleOtherMessage reports the reply and reloads data after success.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.trade.EtfComponentBasketRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFgufenhuangouView;
import com.wellebex.winner.util.StringUtils;

/**
 * ETF股份换购
 * 
 */
public class SharesRedemptionActivity extends ETFMainActivity {
    TradeETFgufenhuangouView shareSwapView;

    /**
     * After the parent reset, enableFundLinkage is called on the view, so each reset leaves the
     * linkage on.
     */
    @Override
    protected final void resetEntrust(boolean isExantlySearch) {
        super.resetEntrust(isExantlySearch);
        shareSwapView.enableFundLinkage();
    }

    /**
     * Success is an empty or "0" error number, which adds any entrust number to the toast and
     * reloads positions and the first page; otherwise the server's error text replaces "委托失败！"
     * when present.
     */
    @Override
    protected final boolean handleOtherMessage(ResponseEvent msg) {
        dismissProgressDialog();
        String msgstr = "委托失败！";
        EtfComponentBasketRequest response = new EtfComponentBasketRequest(msg.getMessageBody());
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

    /**
     * The ETF side takes getOrderCode as its exchange type and getSelectedAccount as its account,
     * while the component side takes getExchangeType and getStockAccount.
     */
    @Override
    public final DatasetPacket buildRequest() {
        EtfComponentBasketRequest request = new EtfComponentBasketRequest();
        request.setExchangeType(shareSwapView.getOrderCode());
        request.setStockAccount(shareSwapView.getSelectedAccount());
        request.setStockCode(shareSwapView.getStockCode());
        request.setEntrustAmount(shareSwapView.getAmount());
        request.setComponentCode(shareSwapView.getStockCodeText());
        request.setComponentStockAccount(shareSwapView.getStockAccount());
        request.setComponentExchangeType(shareSwapView.getExchangeType());
        // This is null when the activity id is not in ETFMainActivity's table.
        request.setEtfcodeType(getStateCode());
        return request;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stock_gufenhuangou_activity);
        super.onWellebexCreate(savedInstanceState);
        directionLabel = "股份换购";
        priceEnabled = false;
        shareSwapView = (TradeETFgufenhuangouView) entrustView;
    }

}
