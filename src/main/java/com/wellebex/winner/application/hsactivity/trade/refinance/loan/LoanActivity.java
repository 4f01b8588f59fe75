/*
 * Runs the loan entrust page. Entering a stock code of six or more characters starts a code
 * lookup. A single-record 217 reply fills the name and stores exchangeType, then requests the term
 * rate and the enable amount, whose 9003 and 9050 replies fill the rate and enableamount columns.
 * The term spinner shows dayLabels, while requests carry the dayValues entry at the same index.
 * onSubmit builds a CbpconferEntrustRequest from the form and the stored exchangeType, and its
 * 9051 reply is shown as a success or failure popup.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.trade.request3.ActionInRequest;
import com.wellebex.trade.request3.CbpconferEntrustRequest;
import com.wellebex.trade.request3.EnableAmountQuery;
import com.wellebex.trade.request3.RefRateRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.LoanTradeEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;

public class LoanActivity extends WinnerTradeEntrustPage {
    /**
     * Labels shown by the term spinner; each position pairs with the entry at the same index in
     * dayValues, so both arrays must keep the same length and order.
     */
    private static String[] dayLabels = {"3\u5929", "7\u5929", "14\u5929", "28\u5929", "182\u5929"};
    /**
     * Term values sent as refTerm, picked by the spinner selection parsed as an index: a selection
     * of "2" gives "14".
     */
    private static String[] dayValues = {"3", "7", "14", "28", "182"};
    /**
     * Exchange type from the last single-record 217 reply; it stays null until such a reply
     * arrives, and both the enable amount query and onSubmit use it to choose the stock account.
     */
    private String exchangeType;


    /**
     * 输出提示信息
     */
    @Override
    protected String getEntrustConfirmMsg() {
        return "确认进行委托？";
    }


    /**
     * 交易类通用方法的实现
     */
    @Override
    protected void handleEvent(ResponseEvent event) {
        // The base handling runs first; the branches below only add the loan-specific function
        // ids.
        super.handleEvent(event);
        if (event.getFunctionId() == 217) {
            StockInfoRequest response = new StockInfoRequest(event.getMessageBody());
            if (response.asObject() != null) {
                int count = response.getRecordCount();
                if (count > 0) {
                    // Only a single match fills the form; with two or more records the not-unique
                    // toast below is shown instead.
                    if (count == 1) {
                        exchangeType = response.getExchangeType();
                        setValue(TradeColumn.name, response.getStockName());
                        // Both the name and the exchange type must be non-blank before the rate
                        // and amount queries are sent; otherwise the no-such-code toast is shown
                        // and the rate and amount columns keep their old values.
                        if (response.getStockName().trim().length() > 0 && exchangeType.trim().length() > 0) {
                            RefRateRequest request = new RefRateRequest();
                            request.setRefType("1");
                            request.setRefBs("2");
                            request.setRefTerm(dayValues[Integer.parseInt(getSpinnerSelection(TradeColumn.date))]);
                            request.setStockCode(getValue(TradeColumn.code));
                            TradeRequests.sendRequestWithFlag(request, mHandler, false);

                            EnableAmountQuery amountQuery = new EnableAmountQuery();
                            amountQuery.setStockCode(getValue(TradeColumn.code));
                            amountQuery.setExchangeType(exchangeType);
                            // The first market name returned for this exchange type is used as the
                            // stock account.
                            amountQuery.setStockAccount(AccountUtils.getMarketNames(exchangeType).get(0));
                            TradeRequests.sendRequestWithFlag(amountQuery, mHandler, false);
                        } else {
                            showToast("无此证券代码");
                        }
                    } else {
                        if (response.getRecordCount() <= 0) {
                            showToast("输入的股票代码不存在！");
                        } else {
                            showToast("输入的股票代码不唯一！");
                        }
                    }
                }
            }
        } else if (event.getFunctionId() == 9051) {
            CbpconferEntrustRequest request = new CbpconferEntrustRequest(event.getMessageBody());
            // An empty error number or "0" counts as success; any other value shows the reply's
            // error info.
            if (StringUtils.isEmpty(request.getErrorNo()) || "0".equals(request.getErrorNo())) {
                StringUtils.showPopup(this, "委托成功，委托编号：" + request.getEntrustNo());
            } else {
                StringUtils.showPopup(this, "委托失败。" + request.getErrorInfo());
            }
        } else if (event.getFunctionId() == 9003) {//期限利率
            RefRateRequest response = new RefRateRequest(event.getMessageBody());
            setValue(TradeColumn.rate, response.getRefRate());
        } else if (event.getFunctionId() == 9050) {//可融资金额
            EnableAmountQuery request = new EnableAmountQuery(event.getMessageBody());
            // The enable amount is passed through StringUtils.formatDecimals with 0 before it is
            // shown.
            setValue(TradeColumn.enableamount, StringUtils.formatDecimals(0, request.getEnableAmount()));
        }
    }

    @Override
    protected TradeEntrustMainView onCreateEntrustMain() {
        return new LoanTradeEntrustView(this);
    }


    /**
     * 根据代码查询
     *
     * @param action 关于操作的参数
     */
    @Override
    protected void onEntrustViewAction(EntrustAction action) {
        switch (action) {
            case QUERY_CODE:
                String stockCode = getValue(TradeColumn.code);
                // Codes that are null or shorter than six characters send nothing, so a partial
                // code never triggers the 217 lookup.
                if (stockCode != null && stockCode.length() >= 6) {
                    TradeRequests.queryByCode(mHandler, 4, stockCode);
                }
                break;
            default:
                // do nothing
                break;
        }
    }


    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        // The spinner lists dayLabels, and its drop-down rows use the platform's simple spinner
        // item layout.
        ArrayAdapter<String> daysadapter = new ArrayAdapter<String>(this, R.layout.spinner_item_mktbuy, dayLabels);
        daysadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setSpinnerAdapter(TradeColumn.date, daysadapter);
    }


    /**
     * 下单协议
     */
    @Override
    protected void onSubmit() {
        CbpconferEntrustRequest request = new CbpconferEntrustRequest();
        request.setStockCode(getValue(TradeColumn.code));
        request.setRefRate(getValue(TradeColumn.rate));
        request.setEntrustAmount(getValue(TradeColumn.amount));
        // Uses exchangeType from the earlier code lookup, so a submit made before a successful
        // lookup has no stored exchange type to pass.
        request.setStockAccount(AccountUtils.getMarketNames(exchangeType).get(0));
        request.setExchangeType(exchangeType);

        String qtm = getSpinnerSelection(TradeColumn.type);
        // The entrustno column is sent as the cbpconfer id only when the type selection is "1";
        // for other selections that field is left unset.
        if (qtm.equals("1")) {
            request.setCbpconferId(getValue(TradeColumn.entrustno));
        }

        // Uses the same index mapping as the rate query, so the submitted term matches the term
        // whose rate was shown.
        request.setRefTerm(dayValues[Integer.parseInt(getSpinnerSelection(TradeColumn.date))]);

        TradeRequests.sendRequestWithFlag(request, mHandler, false);

    }


    @Override
    public DatasetPacket onListQuery() {
        // The list under the form is loaded with an ActionInRequest.
        return new ActionInRequest();
    }
}
