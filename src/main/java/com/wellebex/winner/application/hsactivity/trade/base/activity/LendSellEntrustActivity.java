/*
 * Turns the sell-entrust screen into a lend-sell order: the layout and sell flag "2" are set
 * before the base setup runs. An EntrustSellHelper (LendSellEntrustTask) takes over the
 * price-input query and keeps a target entrust number, set from quote info and cleared by
 * resetEntrust. onReset builds a CulturalEntrustRequest with entrust prop "0", lets the helper
 * allocate the amount, then hands it to confirmEntrust. sendRequest resets the form before
 * sending.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustSellHelper;
import com.wellebex.winner.application.hsactivity.trade.cultural.CulturalEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;

public class LendSellEntrustActivity extends SellEntrustActivity {
    EntrustSellHelper entrustHelper = new LendSellEntrustTask(this, this);

    @Override
    protected final void onInputPrice(String stockCode) {
        // Uses the helper's sell query in place of the base transfer query, passing the view's
        // code, account, exchange, prop and the given value.
        entrustHelper.startSell(responseCallback, (TradeNormalEntrustView) entrustView,
            entrustView.getStockCode(), entrustView.getStockAccount(), entrustView.getExchangeType(),
            entrustView.getEntrustProp(), stockCode);
    }

    @Override
    protected final void onQuoteInfo(String sellPrice, String amount, String entrustNo) {
        super.onQuoteInfo(sellPrice, amount, entrustNo);
        entrustHelper.setTargetEntrustNo(entrustNo);
    }

    @Override
    protected final void resetEntrust(boolean hideComments) {
        super.resetEntrust(hideComments);
        entrustHelper.setTargetEntrustNo(null);
    }

    @Override
    protected final void sendRequest(DatasetPacket packet) {
        showProgressDialog();
        // Runs before the send, so the helper's target entrust number is already null when the
        // packet goes out.
        resetEntrust(true);
        TradeRequests.sendRequestWithFlag(packet, responseCallback, false);
    }

    @Override
    protected final String getEntrustNo(ResponseEvent data) {
        // Reads the entrust number by parsing the reply body as a CulturalEntrustRequest.
        return new CulturalEntrustRequest(data.getMessageBody()).getEntrustNo();
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "借卖委托";
    }

    @Override
    protected final void onRefreshHook() {
        // Refresh reloads positions, passing the AccountUtils.isTypeThree result as the last
        // argument.
        TradeRequests.queryPositionRequest(responseCallback, null, AccountUtils.isTypeThree());
    }

    @Override
    protected final String getDirectionText() {
        String base = super.getDirectionText();
        // With several sells pending, the trade_more_entrust text follows on a new line after
        // CRLF.
        if (entrustHelper.hasMultipleSells()) {
            base += "\r\n" + getString(R.string.trade_more_entrust);
        }
        return base;
    }

    @Override
    protected final void onReset() {
        // Nothing is built or confirmed when trading is disabled.
        if (!isTradeEnabled()) {
            return;
        }
        CulturalEntrustRequest request = new CulturalEntrustRequest();
        request.setExchangeType(entrustView.getExchangeType());
        request.setStockCode(entrustView.getStockCode());
        request.setEntrustAmount(entrustView.getAmount());
        request.setEntrustPrice(entrustView.getPrice());
        request.setStockAccount(entrustView.getStockAccount());
        request.setEntrustProp("0");

        // The helper gets the same amount that the request carries.
        entrustHelper.allocateSellAmounts(entrustView.getAmount());

        confirmEntrust(request);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // Layout and sell flag "2" must be set before super.onWellebexCreate runs.
        setContentView(R.layout.trade_stock_buystock_activity);
        setBuySellFlag("2");
        super.onWellebexCreate(savedInstanceState);
    }

}
