/*
 * Drives the carbon holding transfer screen. onCreateEntrustMain reads the stock account from the
 * session and builds a CarbonTransferView, and VIEW_INIT then attaches the three spinner
 * listeners, each given this activity. The package-visible fields transferMode, turnType and
 * sourceCode are what onSubmit and the amount queries read. onSubmit sends a transfer-in request
 * for modes 0 and 1 and a transfer-out request with a reason otherwise. handleEvent routes each
 * response by function id, either to fill the transferable amount or to show a result popup.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.text.TextUtils;
import android.widget.AdapterView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;
import com.wellebex.a.c.a.a.trade.message.request.AmountInQuery;
import com.wellebex.a.c.a.a.trade.message.request.StockPasswordRequest;
import com.wellebex.a.c.a.a.trade.message.request.StockReasonRequest;
import com.wellebex.a.c.a.a.trade.message.request.TradeAmountQuery;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class CarbonTransferActivity extends EntrustBusiness implements EntrustBusinessHandler {
    private String accountId;
    CarbonTransferView transferView;
    // 0定价转入 1协议转入 2转出
    int transferMode = 0;
    /**
     * Sent as the stock kind string of each transfer request, so 1 becomes "1". In can-out
     * results, 0 shows the original amount and any other value shows the trade amount.
     */
    int turnType = 0;

    public CarbonTransferActivity(WinnerTradeEntrustPage entrustPage) {
        super(entrustPage);

    }

    /**
     * Handles both transfer-in and transfer-out responses. An empty or "0" error_no counts as
     * success; otherwise the server's error info is shown, with a fixed failure text when that is
     * empty. onSubmitEx is called on the page in both cases.
     */
    private void handleCarbonTransferEvent(DatasetPacket dt) {
        String errorNo = dt.getString("error_no");
        String info;
        if (StringUtils.isEmpty(errorNo) || "0".equals(errorNo)) {
            info = "转换成功！";
        } else {
            info = dt.getErrorInfo();
            if (TextUtils.isEmpty(info)) {
                info = "转换失败！";
            }
        }
        StringUtils.showPopup(getContext(), info);
        getEntrustPage().onSubmitEx();

    }

    /**
     * On error, writes "0" into the transferable amount field so an earlier value isn't left
     * showing, then toasts the error info or a fixed text.
     */
    private void processCarbonQueryCanOutResults(TradeAmountQuery dt) {
        String errorNo = dt.getString("error_no");
        String info;
        if (StringUtils.isEmpty(errorNo) || "0".equals(errorNo)) {
            // 正确
            if (turnType == 0) {
                getEntrustPage().getView(TradeColumn.enableTurnAmount).setText(dt.getOrigAmountOut());
            } else {
                getEntrustPage().getView(TradeColumn.enableTurnAmount).setText(dt.getTradeAmountOut());
            }

        } else {
            getEntrustPage().getView(TradeColumn.enableTurnAmount).setText("0");
            info = dt.getErrorInfo();
            if (TextUtils.isEmpty(info)) {
                info = "查询失败！";
            }
            StringUtils.showToast(info);
        }

    }

    /**
     * Uses the same success test as the other handlers, but shows the single amount-in value
     * whatever turnType is.
     */
    private void processCarbonQueryNeedInResults(AmountInQuery dt) {
        String errorNo = dt.getString("error_no");
        String info;
        if (StringUtils.isEmpty(errorNo) || "0".equals(errorNo)) {
            // 正确
            getEntrustPage().getView(TradeColumn.enableTurnAmount).setText(dt.getAmountIn());
        } else {
            getEntrustPage().getView(TradeColumn.enableTurnAmount).setText("0");
            info = dt.getErrorInfo();
            if (TextUtils.isEmpty(info)) {
                info = "查询失败！";
            }
            StringUtils.showToast(info);
        }
    }

    /**
     * Queries the can-out amount for the session account and the code currently in the page's code
     * field. The response arrives through handleEvent.
     */
    final void queryCanOutCarbonAmount() {
        checkAccount();

        TradeAmountQuery req = new TradeAmountQuery();
        req.setStockAccount(accountId);
        req.setStockCode(getEntrustPage().getValue(TradeColumn.code));
        req.setRequestNum("2000");
        req.setFunctionId(118);
        TradeRequests.sendRequestWithFlag(req, getHandler(), false);
    }

    final void queryNeedInCarbonAmount() {
        checkAccount();

        AmountInQuery req = new AmountInQuery();
        req.setStockAccount(accountId);
        req.setStockCode(getEntrustPage().getValue(TradeColumn.code));
        req.setRequestNum("2000");
        req.setFunctionId(118);
        TradeRequests.sendRequestWithFlag(req, getHandler(), false);
    }

    /**
     * accountId is set in onCreateEntrustMain. Before that call it is null, and this shows the
     * toast.
     */
    public void checkAccount() {
        if (accountId == null || accountId.length() <= 0) {
            StringUtils.showToast("交易账号不存在!");
            return;
        }
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }

    /**
     * Field initializers run after the superclass constructor, so these listeners are created once
     * per activity and are attached only later, on VIEW_INIT.
     */
    private AdapterView.OnItemSelectedListener directionListener = new CarbonTransferTypeSpinnerListener(this);

    private AdapterView.OnItemSelectedListener holdTypeListener = new CarbonTransferDirectionListener(this);

    /**
     * Sent as the "source" value of transfer-in requests only. The transfer-out request doesn't
     * carry it.
     */
    String sourceCode = "0";

    private AdapterView.OnItemSelectedListener transSourceListener = new CarbonTransferIndexListener(this);

    @Override
    public String getEntrustConfirmMsg() {
        // The confirmation text is built from the page's available_funds and balance columns.
        return getEntrustPage().getEntrustConfirmMsg(new TradeColumn[]{TradeColumn.available_funds,
                TradeColumn.balance});
    }

    @Override
    public String getListParam() {
        return null;
    }

    /**
     * Routes by response function id. 307 and 308 are the can-in and can-out amount results, 305
     * and 306 are the transfer results, and any other id is ignored.
     */
    @Override
    public void handleEvent(ResponseEvent event) {
        if (307 == event.getFunctionId()) {   // 可转入
            processCarbonQueryNeedInResults(new AmountInQuery(event.getMessageBody()));
        } else if (305 == event.getFunctionId()) { // 转入
            handleCarbonTransferEvent(new StockPasswordRequest(event.getMessageBody()));
        } else if (306 == event.getFunctionId()) { // 转出
            handleCarbonTransferEvent(new StockReasonRequest(event.getMessageBody()));
        } else if (308 == event.getFunctionId()) {
            processCarbonQueryCanOutResults(new TradeAmountQuery(event.getMessageBody()));
        }

    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        // Sets the submit button text and takes the session's stock account, which every later
        // request reuses.
        getEntrustPage().setSubmitText("确定");
        this.accountId = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getStockAccount();
        this.transferView = new CarbonTransferView(getEntrustPage());
        return transferView;
    }

    @Override
    public void onEntrustViewAction(EntrustAction action) {
        // Listeners are attached through the page's spinners on VIEW_INIT. DATA_GET comes from
        // CarbonTransferView.onTextChanged once the code has six or more characters.
        if (EntrustAction.VIEW_INIT == action) {
            getEntrustPage().getSpinner(TradeColumn.changeDirection).setOnItemSelectedListener(directionListener);
            getEntrustPage().getSpinner(TradeColumn.holdCarbonType).setOnItemSelectedListener(holdTypeListener);
            getEntrustPage().getSpinner(TradeColumn.transSource).setOnItemSelectedListener(transSourceListener);
        } else if (EntrustAction.DATA_GET == action) {
            // 专用于可转出股数查询
            if (this.transferMode == 2) {
                queryCanOutCarbonAmount();
            }
        }

    }

    @Override
    public DatasetPacket onListQuery() {
        return null;
    }

    @Override
    public void onSubmit() {
        checkAccount();

        // 0转入 1协议转入 2转出
        FuturesBaseRequest request = null;
        // Modes 0 and 1 build the same request. transferMode itself isn't sent, so only sourceCode
        // and turnType tell them apart.
        if (transferMode == 0 || transferMode == 1) { // 转入、协议转入
            StockPasswordRequest req = new StockPasswordRequest();
            req.setStockAccount(accountId);
            req.setStockCode(getEntrustPage().getValue(TradeColumn.code));
            req.putString("source", sourceCode); // 转入来源登记
            req.setStockKind(turnType + "");
            req.setAmount(getEntrustPage().getValue(TradeColumn.amount));
            req.setStockPassword(getEntrustPage().getValue(TradeColumn.tradepassword));
            req.setFunctionId(118);
            request = req;
        } else { // 转出
            StockReasonRequest req = new StockReasonRequest();
            req.setStockAccount(accountId);
            req.setStockCode(getEntrustPage().getValue(TradeColumn.code));
            req.setStockKind(turnType + "");
            req.setAmount(getEntrustPage().getValue(TradeColumn.amount));
            req.setReason(getEntrustPage().getValue(TradeColumn.turnOutReason));
            req.setStockPassword(getEntrustPage().getValue(TradeColumn.tradepassword));
            req.setFunctionId(118);
            request = req;
        }

        TradeRequests.sendRequestWithFlag(request, getHandler(), false);
    }

}
