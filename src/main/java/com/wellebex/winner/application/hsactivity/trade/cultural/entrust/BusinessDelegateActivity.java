/*
 * Builds buy and sell entrust orders for exchange type "O1" from the fields of tradeView and sends
 * them. onResumeRefresh sends a seat account query under errorCode 13016, and onErrorMessage reads
 * a seat account reply and sends a LoginRequest under refreshCode 6177. Price input sends an
 * enable amount query, and handleOtherMessage writes the 13008 and 13001 replies back into
 * tradeView. onReset checks both sides and shows one confirmation, for the buy order when there is
 * one, while the sell order waits in pendingSellEntrust until refresh sends it once.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.message.request.LoginRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.EntrustRequest;
import com.wellebex.a.c.a.a.i.stocktrade.SeatAccountRequest;
import com.wellebex.a.c.a.a.i.stocktrade.StockAccountRequest;
import com.wellebex.a.c.a.a.i.stocktrade.StockEntrustRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BusinessEntrustActivity;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

public class BusinessDelegateActivity extends BusinessEntrustActivity {
    /**
     * Confirmation text built by onReset: a buy block, then a sell block, separated by a blank
     * line only when both are present.
     */
    private String orderInfo = null;
    /**
     * Sell order kept back while the buy confirmation is showing; refresh sends it and sets this
     * back to null.
     */
    EntrustRequest pendingSellEntrust = null;
    /**
     * True once a specific toast has explained a rejected side, so onReset does not add the
     * generic "fill in everything" toast.
     */
    private boolean validationFailed = false;
    /**
     * Receives the enable amount query from onInputPrice; the other requests in this class go to
     * responseCallback instead.
     */
    protected DataResponseHandler responseListener = new BusinessDelegateHandler(this);

    @Override
    protected final void onInputPrice(String price) {
        // The price argument is not used; the query takes only the stock code and account from
        // tradeView, with the fixed prop "MS0".
        StockAccountRequest localStockAccountRequest = new StockAccountRequest();
        localStockAccountRequest.setExchangeType("O1");
        localStockAccountRequest.putString("entrust_prop", "MS0");
        localStockAccountRequest.setStockCode(this.tradeView.getStockCode());
        localStockAccountRequest.setStockAccount(this.tradeView.getStockAccount());
        TradeRequests.sendRequestWithFlag(localStockAccountRequest, this.responseListener,
                false);
    }

    @Override
    protected final boolean handleOtherMessage(ResponseEvent paramResponseEvent) {
        // Enable amount reply: it is fully handled here, so this branch returns true.
        if (13008 == paramResponseEvent.getFunctionId()) {
            StockAccountRequest localStockAccountRequest = new StockAccountRequest(
                    paramResponseEvent.getMessageBody());
            localStockAccountRequest.getErrorNo();
            // With no records the enable amount shows "0" rather than keeping an older value.
            if (localStockAccountRequest.getRecordCount() <= 0) {
                this.tradeView.setEnableAmount("0");
                return true;
            }
            // Reads the last record; with 3 records the index becomes 2.
            localStockAccountRequest.setIndex(-1 + localStockAccountRequest
                    .getRecordCount());
            this.tradeView.setEnableAmount(localStockAccountRequest.getEnableAmount());
            return true;
        }
        if (13001 == paramResponseEvent.getFunctionId()) {
            StockEntrustRequest localStockEntrustRequest = new StockEntrustRequest(
                    paramResponseEvent.getMessageBody());
            // An empty error number counts as success, the same as "0". Both outcomes return
            // false, unlike the 13008 branch.
            if ((StringUtils.isEmpty(localStockEntrustRequest.getErrorNo()))
                    || ("0".equals(localStockEntrustRequest.getErrorNo()))) {
                this.tradeView.setAmount(localStockEntrustRequest.getEnableAmount());
                this.tradeView.enableAmount();
                return false;
            }
            // The amount field is disabled on failure even when no error text came back to show.
            if (!StringUtils.isEmpty(localStockEntrustRequest.getErrorInfo()))
                showToast(localStockEntrustRequest.getErrorInfo());
            this.tradeView.disableAmount();
            return false;
        }
        return false;
    }

    @Override
    protected final void onResumeRefresh() {
        // onErrorMessage parses its event body as a SeatAccountRequest.
        this.errorCode = 13016;
        SeatAccountRequest localSeatAccountRequest = new SeatAccountRequest();
        TradeRequests.sendRequestWithFlag(localSeatAccountRequest, this.responseCallback,
                true);
    }

    @Override
    protected final void onErrorMessage(ResponseEvent paramResponseEvent) {
        SeatAccountRequest localSeatAccountRequest = new SeatAccountRequest(
                paramResponseEvent.getMessageBody());
        localSeatAccountRequest.getStockAccount();
        // The last record's stock account is sent as "yhdm" together with the view's account. With
        // no records only the error text is shown. super.onErrorMessage runs in both cases.
        if (localSeatAccountRequest.getRecordCount() > 0) {
            localSeatAccountRequest.setIndex(-1 + localSeatAccountRequest.getRecordCount());
            this.refreshCode = 6177;
            LoginRequest localLoginRequest = new LoginRequest();
            localLoginRequest.setExchangeType("2");
            localLoginRequest.setTransType("MB,MS");
            localLoginRequest.setFundAccount(this.tradeView.getStockAccount());
            localLoginRequest.putString("yhdm", localSeatAccountRequest.getStockAccount());
            TradeRequests.sendRequestWithFlag(localLoginRequest, this.responseCallback,
                    true);
        } else {
            StringUtils.showToast(localSeatAccountRequest.getErrorInfo());
        }
        super.onErrorMessage(paramResponseEvent);
    }

    @Override
    protected final void onEntrustResult(ResponseEvent paramResponseEvent) {
        dismissProgressDialog();
        TradeRequest localTradeRequest = new TradeRequest(paramResponseEvent.getMessageBody());
        String msg = "委托失败！";
        // Success is an empty or "0" error number; the stock is then reset. The message shows the
        // entrust number only when the reply carries one, and otherwise falls back to the server's
        // error text or the default failure text.
        if ((StringUtils.isEmpty(localTradeRequest.getErrorNo()))
                || ("0".equals(localTradeRequest.getErrorNo()))) {
            resetStock(true);
            msg = "委托提交成功！";
            String entrstNo = localTradeRequest.getString("entrust_no");
            if (!StringUtils.isEmpty(entrstNo))
                msg =  "委托提交成功！ 委托号："+entrstNo;
        } else if (!StringUtils.isEmpty(localTradeRequest.getErrorInfo())) {
            msg = localTradeRequest.getErrorInfo();
        }
        new BusinessDelegateClickListener(this);
        StringUtils.showPopup(this, msg);
    }

    @Override
    protected final void onPriceChanged(String price) {
        // Nothing is queried until a stock is chosen.
        if (this.stock == null)
            return;
        String stkaccount = this.tradeView.getStockAccount();
        if ((stkaccount != null) && (stkaccount.length() > 0)) {
            String tradetype = this.tradeView.getEntrustProp();
            // A non-empty entrust prop other than codeZero replaces the price with "1", so no
            // typed price is needed. Otherwise the price must be a number, or nothing is sent.
            if ((!StringUtils.isEmpty(tradetype))
                    && (!TradeStrings.codeZero.equals(tradetype)))
                price = "1";
            else {
                if ((StringUtils.isEmpty(price))
                        || (!StringUtils.isDoubleNumeric(price)))
                    return;
                tradetype = TradeStrings.codeZero.toString();
            }
            // The request always uses the fixed prop "MB0" whatever tradetype became above.
            StockEntrustRequest entrustRequest;
            entrustRequest = new StockEntrustRequest();
            entrustRequest.setStockAccount(stkaccount);
            entrustRequest.setExchangeType("O1");
            entrustRequest.setStockCode(this.stock.getCode());
            entrustRequest.setEntrustPrice(price);
            entrustRequest.setEntrustProp("MB0");
            TradeRequests.sendRequestWithFlag(entrustRequest, this.responseCallback, false);
        } else {
            showToast("股东代码不存在!");
        }
    }

    @Override
    protected final void onReset() {
        // Buy and sell sides are checked independently, and a rejected side does not stop the
        // other. For example, a rejected buy with a valid sell still shows the sell confirmation,
        // with validationFailed true.
        if (isTradeEnabled()) {
            this.validationFailed = false;
            this.orderInfo = "";
            EntrustRequest buyRequest = null;
            EntrustRequest sellRequest = null;
            this.pendingSellEntrust = null;
            String buyPrice = this.tradeView.getPrice();
            String buyAmount = this.tradeView.getAmount();
            // An empty or "0" price is an error only if an amount was also typed; a side with
            // neither is simply skipped.
            if ((buyPrice == null) || ("0".equals(buyPrice)) || ("".equals(buyPrice))) {
                if ((!StringUtils.isEmptyOrBlank(buyAmount))
                        && (!buyAmount.equals("0"))) {
                    this.validationFailed = true;
                    StringUtils.showToast("买入价格不能为空");
                }
            } else {
                String maxBuyAmount = this.tradeView.getEnableAmount();
                if ((buyAmount == null)
                        || (buyAmount.equals(""))
                        || (buyAmount.equals("0"))) {
                    this.validationFailed = true;
                    StringUtils.showToast("买入数量不正确");
                } else if ((StringUtils.isEmpty(maxBuyAmount))
                        || (!StringUtils.isDoubleNumeric(maxBuyAmount))
                        || (Double.parseDouble(buyAmount) > Double
                        .parseDouble(maxBuyAmount))) {
                    this.validationFailed = true;
                    StringUtils.showToast("没有那么多可买的数量");
                } else {
                    buyRequest = new EntrustRequest();
                    buyRequest.setExchangeType("O1");
                    buyRequest.setStockCode(this.tradeView.getStockCode());
                    buyRequest.setEntrustAmount(buyAmount);
                    buyRequest.setEntrustPrice(buyPrice);
                    buyRequest
                            .setStockAccount(this.tradeView.getStockAccount());
                    buyRequest.setEntrustProp("MB0");
                    StringBuffer info = new StringBuffer();
                    info.append("买卖方向: 买入\r\n");
                    info.append("股份代码: " + this.tradeView.getStockCode() + "\r\n");
                    info.append("股份名称: " + this.tradeView.getName() + "\r\n");
                    info.append("下单价格: " + buyPrice + "\r\n");
                    info.append("买入数量: " + buyAmount + "\r\n");
                    this.orderInfo += info.toString();
                }
            }
            String sellPrice = this.tradeView.getSellPrice();
            String sellAmount = this.tradeView.getSellAmount();
            if ((sellPrice == null) || ("0".equals(sellPrice)) || ("".equals(sellPrice))) {
                if ((!StringUtils.isEmptyOrBlank(sellAmount))
                    && (!sellAmount.equals("0"))) {
                    this.validationFailed = true;
                    StringUtils.showToast("卖出价格不能为空");
                }
            } else {
                String maxSellAmount = this.tradeView.getSellEnableAmount();
                if ((sellAmount == null)
                        || (sellAmount.equals(""))
                        || (sellAmount.equals("0"))) {
                    this.validationFailed = true;
                    StringUtils.showToast("卖出数量不正确");
                } else if ((StringUtils.isEmpty(maxSellAmount))
                        || (!StringUtils.isDoubleNumeric(maxSellAmount))
                        || (Double.parseDouble(sellAmount) > Double
                        .parseDouble(maxSellAmount))) {
                    this.validationFailed = true;
                    StringUtils.showToast("没有那么多可卖的数量");
                } else {
                    sellRequest = new EntrustRequest();
                    sellRequest.setExchangeType("O1");
                    sellRequest.setStockCode(this.tradeView.getStockCode());
                    sellRequest.setEntrustAmount(sellAmount);
                    sellRequest.setEntrustPrice(sellPrice);
                    sellRequest.setStockAccount(this.tradeView.getStockAccount());
                    sellRequest.setEntrustProp("MS0");
                    StringBuffer sellInfo = new StringBuffer();
                    // orderInfo is non-empty here only if the buy side produced a block.
                    if (!this.orderInfo.equals(""))
                        sellInfo.append("\r\n\r\n");
                    sellInfo.append("买卖方向: 卖出\r\n");
                    sellInfo.append("股份代码: " + this.tradeView.getStockCode() + "\r\n");
                    sellInfo.append("股份名称: " + this.tradeView.getName() + "\r\n");
                    sellInfo.append("下单价格: " + sellPrice + "\r\n");
                    sellInfo.append("卖出数量: " + sellAmount + "\r\n");
                    this.orderInfo += sellInfo.toString();
                }
            }
            // No order at all: the generic toast appears only if no specific rejection was already
            // shown.
            if ((buyRequest == null)
                && (sellRequest == null)) {
                if (!this.validationFailed)
                    StringUtils.showToast("请把交易信息填写完整");
                return;
            }
            // The entrust function number is set before the dialog, for whichever order it
            // confirms.
            this.submitCode = 13019;
            if (buyRequest != null) {
                showConfirmDialog(buyRequest, this.orderInfo);
                // the sell order, if any, is sent later by refresh()
                this.pendingSellEntrust = sellRequest;
                return;
            }
            // Reached only when the buy side produced no order.
            showConfirmDialog(sellRequest, this.orderInfo);
        }
    }

    @Override
    public final void refresh() {
        // The held sell order goes out without a second dialog, since the buy confirmation text
        // already listed it. It is cleared after sending, so a second refresh sends nothing.
        if (this.pendingSellEntrust != null) {
            this.submitCode = 13019;
            TradeRequests.sendRequestWithFlag(this.pendingSellEntrust, this.responseCallback,
                    false);
            this.pendingSellEntrust = null;
        }
    }

    /** The held sell order is sent again under the entrust function number. */
    final void prepareResubmit() {
        this.submitCode = 13019;
    }

    /** Clears the held sell order once it was sent, so it goes out only once. */
    final void finishResubmit() {
        this.pendingSellEntrust = null;
    }

    /**
     * Price values set through the superclass are ignored on this screen.
     */
    @Override
    protected final void setPriceValue(String paramString) {
    }

    @Override
    public final void showMessageUnlessNull(String info) {
        // A null message shows no popup.
        if (info == null) return;
        new BusinessDelegateRetryListener(this);
        StringUtils.showPopup(this, info);
    }

    @Override
    public void onWellebexCreate(Bundle paramBundle) {
        // The layout is set before the superclass setup runs, so that setup works on this screen's
        // views.
        setContentView(R.layout.trade_business_entrust_activity);
        super.onWellebexCreate(paramBundle);
        setBuySellFlag("2");
        // The amount stays disabled until a successful 13001 reply enables it.
        this.tradeView.disableAmount();
        setOkText("委托");
        tradeView.setCodeLabel("股份代码");
        tradeView.setNameLabel("股份名称");
    }
}
