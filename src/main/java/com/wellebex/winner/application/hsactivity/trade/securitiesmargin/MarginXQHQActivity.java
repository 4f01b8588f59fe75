/*
 * Runs the 现券还券 screen on SellEntrustActivity with a TradeMarginEntrustView, in two modes picked
 * by isContractNoUnavailable. Without contract numbers, setStock asks for the amount still owed on
 * the stock and onReset sends no serial number. With them, onFirstLoad queries contracts and
 * onReset takes the serial number from the view's spinner. onInputPrice ignores the price and asks
 * how much can be returned, and handleOtherMessage routes replies 701, 722 and 706 into the view
 * or a dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.message.EnableReturnQuery;
import com.wellebex.trade.message.ReturnAmountQuery;
import com.wellebex.trade.message.SerialTransactionQuery;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarginEntrustView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class MarginXQHQActivity extends SellEntrustActivity {

    /**
     * Same object as entrustView, cast in onWellebexCreate; setStock, onReset and onFirstLoad read
     * it, so they rely on create having run first.
     */
    TradeMarginEntrustView marginView;

    @Override
    protected final void setStock(SecurityQuote stock) {
        super.setStock(stock);
        // The owed-amount query is built only after super.setStock returns, and takes its stock
        // code from stock.getSecurityName().
        if (marginView.isContractNoUnavailable()) {
            ReturnAmountQuery query = new ReturnAmountQuery();
            query.setQueryType("0");
            query.setExchangeType(entrustView.getExchangeType());
            query.setStockAccount(entrustView.getStockAccount());
            query.setStockCode(stock.getSecurityName());
            TradeRequests.sendRequestWithFlag(query, responseCallback, false);
        }
    }

    /**
     * 查询
     */
    @Override
    protected final void onInputPrice(String price) {
        // The price argument is unused; the query always uses entrust prop "0" and the view's
        // stock, exchange and account.
        EnableReturnQuery returnQuery = new EnableReturnQuery();
        returnQuery.setStockCode(entrustView.getStockCode());
        returnQuery.setExchangeType(entrustView.getExchangeType());
        returnQuery.setEntrustProp("0");
        returnQuery.setStockAccount(entrustView.getStockAccount());
        TradeRequests.sendRequestWithFlag(returnQuery, responseCallback, false);
    }

    @Override
    protected final boolean handleOtherMessage(ResponseEvent responseEvent) {
        if (701 == responseEvent.getFunctionId()) {
            EnableReturnQuery query = new EnableReturnQuery(responseEvent.getMessageBody());
            // No records means nothing can be returned, so the enable amount shows "0"; otherwise
            // only the first record is read.
            if (query.getRecordCount() <= 0) {
                entrustView.setEnableAmount("0");
            } else {
                query.setIndex(0);
                entrustView.setEnableAmount(query.getEnableReturnAmount());
            }
            return true;
        }
        if (722 == responseEvent.getFunctionId()) {
            ReturnAmountQuery query = new ReturnAmountQuery(responseEvent.getMessageBody());
            String transferAmount = query.getTransferReturnAmount();
            // An empty transfer amount hides the owed-amount field; a non-empty one shows the
            // field with that value.
            if (StringUtils.isEmpty(transferAmount)) {
                marginView.setNeedAmountVisible(false);
            } else {
                marginView.setNeedAmountVisible(true);
                marginView.setNeedAmount(transferAmount);
            }
            return true;
        }
        // 706 replies open a dialog but still fall through to return false, as does any id not
        // listed. The superclass handler is not called from this method.
        if (706 == responseEvent.getFunctionId()) {
            showMessageDialog(responseEvent);
        }
        return false;
    }

    @Override
    protected final String getEntrustNo(ResponseEvent responseEvent) {
        SerialTransactionQuery query = new SerialTransactionQuery(responseEvent.getMessageBody());
        return query.getEntrustNo();
    }

    /**
     * 刷新时提交查询。
     */
    @Override
    protected final void onRefreshHook() {
        // Sends record request 112/706 with money_type "0" under key "04"; its 706 reply is the
        // one shown as a dialog in handleOtherMessage.
        RecordRequest serial = new RecordRequest(112, 706);
        serial.putString("money_type", "0");
        TradeRequests.sendRequestWithKey(serial, responseCallback, "04");
    }

    @Override
    protected final void onReset() {
        if (isTradeEnabled()) {
            SerialTransactionQuery serialTransactionQuery = new SerialTransactionQuery();

            serialTransactionQuery.setStockAccount(entrustView.getStockAccount());
            serialTransactionQuery.setStockCode(entrustView.getStockCode());
            serialTransactionQuery.setExchangeType(entrustView.getExchangeType());
            serialTransactionQuery.setOccurAmount(entrustView.getAmount());
            // The seat number comes from the trade session, looked up by the view's exchange type
            // and stock account.
            serialTransactionQuery.setSeatNo(WinnerApplication.getInstance().getCacheManager().getTradeSession().getSeatNo(entrustView.getExchangeType(), entrustView.getStockAccount()));

            // Only in contract mode does the request carry a serial number, taken from
            // refreshAccountSpinner.
            if (!marginView.isContractNoUnavailable()) {
                serialTransactionQuery.setSerialNo(marginView.refreshAccountSpinner());
            }
            confirmEntrust(serialTransactionQuery);
        }
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // The layout must be set before super.onWellebexCreate. The cast below relies on it holding
        // a TradeMarginEntrustView.
        setContentView(R.layout.trade_margin_marketbuy_activity);
        super.onWellebexCreate(bundle);
        setBuySellFlag("2");
        priceEnabled = false;
        marginView = (TradeMarginEntrustView) entrustView;
        marginView.enableShowAll();
        marginView.setAmountLabel("应还数量");
        marginView.showMessage(View.GONE);
        // The repayment spinner, with its auto and custom entries, is set up only when
        // StringUtils.isRepayWay(3) is true.
        if (StringUtils.isRepayWay(3)) {
            marginView.setRepaymentVisible(true);
            marginView.initRepaymentSpinner();
            marginView.addRepaymentItem(this.getResources().getString(R.string.rr_huan_quan_fang_shi_auto));
            marginView.addRepaymentItem(getResources().getString(R.string.rr_huan_quan_fang_shi_custom));
        }
        // The owed-amount field starts hidden; only a 722 reply with a non-empty amount shows it.
        marginView.setNeedAmountVisible(false);
        marginView.hideEntrustProp();
        marginView.setEnableAmountLabel("可还数量");
        submitCode = 708;
        marginView.setListener(new MarginXQHQCallback(this));
        marginView.setQueryMode("rq");
        setOkText("还券");
    }

    @Override
    protected final void onFirstLoad() {
        // In the mode without contract numbers, no contract query is sent at first load.
        if (!marginView.isContractNoUnavailable()) {
            marginView.queryContracts();
        }
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "现券还券";
    }
}
