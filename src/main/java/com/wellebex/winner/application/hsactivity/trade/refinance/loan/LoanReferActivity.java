/*
 * Runs the loan repayment entrust page. The contract id in the code column is looked up with a
 * CompactQueryRequest on focus loss and each time the confirm message is built. A matching 9056
 * reply caches the account, date and exchange type and fills the amount column if it is empty.
 * Picking a row of the contract list fills the code and amount. onSubmit builds a
 * PreendEntrustRequest from the form and the cached values, and its 9054 reply is shown as a
 * success or failure popup.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request3.CompactQueryRequest;
import com.wellebex.trade.request3.PreendEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.LoanReferEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class LoanReferActivity extends WinnerTradeEntrustPage {
    /**
     * Holds the init date from the matching 9056 reply and is sent as initDate.
     */
    private String market;
    private String stockAccount;
    /**
     * Holds the exchange type from the matching 9056 reply and is sent as exchangeType.
     */
    private String compactId;
    /**
     * Contract id of the last matching 9056 reply; compared with the code column to decide whether
     * the cached fields still apply.
     */
    private String queriedCode;

    /**
     * 根据合同编号去查询股东账号 所属市场
     */
    private void requestStockInfo() {
        // Clears the cached values when the contract id has changed, so a previous contract's
        // data is not reused. They are filled again only by a matching 9056 reply.
        if (queriedCode == null || !queriedCode.equals(getValue(TradeColumn.code))) {
            market = "";
            stockAccount = "";
            compactId = "";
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
        // The confirm step re-queries the contract; the reply is handled in handleEvent when it
        // arrives, and onSubmit sends whatever is cached at that moment.
        requestStockInfo();
        return "确认进行委托？";
    }

    /**
     * 交易类通用方法的实现
     */
    @Override
    protected void handleEvent(ResponseEvent event) {
        super.handleEvent(event);
        if (event.getFunctionId() == 9054) {
            PreendEntrustRequest request = new PreendEntrustRequest(event.getMessageBody());
            if (StringUtils.isEmpty(request.getErrorNo()) || "0".equals(request.getErrorNo())) {
                StringUtils.showPopup(this, "委托成功，委托编号：" + request.getEntrustNo());
            } else {
                StringUtils.showPopup(this, "委托失败。" + request.getErrorInfo());
            }
        } else if (event.getFunctionId() == 9056) {
            CompactQueryRequest response = new CompactQueryRequest(event.getMessageBody());
            // Replies for a contract that is no longer in the code column are ignored.
            if (response.getCompactId().equals(getValue(TradeColumn.code))){
                queriedCode = response.getCompactId();
                stockAccount = response.getStockAccount();
                market = response.getInitDate();
                // The compact amount is copied only into an empty amount column, so an amount
                // already typed or chosen from the list is kept.
                if (StringUtils.isEmpty(getValue(TradeColumn.amount))) {
                    setValue(TradeColumn.amount, response.getCompactAmount());
                }
                compactId = response.getExchangeType();
            }
        }
    }

    @Override
    protected TradeEntrustMainView onCreateEntrustMain() {
        return new LoanReferEntrustView(this);
    }

    @Override
    protected void onEntrustViewAction(EntrustAction action) {
        if (EntrustAction.CODE_LOST_FOCUS == action){
            requestStockInfo();
        }
    }

    @Override
    protected void onListClicked(String query) {
        // The code and amount come from the selected list row's compact_id and compact_amount
        // fields.
        setValue(TradeColumn.code,getListTradeQuery().getString("compact_id"));
        setValue(TradeColumn.amount,getListTradeQuery().getString("compact_amount"));
    }

    /**
     * 下单协议
     */
    @Override
    protected void onSubmit() {
        PreendEntrustRequest request = new PreendEntrustRequest();
        request.setCompactId(getValue(TradeColumn.code));//合同编号
        request.setEntrustAmount(getValue(TradeColumn.amount));//委托数量
        request.setOppcsfcCompactId(getValue(TradeColumn.oppno));//对方证券公司编号
        // A checked flag box sends "1"; unchecked sends "0".
        request.setPreendFlag(getCheckBox(TradeColumn.flag).isChecked() ? "1" : "0");//实际清偿值标志
        request.setInitDate(market);
        request.setExchangeType(compactId);
        request.setStockAccount(stockAccount);//股东账号
        TradeRequests.sendRequestWithFlag(request, mHandler, false);
    }

    @Override
    public DatasetPacket onListQuery() {
        // The list under the form is loaded with a CompactQueryRequest.
        return new CompactQueryRequest();
    }
}
