/*
 * Buy-side entrust screen that adds delisting and risk-warning checks before the base notice step.
 * Each price change sends a query chosen by account type, and the replies (function 301 or 13001)
 * fill the plate, delist date and warning fields and the enable amount. onNotice saves the
 * incoming packet. When function "1-27" is enabled and the plate is "Z" or "S", it shows a
 * blocking dialog instead of continuing; otherwise the base notice runs at once. The
 * sign-agreement methods and the 262 and 264 replies resume that saved packet, so onNotice must
 * run before any of them.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message.EntrustOrderRequest2;
import com.wellebex.trade.message.TradeLoginRequest;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.request4.BatchErrorResponse;
import com.wellebex.trade.request4.BatchInfoRequest;
import com.wellebex.trade.request4.EntrustQueryResponse;
import com.wellebex.a.c.a.a.i.stocktrade.StockEntrustRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.DecimalUtils;
import com.wellebex.winner.util.StringUtils;

public class BuyEntrustProtocolActivity extends EntrustProtocolActivity {

    /**
     * Plate code from the last query reply; onNotice compares it with "Z" and "S". clearStock
     * resets it to "", so a new stock never inherits the old plate.
     */
    protected String stockPlate;
    protected String delistDate;
    protected String residualDays;
    protected String warningInfo;
    /**
     * Holds the eligibility risk-match flag from a type-one 301 reply.
     */
    protected String serialNo;
    /**
     * Packet saved by onNotice so the sign-agreement paths and the 262/264 reply handlers can
     * later hand the same data to the base onNotice.
     */
    protected DatasetPacket packet;

    /**
     * An empty reply returns early and leaves the previous values in place; only clearStock wipes
     * them.
     */
    private void loadDelistInfo(DatasetPacket msg) {
        if (msg.getRecordCount() <= 0) {
            return;
        }
        this.stockPlate = msg.getString("stock_plate");
        this.delistDate = msg.getString("delist_date");
        this.residualDays = msg.getString("residual_days");
        this.warningInfo = msg.getString("warning_info");
    }

    @Override
    protected void onNotice(DatasetPacket msg) {
        // Saved before any branch so that a dialog path can resume the base notice later with this
        // exact packet.
        packet = msg;
        AlertDialog.Builder builder = null;
        // Plate "Z" with function "1-27" enabled takes the delisting path; the config flag then
        // decides whether the user may accept the risk or is refused.
        if (WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-27") && "Z".equals(this.stockPlate)) {
            if (WinnerApplication.getInstance().getConfigManager().getBoolean("trade_enable_delist")) {
                // 若可以风险接收退市股票
                String delistMsg = new StringBuilder().append("股票代码：").append(stock.getCode()).append("\n")
                        .append("股票名称：").append(entrustView.getStockName()).append("\n")
                        .append("最后交易日：").append(this.delistDate).append("\n")
                        .append(this.warningInfo).toString();
                // Non-cancelable, so the dialog can only be closed through one of its two
                // listeners.
                builder = new AlertDialog.Builder(this).setTitle("退市股票通知").setMessage(delistMsg)
                        .setNegativeButton("取消", new BuyEntrustProtocolNotAgreeListener(this))
                        .setPositiveButton(android.R.string.ok, new BuyEntrustProtocolCommitListener(this));
                builder.setCancelable(false);
            } else {
                // 若不可以风险接收
                String delistMsg = new StringBuilder().append("股票代码：").append(stock.getCode()).append("\n")
                        .append("股票名称：").append(entrustView.getStockName()).append("\n")
                        .append("最后交易日：").append(delistDate).append("\n")
                        .append("不允许进行委托！").toString();
                // The refusal dialog has only an OK button, whose listener handles the rejected
                // entrust.
                builder = new AlertDialog.Builder(this).setTitle("退市股票通知").setMessage(delistMsg)
                        .setCancelable(false).setPositiveButton(android.R.string.ok, new BuyEntrustProtocolRejectListener(this));
            }
        } else if (WinnerApplication.getInstance().getTaskManager().isFunctionEnabled("1-27") && "S".equals(this.stockPlate)) {
            // 风险警示股票协议提示
            String delistMsg = new StringBuilder().append("股票代码：").append(stock.getCode()).append("\n")
                    .append("股票名称：").append(entrustView.getStockName()).append("\n")
                    .append(this.warningInfo).toString();
            // Plate "S" shows the risk-warning text with cancel and OK listeners instead of
            // continuing.
            builder = new AlertDialog.Builder(this).setTitle("风险警示股票通知").setMessage(delistMsg)
                    .setCancelable(false).setNegativeButton("取消", new BuyEntrustProtocolAcceptListener(this))
                    .setPositiveButton(android.R.string.ok, new BuyEntrustProtocolSubmitListener(this));
        } else {
            // No special plate or function disabled: defer to the base class and return before
            // builder.show, so builder is non-null whenever show is reached.
            super.onNotice(msg);
            return;
        }
        builder.show();
    }

    @Override
    protected void onPriceUpdate(String price) {
        // No stock selected yet, so there is nothing to query.
        if (stock == null) {
            return;
        }

        String holdAccount = entrustView.getStockAccount();
        if (holdAccount == null || holdAccount.length() <= 0) {
            showToast("股东代码不存在!");
            return;
        }

        String cate = entrustView.getEntrustProp();
        // An empty or zero entrust property is a limit-style order that needs a real numeric
        // price; any other property sends the placeholder price "1" instead of the typed one.
        if (StringUtils.isEmpty(cate) || TradeStrings.codeZero.equals(cate)) {
            if (StringUtils.isEmpty(price) || !StringUtils.isDoubleNumeric(price)) {
                return;
            }

            cate = TradeStrings.codeZero.toString();
        } else {
            price = "1";
        }
        // Accounts that are neither type one nor type three send no query at all.
        if (AccountUtils.isTypeOne()) {
            // Type one outside both stock-trade modes sends an EntrustQueryResponse with buy
            // direction "1"; inside either mode it sends a StockEntrustRequest with the fixed
            // property "0B0" and no direction.
            if ((!WinnerApplication.getInstance().getTaskManager().isStockTradeMode() && !WinnerApplication
                    .getInstance().getTaskManager().isStockTradeExtMode())) {
                EntrustQueryResponse request = new EntrustQueryResponse();
                request.setStockAccount(holdAccount);
                request.setExchangeType(entrustView.getExchangeType());
                request.setStockCode(stock.getCode());
                request.setEntrustPrice(price);
                request.setEntrustProp(cate);
                request.setEntrustBs("1");
                TradeRequests.sendRequestWithFlag(request, this.requestCallback, false);

            } else {
                StockEntrustRequest request = new StockEntrustRequest();
                request.setStockAccount(holdAccount);
                request.setExchangeType(entrustView.getExchangeType());
                request.setStockCode(stock.getCode());
                request.setEntrustPrice(price);
                request.setEntrustProp("0B0");
                TradeRequests.sendRequestWithFlag(request, this.requestCallback,
                        false);
            }
        } else if (AccountUtils.isTypeThree()) {
            // Type three sends the same fields as the first type-one request, using its own
            // request class.
            EntrustOrderRequest2 request = new EntrustOrderRequest2();
            request.setStockAccount(holdAccount);
            request.setExchangeType(entrustView.getExchangeType());
            request.setStockCode(stock.getCode());
            request.setEntrustPrice(price);
            request.setEntrustProp(cate);
            request.setEntrustBs("1");
            TradeRequests.sendRequestWithFlag(request, this.requestCallback,
                    false);
        }
    }

    @Override
    protected final void onQuoteInfo(String stockCode, String openPrice,
            String limitUp, String limitDown, String deClareCode) {
        // The base class runs first; the fill below only happens when the price field is still
        // empty.
        super.onQuoteInfo(stockCode, openPrice, limitUp, limitDown,
                deClareCode);
        if (StringUtils.isEmpty(entrustView.getPrice())) {
            float upPrice = 0.0F;
            float downPrice = 0.0F;
            float kiPrice = 0.0F;
            float declarePrice = 0.0F;
            try {
                // All four values are parsed before any test, so a null or unparsable value in any
                // argument throws, is caught below, and leaves the price field empty.
                upPrice = Float.parseFloat(openPrice);
                downPrice = Float.parseFloat(limitUp);
                kiPrice = Float.parseFloat(limitDown);
                declarePrice = Float.parseFloat(deClareCode);
                // Each value must be above 0.00001, so "0" and "0.00" are skipped. For example,
                // openPrice "0" and limitUp "10.5" fill "10.5".
                if ((!StringUtils.isEmpty(openPrice)) && upPrice > 0.00001) {
                    entrustView.setPrice(openPrice);
                    return;
                }
                if ((!StringUtils.isEmpty(limitUp)) && downPrice > 0.00001) {
                    entrustView.setPrice(limitUp);
                    return;
                }
                if ((!StringUtils.isEmpty(limitDown)) && kiPrice > 0.00001) {
                    entrustView.setPrice(limitDown);
                    return;
                }
                if ((!StringUtils.isEmpty(deClareCode)) && declarePrice > 0.00001) {
                    entrustView.setPrice(deClareCode);
                    return;
                }
                // All four parsed but none positive: fill a formatted zero.
                entrustView.setPrice(DecimalUtils.formatAmount(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void clearStock(boolean reload) {
        // The fields are cleared here because loadDelistInfo keeps old values when a reply has no
        // records.
        this.stockPlate = "";
        this.delistDate = "";
        this.residualDays = "";
        this.warningInfo = "";
        super.clearStock(reload);
    }

    @Override
    protected boolean handleOtherMessage(ResponseEvent msg) {
        // Returning false for null or for any function not handled here tells the caller the
        // message was not consumed.
        if (msg == null) {
            return false;
        }
        // A 301 reply is read with the class that matches the account type that sent the query.
        if ((301 == msg.getFunctionId()) && AccountUtils.isTypeOne()) {
            EntrustQueryResponse response = new EntrustQueryResponse(
                    msg.getMessageBody());
            loadDelistInfo(response);
            // Only the type-one reply records this flag.
            this.serialNo = response.getEligRiskmatchFlag();
            // A missing or "0" error number counts as success and updates the enable amount;
            // otherwise the error text is shown when present.
            if (StringUtils.isEmpty(response.getErrorNo())
                    || "0".equals(response.getErrorNo())) {
                entrustView.setEnableAmount(response.getEnableAmount());
            } else if (!StringUtils.isEmpty(response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
            return true;
        }
        if ((301 == msg.getFunctionId()) && AccountUtils.isTypeThree()) {
            EntrustOrderRequest2 response = new EntrustOrderRequest2(
                    msg.getMessageBody());
            loadDelistInfo(response);
            if (StringUtils.isEmpty(response.getEntrustErrorNo())
                    || "0".equals(response.getEntrustErrorNo())) {
                entrustView.setEnableAmount(response.getEnableAmount());
            } else if (!StringUtils.isEmpty(response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
            return true;
        }
        // After 262 or 264, control falls through to ensureInitialized and returns false, unlike
        // 301, which returns true.
        if (262 == msg.getFunctionId()) {
            BatchErrorResponse response = new BatchErrorResponse(msg.getMessageBody());
            // A reply carrying error info or a non-zero error number is dropped without any
            // message.
            if (StringUtils.isEmpty(response.getErrorInfo())
                    && (StringUtils.isEmpty(response.getErrorNoOrEmpty())
                            || response.getErrorNoOrEmpty().equals("0"))) {
                // Success marks the account as signed and resumes the notice saved by onNotice.
                if (("0".equals(response.getErrorCode())) || (StringUtils.isEmpty(response.getErrorCode()))) {
                    AccountUtils.setFlag(entrustView.getExchangeType(), entrustView.getStockAccount());
                    super.onNotice(this.packet);
                } else {
                    // Failure re-enables OK so the user can retry, and shows the result text.
                    setOkEnabled(true);
                    showToast(response.getErrorResult());
                }
            }
        } else if (264 == msg.getFunctionId()) {
            BatchInfoRequest response = new BatchInfoRequest(
                    msg.getMessageBody());
            if (("0".equals(response.getErrorCode())) || (StringUtils.isEmpty(response.getErrorCode()))) {
                // The 264 reply marks the agreement signed for this exchange/account before the
                // saved notice resumes.
                AccountUtils.setFlag(entrustView.getExchangeType(), entrustView.getStockAccount());
                super.onNotice(this.packet);
            } else {
                setOkEnabled(true);
                showToast(response.getErrorResult());
            }
        } else if (13001 == msg.getFunctionId()) {
            // Parsed like the 301 replies, but the method still returns false.
            StockEntrustRequest response = new StockEntrustRequest(
                    msg.getMessageBody());
            loadDelistInfo(response);
            if (StringUtils.isEmpty(response.getErrorNo())
                    || "0".equals(response.getErrorNo())) {
                entrustView.setEnableAmount(response.getEnableAmount());
            } else if (!StringUtils.isEmpty(response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
            return false;
        } else {
            return false;
        }
        AccountUtils.ensureInitialized();

        return false;
    }

    /**
     * An exchange/account pair already flagged skips the agreement and goes straight to the base
     * notice.
     */
    protected final void checkBuySignAgreement() {
        if (AccountUtils.hasFlagSet(entrustView.getExchangeType(), entrustView.getStockAccount())) {
            super.onNotice(this.packet);
        } else {
            // A non-empty "trade_forbidden_sign" value blocks signing and is shown as the message.
            String configValue = WinnerApplication.getInstance().getConfigManager().getValue("trade_forbidden_sign");
            if (StringUtils.isEmpty(configValue)) {
                String url = "";
                // The mask keeps the high byte of the security type; for example 0x1105 & 0xFF00
                // gives 0x1100, which is 4352. Any other type leaves url as "", so the dialog has
                // an empty message.
                switch (stock.getSecurity().getType() & 0xFF00) {
                case 4352:
                    url = WinnerApplication.getInstance().getConfigManager()
                            .getValue("special_block_sh_s");
                    break;
                case 4608:
                    url = WinnerApplication.getInstance().getConfigManager()
                            .getValue("special_block_sz_s");
                }
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle("风险警示协议签署").setCancelable(false)
                        .setNegativeButton("取消", new BuyEntrustProtocolCloseListener(this))
                        .setPositiveButton("确定", new BuyEntrustProtocolAgreeListener(this)).create();

                // Text starting with "http" is loaded in a WebView; any other text is shown as the
                // message itself.
                if (url.startsWith("http")) {
                    WebView webview = new WebView(this);
                    webview.setWebViewClient(new BuyEntrustProtocolWebClient(this));
                    webview.loadUrl(url);
                    dialog.setView(webview);
                } else {
                    dialog.setMessage(url);
                }
                dialog.show();
            } else {
                // OK is re-enabled because no signing will follow.
                setOkEnabled(true);
                new AlertDialog.Builder(this).setTitle("协议签署提示").setMessage(configValue)
                        .setPositiveButton("确定", new BuyEntrustProtocolCancelListener(this))
                        .create().show();
            }
        }
    }

    /**
     * Both branches send the same batch info, exchange type and stock account joined by a comma
     * (exchange "1" with account "A01" gives "1,A01"); only the request class differs by account
     * type.
     */
    protected final void queryProtocolStatus() {
        TradeRequest request;
        if (AccountUtils.isTypeThree()) {
            TradeLoginRequest loginRequest = new TradeLoginRequest();
            request = loginRequest;
            loginRequest.setBatchInfo(entrustView.getExchangeType() + ","
                    + entrustView.getStockAccount());
        } else {
            BatchInfoRequest batchRequest = new BatchInfoRequest();
            request = batchRequest;
            batchRequest.setBatchInfo(entrustView.getExchangeType() + ","
                    + entrustView.getStockAccount());
        }
        TradeRequests.sendRequestWithFlag(request, this.requestCallback, false);
    }

    /**
     * Same flow as checkBuySignAgreement, but the check uses hasPermission and the "_z" config
     * keys.
     */
    protected final void checkSellSignAgreement() {
        if (AccountUtils.hasPermission(entrustView.getExchangeType(),
                entrustView.getStockAccount())) {
            super.onNotice(this.packet);
        } else {
            String configValue = WinnerApplication.getInstance()
                    .getConfigManager().getValue("trade_forbidden_sign");
            if (StringUtils.isEmpty(configValue)) {
                String url = "";
                switch (stock.getSecurity().getType() & 0xFF00) {
                case 4352:
                    url = WinnerApplication.getInstance().getConfigManager().getValue("special_block_sh_z");
                    break;
                case 4608:
                    url = WinnerApplication.getInstance().getConfigManager().getValue("special_block_sz_z");
                }
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle("风险协议签署").setCancelable(false)
                        .setNegativeButton("取消", new BuyEntrustProtocolRefreshListener(this))
                        .setPositiveButton("确定", new BuyEntrustProtocolConfirmListener(this)).create();
                //如果返回的签署协议是url地址，使用webview访问
                if (url.startsWith("http")) {
                    WebView webview = new WebView(this);
                    webview.setWebViewClient(new BuyEntrustProtocolWebViewClient(this));
                    webview.loadUrl(url);
                    dialog.setView(webview);
                } else {
                    dialog.setMessage(url);
                }
                dialog.show();
            } else {
                setOkEnabled(true);
                new AlertDialog.Builder(this).setTitle("协议签署提示")
                        .setMessage(configValue)
                        .setPositiveButton("确定", new BuyEntrustProtocolDismissListener(this))
                        .create().show();
            }
        }
    }

    /**
     * Sends the sign request with the same comma-joined batch info as queryProtocolStatus.
     */
    protected final void submitSignRequest() {
        TradeRequest request;
        if (AccountUtils.isTypeThree()) {
            // The credit (type three) account sends the same sign request on system 112.
            BatchErrorResponse signRequest = new BatchErrorResponse();
            signRequest.setFunctionId(112);
            request = signRequest;
            signRequest.setBatchInfo(entrustView.getExchangeType() + ","
                    + entrustView.getStockAccount());
        } else {
            BatchErrorResponse signRequest = new BatchErrorResponse();
            request = signRequest;
            signRequest.setBatchInfo(entrustView.getExchangeType() + ","
                    + entrustView.getStockAccount());
        }
        // Account details are attached before sending.
        TradeRequests.attachAccountInfo(request);
        TradeRequests.sendRequestWithFlag(request, this.requestCallback, false);
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        // The direction text is read elsewhere in the base entrust flow.
        this.entrustDirection = "委托买入";
        // The OK button label and the entrust direction are set after super.onWellebexCreate so
        // that they replace whatever the base activity set.
        updateOkButton(0, "买入");
        // Starts the quantity percentage at 100.
        entrustView.setPercentSelection(100);
    }
}
