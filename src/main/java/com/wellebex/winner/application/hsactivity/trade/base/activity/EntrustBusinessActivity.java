/*
 * Runs a business order-entry screen whose form has separate buy and sell price fields.
 * onWellebexCreate wires the form, keyboard, five-price panel, position list and OK button, and
 * reads a preset price and stock from the intent. setStock sends one combined holding, ratio and
 * realtime request. dispatchMessage decodes the combined reply into the limit rows, the five-price
 * detail and the onOrderDetails hook, and also routes result and error replies. showConfirmDialog
 * disables OK while an AlertDialog asks for confirmation, sendRequest posts the order behind a
 * progress dialog, and onEntrustResult reports the outcome. Push updates are subscribed on create
 * and on every resume, and dropped on pause.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.RatioMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.request4.EntrustOrderRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.hsactivity.trade.base.view.TradeEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.BusinessEntrustViewListener;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Push keys come from getKeys: the current stock's security, or none.
 */
public class EntrustBusinessActivity extends TradeAbstractActivity implements
        PushListener {
    protected TradeEntrustView tradeView;

    /**
     * Either this flag or the form's enabled state lets a valid price through onPriceInput and
     * onPriceInputAlt.
     */
    protected boolean priceEnabled = true;
    protected TradeQueryListView positionListView;
    /**
     * Set from a ratio reply only when it loaded the current stock's record.
     */
    protected RatioMessage lastReply;
    protected boolean confirmRequired = false;
    protected SecurityQuote stock;

    /**
     * Preset price from the intent, applied once to the buy price by the next setStock and then
     * cleared.
     */
    protected String stockPrice;
    protected String directionLabel = "委托买入";
    protected FivePriceInfoView fivePriceView;
    Button okButton;
    public int submitCode = 302;
    protected int refreshCode = 403;
    /**
     * Replies with this function id go to onErrorMessage, not to handleOtherMessage.
     */
    protected int errorCode = 406;
    /**
     * setBuySellFlag keeps "1" unless it is given a non-empty value.
     */
    private String buySellFlag = "1";

    @Override
    public final List<FieldId> getKeys() {
        List<FieldId> keyList = new ArrayList<FieldId>();
        if (stock != null) {
            if (stock.getSecurity() != null)
                keyList.add(stock.getSecurity());
        }
        return keyList;
    }

    /**
     * onEntrustResult dismisses the progress dialog shown here.
     */
    protected final void sendRequest(DatasetPacket request) {
        showProgressDialog();
        TradeRequests.sendRequestWithFlag(request, responseCallback, false);
    }

    /**
     * OK stays disabled while the dialog is open. The confirm listener receives the packet to
     * send.
     */
    protected final void showConfirmDialog(final DatasetPacket packet,
                                           String message) {
        setOkEnabledAsync(false);
        AlertDialog.Builder dialog = new AlertDialog.Builder(EntrustBusinessActivity.this)
                .setTitle(R.string.tradeconfirm_dialog_title)
                .setPositiveButton("确定",
                        new EntrustBusinessConfirmListener(this, packet))
                .setNegativeButton("取消", new EntrustBusinessDialogListener(this))
                .setIcon(android.R.drawable.ic_menu_agenda);
        LinearLayout dialogLayout = new LinearLayout(
                EntrustBusinessActivity.this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT, 1);
        lp.setMargins(5, 5, 5, 5);
        dialogLayout.setLayoutParams(lp);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(EntrustBusinessActivity.this);
        tv.setText(message);
        tv.setPadding(20, 10, 10, 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setTextColor(0xfff8f8f8);
        dialogLayout.addView(tv);
        dialog.setView(dialogLayout);
        // Cancelling by back or by a touch outside re-enables OK. The listener goes on the dialog
        // that show returns.
        dialog.show().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                setOkEnabledAsync(true);
            }
        });
    }

    protected void onEntrustPrice(String price) {
    }

    @Override
    public final void onPush(PushMessage message) {
        // Pushes without data, or arriving with no stock, are ignored. The rest go to
        // EntrustBusinessUpdateRunnable on the UI thread.
        if (message.getData() == null || stock == null)
            return;
        runOnUiThread(new EntrustBusinessUpdateRunnable(this, message));
    }

    protected final void setStock(SecurityQuote stock) {
        // The argument is stored even when null. A null stock therefore reaches resetStock already
        // cleared, so only the form is reset and the five-price panel keeps its prices.
        this.stock = stock;
        // The preset price is used once, whether or not a stock was given.
        if (!StringUtils.isEmpty(stockPrice)) {
            tradeView.setPrice(stockPrice);
            stockPrice = null;
        }
        if (stock != null) {
            if (this.stock != null) {
                // request holding, realtime and ratio data in one packet
                HoldingMessage holdingMessage = new HoldingMessage();
                holdingMessage.appendSecurity(this.stock.getSecurity());
                holdingMessage.appendByte((byte) 72);
                RealtimeQuote realTime = new RealtimeQuote();
                realTime.setSecurityInfo(this.stock.getSecurity());
                RatioMessage ratioMessage = new RatioMessage();
                ratioMessage.setRecord(this.stock.getSecurity());
                CombinedPacket cp = new CombinedPacket();
                cp.addPacket(holdingMessage);
                cp.addPacket(ratioMessage);
                cp.addPacket(realTime);
                ConnectionManager.sendAsync(cp, responseCallback);
            }
        } else {
            resetStock(false);
        }
    }

    protected void onOrderDetails(String leftPrice, String rightPrice,
                                  String currentPrice, String singleVolume, String limitVolume) {
    }

    ;

    protected void onInputPrice(String price) {
    }

    ;

    /**
     * Uses runOnUiThread, so it can be called from reply threads.
     */
    protected final void setOkEnabledAsync(boolean enabled) {
        runOnUiThread(new EntrustBusinessButtonRunnable(this, enabled));
    }

    protected final void resetStock(boolean close) {
        // Prices are cleared only when a stock was set. The form is reset, its code only when close
        // is true.
        if (stock != null) {
            stock = null;
            fivePriceView.resetPrices();
        }
        tradeView.reset(close);
    }

    /**
     * Built with this activity at construction and attached to the form in onWellebexCreate.
     */
    protected BusinessEntrustViewListener tradeListener = new EntrustBusinessCallbackAdapter(
            this);

    /**
     * 处理某些交易无法适配的情况
     */
    protected boolean handleOtherMessage(ResponseEvent message) {
        return false;
    }

    ;

    private View.OnClickListener okClickListener = new EntrustBusinessOkClickListener(
            this);

    public final void setBuySellFlag(String buySellFlag) {
        if (!TextUtils.isEmpty(buySellFlag)) {
            this.buySellFlag = buySellFlag;
        }
    }

    protected final boolean isOkEnabled() {
        return okButton.isEnabled();
    }

    /**
     * Passed to both order requests and quote requests.
     */
    public DataResponseHandler responseCallback = new EntrustBusinessHandler(
            this);

    /**
     * Returns true only when handleOtherMessage does. Combined, refresh, error and function id 105
     * replies all return false.
     */
    protected final boolean dispatchMessage(ResponseEvent message) {
        boolean result = false;
        if (message.getFunctionId() == 36862) {
            if (stock != null) {
                // Refreshes the push cache before decoding, and only while a stock is set.
                PushCache.refresh(this);
                CombinedPacket cp = new CombinedPacket(message.getMessageBody());
                int count = cp.getItemCount();
                QuoteMessage msg = null;
                RealtimeQuote quote = null;
                RatioMessage rate = null;
                // An empty combined packet stops here without touching any view.
                if (count <= 0)
                    return false;
                for (int i = 0; i < count; i++) {
                    msg = MessageFactory.create(cp.getItemBytes(i));
                    if (msg instanceof HoldingMessage) {
                        HoldingMessage holdingMsg = (HoldingMessage) msg;
                        if (holdingMsg != null
                                && holdingMsg.getData() != null
                                && holdingMsg.selectSecurity(stock.getSecurity())) {
                            int volume = holdingMsg.getUnit();
                            if (volume != 0 && buySellFlag.equals("1")) {
                            }
                        }
                    } else if (msg instanceof RealtimeQuote) {
                        quote = (RealtimeQuote) msg;
                        if (stock != null) {
                            quote.loadSecurity(stock.getSecurity());
                        }
                    } else if (msg instanceof RatioMessage) {
                        rate = (RatioMessage) msg;
                    }
                }
                // The previous close is stored before the detail strings, because limitVolume
                // reads it back from the stock.
                if (rate != null) {
                    if (rate.loadRecord(stock.getSecurity())) {
                        stock.setPrevClose(rate.getFirstRatio());
                        lastReply = rate;
                        fivePriceView.postLimitText(rate.formatSecondRatio(),
                                rate.formatThirdRatio());
                    }
                }
                FieldId fid = stock.getSecurity();
                // The five slots are buy, sell, open, last and previous close. They are passed in
                // that order even though the parameter names differ.
                if (quote != null) {
                    // Buy price, sell price, open price, last price and previous close fill the
                    // five detail slots, formatted with the security's field id.
                    String leftPrice = StringUtils.formatPrice(fid,
                            quote.getBuyPrice());
                    String rightPrice = StringUtils.formatPrice(fid,
                            quote.getSellPrice());
                    String currentPrice = StringUtils.formatPrice(fid,
                            quote.getOpenPrice());
                    String singleVolume = StringUtils.formatPrice(fid,
                            quote.getNewPrice());
                    String limitVolume = StringUtils.formatPrice(fid,
                            stock.getPrevClose());
                    onOrderDetails(leftPrice, rightPrice, currentPrice,
                            singleVolume, limitVolume);
                }
                // Whenever a quote arrived, the five-price panel is refreshed with it.
                if (quote != null) {
                    fivePriceView.updateDetail(stock, quote);
                }
            }
        } else if (message.getFunctionId() == refreshCode) {
            // The record is parsed on the calling thread and shown on the UI thread.
            RecordRequest request = new RecordRequest(message.getMessageBody());
            runOnUiThread(new EntrustBusinessShowResultRunnable(this, request));
        } else if (message.getFunctionId() == errorCode) {
            onErrorMessage(message);
        } else if (message.getFunctionId() != 105) {
            result = handleOtherMessage(message);
        }
        return result;
    }

    ;

    protected String getDirectionText() {
        // The form's confirm text is followed by a newline and the direction line from
        // directionLabel.
        return tradeView.buildConfirmMessage() + "\n买卖方向：" + directionLabel;
    }

    protected final boolean isTradeEnabled() {
        return tradeView.validateInput();
    }

    protected void onResumeRefresh() {
    }

    ;

    protected void onReset() {
    }

    public void refresh() {
    }

    ;

    protected void onErrorMessage(ResponseEvent message) {
    }

    protected void setPriceValue(String value) {
        // A null or non-numeric value throws here, before either field is set. The same text goes
        // to both buy and sell price.
        Double.parseDouble(value);
        tradeView.setPrice(value);
        tradeView.setSellPrice(value);
    }

    protected final void setOkText(String text) {
        // The background is always the buy one, whatever the text says.
        okButton.setBackgroundResource(R.drawable.btn_buy);
        okButton.setText(text);
        okButton.setTextColor(getResources().getColor(R.color.white));
    }

    protected void onEntrustResult(ResponseEvent message) {
        dismissProgressDialog();
        boolean success = false;
        EntrustOrderRequest request = new EntrustOrderRequest(
                message.getMessageBody());
        // An empty error number or "0" is success. For example, "-1" with empty error info shows
        // the toast "委托失败. 委托失败！".
        if (StringUtils.isEmpty(request.getErrorNo())
                || "0".equals(request.getErrorNo())) {
            success = true;
        }
        if (success) {
            // On success the form, its code included, is cleared before the toast.
            resetStock(true);
            String entrustNo = null;
            String text;
            // The entrust number is null here, so success always shows the plain text.
            if (!StringUtils.isEmpty(entrustNo)) {
                text = "委托提交成功！ " + "委托号：" + entrustNo;
            } else {
                text = "委托提交成功！";
            }
            new EntrustBusinessRetryListener(this);
            StringUtils.showToast(this, text);
        } else {
            if (!StringUtils.isEmpty(request.getErrorInfo())) {
                StringUtils.showToast("委托失败. " + request.getErrorInfo());
            } else {
                StringUtils.showToast("委托失败. " + "委托失败！");
            }
        }
    }

    protected void onPriceChanged(String price) {
    };

    public void showMessageUnlessNull(String msg) {
        if (msg == null)
            return;
        StringUtils.showToast(this, msg);
    };

    protected final void onPriceInput(String price) {
        // With the price hidden or disabled, subclasses are told "1" via onInputPrice.
        if (!tradeView.isPriceVisible() || !tradeView.isPriceEnabled()) {
            onInputPrice("1");
            return;
        }
        // Empty input clears both buy and sell price and notifies nobody.
        if (StringUtils.isEmpty(price)) {
            tradeView.setPrice("");
            tradeView.setSellPrice("");
            return;
        }
        // The earlier return means the form's price is enabled here, so this test holds. For
        // example, "0.000001" or "abc" is dropped silently, while "3.2" reaches onInputPrice.
        if (priceEnabled || tradeView.isPriceEnabled()) {
            try {
                if (0.00001 > Float.parseFloat(price)) {
                    return;
                }
            } catch (Exception e) {
                return;
            }
            onInputPrice(price);
        }
    }

    /**
     * Same rules as onPriceInput, but empty input clears the amount and the sellable amount, and
     * valid values go to onPriceChanged.
     */
    protected final void onPriceInputAlt(String price) {
        if (!tradeView.isPriceVisible() || !tradeView.isPriceEnabled()) {
            onPriceChanged("1");
            return;
        }
        if (StringUtils.isEmpty(price)) {
            tradeView.setAmount("");
            tradeView.setSellEnableAmount("");
            return;
        }
        // Here too the form's price is known to be enabled. A value such as "5" reaches
        // onPriceChanged, while "0" is dropped.
        if (priceEnabled || tradeView.isPriceEnabled()) {
            try {
                if (0.00001 > Float.parseFloat(price)) {
                    return;
                }
            } catch (Exception e) {
                return;
            }
            onPriceChanged(price);
        }
    }

    @Override
    protected void onPause() {
        // Unsubscribes once, although subscribe may have run both on create and on resume.
        super.onPause();
        // Pairs with the subscribe in onResume.
        PushCache.unsubscribe(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first show this follows the subscribe in onWellebexCreate. What a repeated subscribe
        // does depends on PushCache.
        PushCache.subscribe(this);
        onResumeRefresh();
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The views are looked up before the intent is read. The stock from the intent only sets
        // the name label; no quote request is sent from here.
        tradeView = (TradeEntrustView) findViewById(R.id.tradenormalentrustview);
        tradeView.setCallback(tradeListener);
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
        mSoftKeyBoardForEditText.attachScrollView(sv);
        tradeView.bindKeyboard(mSoftKeyBoardForEditText);

        fivePriceView = (FivePriceInfoView) findViewById(R.id.fiveprice_view);
        positionListView = (TradeQueryListView) findViewById(R.id.chicang_view);
        positionListView.initViews();
        positionListView
                .setItemClickListener(new EntrustBusinessSubmitCallback(this));
        fivePriceView
                .setPriceListener(new EntrustBusinessPriceListener(this));
        okButton = (Button) findViewById(R.id.trade_ok_btn);
        okButton.setOnClickListener(okClickListener);
        if (WinnerApplication.getInstance().getTaskManager()
                .isSingleMarket()) {
            tradeView.hideAccountRow();
        }
        Intent intent = getIntent();
        Bundle buddle = intent.getExtras();
        if (buddle != null) {
            // A missing key reads as 0, so stockPrice stays null. For example, 8.25 becomes
            // "8.25".
            float price = (float) buddle.getDouble("stock_price_key");
            if (price > 0.00001) {
                stockPrice = "" + price;
            } else {
                stockPrice = null;
            }
        }
        stock = (SecurityQuote) intent.getSerializableExtra("stock_key");
        if (stock != null) {
            tradeView.setNameLabel(stock.getSecurityName());
        }
        fivePriceView.showLimitRows();
        PushCache.subscribe(this);
    }

    @Override
    public CharSequence getCustomeTitle() {
        String title = WinnerApplication.getInstance().getQuoteManager()
                .getFunctionValue(getActivityId());
        if (title != null) {
            return title;
        }
        return super.getCustomeTitle();
    }
}
