/*
 * Runs the buy-back entry screen, where a record picked from the list is sent either as a
 * pre-dated buy-back or as an early buy-back. onListQuery picks which records the list shows from
 * earlyMode, getListParam copies the picked record into the form, and onSubmit picks the request
 * type from the flag check box. Replies come back through handleEvent keyed on function id: 28521
 * for the pre-dated request and 28518 for the early one. Either success reloads the list and
 * clears the form. SZBjhgOrderBackCheckListener and SZBjhgOrderBackDateListener both receive this
 * object.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.query.ActionInQuery;
import com.wellebex.trade.query.EntrustDateQuery;
import com.wellebex.trade.query.PreDateSerialQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class SZBjhgOrderBackBusiness extends EntrustBusiness implements EntrustBusinessHandler {

    /**
     * Picks the list query's action code: "2" when true, "1" otherwise. Nothing in this class
     * changes it.
     */
    boolean earlyMode = false;
    /**
     * The view built in onCreateEntrustMain, package visible and null until that method runs.
     */
    EarlyBackEntrustView earlyBackView;

    public SZBjhgOrderBackBusiness(WinnerTradeEntrustPage page) {
        super(page);
    }

    /**
     * Empties the code, name and both balance fields after a successful request so the next entry
     * starts blank; the date and flag fields are left as they are.
     */
    private void clear() {
        getEntrustPage().setValue(TradeColumn.code, "");
        getEntrustPage().setValue(TradeColumn.name, "");
        getEntrustPage().setValue(TradeColumn.enable_balance, "");
        getEntrustPage().setValue(TradeColumn.amount, "");
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }

    @Override
    public String getEntrustConfirmMsg() {
        return "确定委托？";
    }

    @Override
    public String getListParam() {
        // Copies the picked record's name and entrust_balance into the form, using that balance
        // both as the shown limit and as the default amount, then returns component_code as the
        // list parameter name.
        RecordRequest listTradeQuery = getEntrustPage().getListTradeQuery();
        getEntrustPage().setValue(TradeColumn.name, listTradeQuery.getString("component_name"));
        getEntrustPage().setValue(TradeColumn.enable_balance, listTradeQuery.getString("entrust_balance"));
        getEntrustPage().setValue(TradeColumn.amount, listTradeQuery.getString("entrust_balance"));
        return "component_code";
    }

    @Override
    public void handleEvent(ResponseEvent event) {
        if (28521 == event.getFunctionId()) {
            PreDateSerialQuery preDateResponse = new PreDateSerialQuery(event.getMessageBody());
            // An empty or "0" error number counts as success. This branch also re-queries the
            // asset balance before reloading the list; the 28518 branch does not.
            if ((StringUtils.isEmpty(preDateResponse.getErrorNo()))
                    || ("0".equals(preDateResponse.getErrorNo()))) {
                StringUtils.showToast(getContext(), "委托成功，流水号：" + preDateResponse.getSerialNo());
                TradeRequests.queryAssetBalance("0", getHandler());
                getEntrustPage().listQuery();
                clear();
            } else {
                StringUtils.showToast(getContext(), "委托失败。" + preDateResponse.getErrorInfo());
            }
        } else if (28518 == event.getFunctionId()) {
            EntrustDateQuery earlyResponse = new EntrustDateQuery(event.getMessageBody());
            if ((StringUtils.isEmpty(earlyResponse.getErrorNo()))
                    || ("0".equals(earlyResponse.getErrorNo()))) {
                // The early reply reports an entrust number instead of a serial number.
                StringUtils.showToast(getContext(), "委托成功，委托编号：" + earlyResponse.getEntrustNo());
                getEntrustPage().listQuery();
                clear();
            } else {
                StringUtils.showToast(getContext(), "委托失败。" + earlyResponse.getErrorInfo());
            }

        }
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        earlyBackView = new EarlyBackEntrustView(getContext());
        // The flag box gets its listener here, at view creation, with this object as its target.
        earlyBackView.getCheckBox(TradeColumn.flag).setOnCheckedChangeListener(new SZBjhgOrderBackCheckListener(this));
        return earlyBackView;
    }

    @Override
    public void onEntrustViewAction(EntrustAction action) {
        if (EntrustAction.VIEW_INIT == action) {
            // The date row's click listener is attached at VIEW_INIT, when the page can return
            // that view.
            getEntrustPage().getView(TradeColumn.date).setOnClickListener(new SZBjhgOrderBackDateListener(this));
        }

    }

    @Override
    public DatasetPacket onListQuery() {
        ActionInQuery query = new ActionInQuery();
        query.setActionIn((earlyMode ? "2" : "1"));
        return query;
    }

    @Override
    public void onSubmit() {
        TradeRequest request;
        // Checked flag: a pre-dated request with pre-type "0", the chosen date, the typed amount,
        // and the record's entrust date, serial number, exchange type and stock account.
        // Unchecked: an early request with only the amount and the record's entrust date, serial
        // number and exchange type.
        if (getEntrustPage().getCheckBox(TradeColumn.flag).isChecked()) {
            PreDateSerialQuery preDateRequest = new PreDateSerialQuery();
            request = preDateRequest;
            preDateRequest.setQrpPreType("0");
            preDateRequest.setPreDate(getEntrustPage().getValue(TradeColumn.date));
            preDateRequest.setEntrustDate(getEntrustPage().getListTradeQuery().getString("entrust_date"));
            preDateRequest.setSerialNo(getEntrustPage().getListTradeQuery().getString("serial_no"));
            preDateRequest.setExchangeType(getEntrustPage().getListTradeQuery().getString("exchange_type"));
            preDateRequest.setStockAccount(getEntrustPage().getListTradeQuery().getString("stock_account"));
            preDateRequest.setEntrustBalance(getEntrustPage().getValue(TradeColumn.amount));
        } else {
            EntrustDateQuery earlyRequest = new EntrustDateQuery();
            request = earlyRequest;
            earlyRequest.setEntrustBalance(getEntrustPage().getValue(TradeColumn.amount));

            earlyRequest.setEntrustDate(getEntrustPage().getListTradeQuery().getString("entrust_date"));
            earlyRequest.setSerialNo(getEntrustPage().getListTradeQuery().getString("serial_no"));
            earlyRequest.setExchangeType(getEntrustPage().getListTradeQuery().getString("exchange_type"));
        }
        // Both request types go through the same call; the reply's function id later tells
        // handleEvent which one it was.
        TradeRequests.sendRequestWithFlag(request, getHandler(), false);
    }
}
