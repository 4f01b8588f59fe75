/*
 * Runs the early-return page for a loan contract. The contract id typed in the code column is
 * looked up with a CompactQueryRequest when the field loses focus and again each time the confirm
 * message is built. A matching 9056 reply caches the account, date, amount and exchange type in
 * fields. onSubmit copies those cached fields into a PreendReasonRequest together with the chosen
 * date and reason, and its 9053 reply is shown as a success or failure popup.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request3.CompactQueryRequest;
import com.wellebex.trade.request3.PreendReasonRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.LoanAheadReturnEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

public class LoanAheadReturnActivity extends WinnerTradeEntrustPage {

    /**
     * Holds the init date from the matching 9056 reply and is sent as initDate.
     */
    private String market;
    /**
     * Stock account from the matching 9056 reply.
     */
    private String stockAccount;
    /**
     * Holds the exchange type from the matching 9056 reply and is sent as exchangeType.
     */
    private String stockName;
    /**
     * Holds the compact amount from the matching 9056 reply and is sent as entrustAmount.
     */
    private String compactId;
    /**
     * Contract id whose reply filled the fields above; null means nothing is cached for the
     * current code.
     */
    private String cachedCompactId;


    /**
     * 根据合同编号去查询股东账号 所属市场
     */
    private void requestStockInfo() {
        // Clears the cached values when they belong to another contract so a previous contract's
        // data is not reused. They are filled again only by a matching 9056 reply.
        if (cachedCompactId == null || !cachedCompactId.equals(getValue(TradeColumn.code))) {
            market = "";
            stockAccount = "";
            stockName = "";
            compactId = "";
            cachedCompactId = null;
        }
        CompactQueryRequest request = new CompactQueryRequest();
        request.setCompactId(getValue(TradeColumn.code));
        TradeRequests.sendRequestWithFlag(request, mHandler, false);
    }


    /**
     * 输出提示信息
     */
    @Override
    protected String getEntrustConfirmMsg() {
        // Each time the confirm message is built, a fresh contract query is sent; its reply is
        // handled in handleEvent when it arrives, and onSubmit uses whatever the fields hold at
        // that moment.
        requestStockInfo();
        return "确认进行委托？";
    }

    @Override
    protected String getListParam() {
        // Returns compact_id as this page's list parameter name.
        return "compact_id";
    }

    /**
     * 交易类通用方法的实现
     */
    @Override
    protected void handleEvent(ResponseEvent event) {
        super.handleEvent(event);
        if (event.getFunctionId() == 9053) {
            PreendReasonRequest request = new PreendReasonRequest(event.getMessageBody());
            if (StringUtils.isEmpty(request.getErrorNo()) || "0".equals(request.getErrorNo())) {
                StringUtils.showPopup(this, "委托成功，委托编号：" + request.getEntrustNo());
            } else {
                StringUtils.showPopup(this, "委托失败。" + request.getErrorInfo());
            }
        } else if (event.getFunctionId() == 9056) {
            CompactQueryRequest response = new CompactQueryRequest(event.getMessageBody());
            // Replies for a contract other than the one now in the code column are ignored, so a
            // late reply cannot overwrite another contract's data.
            if (response.getCompactId().equals(getValue(TradeColumn.code))){
                stockAccount = response.getStockAccount();
                market = response.getInitDate();
                compactId = response.getCompactAmount();
                stockName = response.getExchangeType();
                cachedCompactId = response.getCompactId();
            }
        }
    }

    @Override
    protected TradeEntrustMainView onCreateEntrustMain() {
        return new LoanAheadReturnEntrustView(this);
    }

    @Override
    protected void onEntrustViewAction(EntrustAction action) {
        if (EntrustAction.CODE_LOST_FOCUS == action){
            requestStockInfo();
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        // The date column starts at today's date formatted by formatDateYyyymmdd, and tapping it
        // opens the date dialog instead of accepting typed input.
        setValue(TradeColumn.date,StringUtils.formatDateYyyymmdd(Calendar.getInstance()));
        getView(TradeColumn.date).setOnClickListener(new AheadReturnDateClickListener(this));
    }

    /**
     * 下单协议
     */
    @Override
    protected void onSubmit() {
        PreendReasonRequest request = new PreendReasonRequest();
        request.setCompactId(getValue(TradeColumn.code));//合同编号
        request.setPreendDate(getValue(TradeColumn.date));//提前归还日期
        // The reason sent is the current selection of the reason spinner.
        request.setPreendReason(getSpinnerSelection(TradeColumn.reason));//提前归还原因
        request.setStockAccount(stockAccount);//股东账号
        request.setInitDate(market);
        request.setExchangeType(stockName);
        request.setEntrustAmount(compactId);
        TradeRequests.sendRequestWithFlag(request, mHandler, false);
    }

    @Override
    public DatasetPacket onListQuery() {
        // The list under the form is loaded with a CompactQueryRequest.
        return new CompactQueryRequest();
    }
}
