/*
 * Builds the futures order entry screen: a contract code field, price and amount inputs, quote,
 * fund and holding labels, and four order buttons. loadContract turns the typed code into a
 * SecurityQuote, rejects non-futures contracts, and sends the quote, fund, holdings and today's
 * entrust queries with the activity's handler as reply target. updateQuote and updateHoldings fill
 * the labels from a quote or a holdings record, while pushed quotes reach onPush only between
 * onResume and onPause. submitFuturesEntrust validates the inputs, builds a FuturesEntrustRequest
 * and puts it behind a confirmation dialog. The priceSet and amountSet flags keep values passed in
 * by the caller from being cleared or replaced.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.core.packet.AccountItem;
import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.RatioMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.request.EnableBalanceRequest;
import com.wellebex.trade.request.FuturesEntrustRequest;
import com.wellebex.trade.request.FuturesPositionRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeAdapter;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.AccountChoiceDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.request.QuoteRequests;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 期货普通委托下单
 */

public class FuturesPuTongWeiTuoActivity extends TradeAbstractActivity implements PushListener {
    /**
     * The selected contract. It is null until the intent supplies one or loadContract resolves the
     * typed code, and it is reset to null when the code is unknown or not a futures contract;
     * getKeys subscribes pushes to its security.
     */
    com.wellebex.winner.cache.SecurityQuote stockInfo;

    private Button buyOpenBtn;//买入开仓按钮

    private Button saleOpenBtn;//卖出开仓按钮

    private Button buyCloseBtn;//买入平仓按钮

    private Button saleCloseBtn;//卖出平仓按钮

    /**
     * Set from the stock_price_key extra in onWellebexCreate, where a missing extra gives 0; only
     * a value above 0 is written into the price field.
     */
    double priceExtra = -1;

    int flag;

    boolean isLoaded;

    /**
     * Set only when the intent supplied a price or an amount. priceSet stops non-push quotes and
     * loadContract from replacing the price, and amountSet spares the amount from one clearing in
     * loadContract before it is reset.
     */
    boolean priceSet, amountSet;

    /**
     * True when the intent supplied a contract; clearStockSet resets it.
     */
    boolean isStockSet;

    private String amountExtra;

    /**
     * Used both as the key into the session's account map and as the exchange type of the order;
     * loadContract resets it to null whenever a futures contract is loaded.
     */
    String accountKey = null;

    TextView holdBuyTv;
    TextView holdSellTv;
    TextView limitDownTv;

    TextView buy1PriceTv;
    TextView sell1PriceTv;
    TextView buy1AmountTv;
    TextView sell1AmountTv;
    TextView lastPriceTv;

    TextView riskAmountTv;
    TextView availableAmountTv;

    EditText priceEdit;//下单价格输入框

    EditText amountEdit;//操作数量输入框

    private ImageButton priceDownButton;

    private ImageButton priceUpButton;

    private ImageButton amountDownButton;

    private ImageButton amountUpButton;

    CheckBox hedgeBox;

    CheckBox closeTodayBox;

    TextView dailyLimitTv;
    TextView lastCloseTv;
    double priceValue = 0.00;

    AutoCompleteTextView codeNameEdit;//合约代码输入框

    /**
     * A single listener is shared by the tappable quote and holding labels, the four order buttons
     * and the four up/down buttons.
     */
    private View.OnClickListener clickListener = new PriceAdjustClickListener(this);

    /**
     * Reply target for the quote request, the fund, holdings and today's entrust queries and the
     * account request sent from this screen.
     */
    Handler handler = new ResponseHandler(this);

    // 用行情数据刷新买一、卖一、最新价及涨跌停价
    static void updateQuote(FuturesPuTongWeiTuoActivity activity, RealtimeQuote quote) {
        boolean isPush = quote instanceof PushMessage;
        // The decimal count of the security picks the pattern for the two ratio labels only: 2, 3,
        // 0 and 1 get matching patterns, and any other count keeps the two-decimal default. With 3
        // digits, a ratio of 4512.5 shows as 4512.500.
        int digits = StockInfoMessage.decimalsFor(activity.stockInfo.getSecurity());
        DecimalFormat format = new DecimalFormat("0.00");
        if (digits == 2) {
            format = new DecimalFormat("0.00");
        } else if (digits == 3) {
            format = new DecimalFormat("0.000");
        } else if (digits == 0) {
            format = new DecimalFormat("0");
        } else if (digits == 1) {
            format = new DecimalFormat("0.0");
        }
        activity.buy1AmountTv.setText(String.valueOf(quote.getBuyVolume()));
        activity.sell1AmountTv.setText(String.valueOf(quote.getSellVolume()));
        activity.buy1PriceTv.setText(quote.getBuyPriceText());
        // Colour is applied only when both the bid price and the previous close are non-zero;
        // otherwise the label keeps the colour it already had. The ask price below follows the
        // same rule.
        if (quote.getBuyPrice() != 0.0F && activity.stockInfo.getPrevClose() != 0.0F) {
            activity.buy1PriceTv.setTextColor(
                    ColorUtils.getPriceColor(quote.getBuyPrice(), activity.stockInfo.getPrevClose()));
        }
        activity.sell1PriceTv.setText(quote.getSellPriceText());
        if (quote.getSellPrice() != 0.0F && activity.stockInfo.getPrevClose() != 0.0F) {
            activity.sell1PriceTv.setTextColor(
                    ColorUtils.getPriceColor(quote.getSellPrice(), activity.stockInfo.getPrevClose()));
        }
        activity.lastPriceTv.setText(quote.getNewPriceText());
        // Only a queried quote, never a push, fills the price field, and only when the caller
        // passed no price.
        if (!activity.priceSet && !isPush) {
            activity.priceEdit.setText(quote.getNewPriceText());
        }
        // A ratio of exactly 0 is shown as --; any other value goes through the digit-based format
        // chosen above.
        if (quote.getSmallRatio() == 0.0F) {
            activity.limitDownTv.setText("--");
        } else {
            activity.limitDownTv.setText(format.format(quote.getSmallRatio()));
        }
        if (quote.getMiddleRatio() == 0.0F) {
            activity.dailyLimitTv.setText("--");
        } else {
            activity.dailyLimitTv.setText(format.format(quote.getMiddleRatio()));
        }
    }

    // 校验输入并弹出委托确认框
    static void submitFuturesEntrust(FuturesPuTongWeiTuoActivity activity, String bsText, String openCloseText) {
        // Each check runs in order, and the first failure shows a toast and returns before any
        // request is built: empty code, empty price, a price that does not parse or is not above
        // 0, a price failing isDoubleNumeric, empty amount, an amount that is not an integer or
        // equals 0, then an amount failing isDoubleNumeric.
        String code = activity.codeNameEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            activity.showToast(R.string.codeisnull);
            return;
        }
        String price = activity.priceEdit.getText().toString();
        if (TextUtils.isEmpty(price)) {
            activity.showToast(R.string.priceisnull);
            return;
        }
        try {
            // Only a price above 0 passes, so "0" and "-1.5" are rejected here; text such as "abc"
            // throws and is caught below.
            if (Double.parseDouble(price) <= 0.0) {
                activity.showToast("\u59d4\u6258\u4ef7\u683c\u8f93\u5165\u9519\u8bef\uff01");
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            activity.showToast(R.string.priceiserror);
            return;
        }
        if (!StringUtils.isDoubleNumeric(price)) {
            activity.showToast(R.string.priceiserror);
            return;
        }
        String amount = activity.amountEdit.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            activity.showToast(R.string.amountisnull);
            return;
        }
        try {
            // parseInt takes whole numbers only, so an amount such as 1.5 falls into the catch
            // below, while 0 gets its own message.
            if (Integer.parseInt(amount) == 0) {
                activity.showToast(R.string.amountiszero);
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            activity.showToast(R.string.amountiserror);
            return;
        }
        if (!StringUtils.isDoubleNumeric(amount)) {
            activity.showToast(R.string.priceiserror);
            return;
        }
        FuturesEntrustRequest packet = new FuturesEntrustRequest();
        packet.setContractCode(code);
        // The buy/sell flag is "1" when bsText is blank or contains the tested character,
        // otherwise "2", so a blank label counts as the "1" side.
        packet.setEntrustBs(bsText.trim().length() <= 0 || bsText.contains("\u4e70") ? "1" : "2");
        // The direction is "1" unless openCloseText is non-blank, lacks the first tested phrase
        // and contains the second. In that case it is "4" when closeTodayBox is checked and "2"
        // otherwise, so a label containing both phrases, or neither, still gives "1".
        packet.setFuturesDirection(openCloseText.trim().length() > 0 && !openCloseText.contains("\u5f00\u4ed3")
                && openCloseText.contains("\u5e73\u4ed3")
                ? activity.closeTodayBox.isChecked() ? "4" : "2" : "1");
        packet.setHedgeType(activity.hedgeBox.isChecked() ? "1" : "0");
        packet.setEntrustAmount(amount);
        packet.setFutuEntrustPrice(price);
        packet.setFutuExchType(activity.accountKey);
        // When the session holds no account map at all, accounts stays null and the order goes out
        // with a null account.
        List<String> accounts = WinnerApplication.getInstance().getCacheManager().getCurrentSession()
                .getValuesByKey() == null ? null
                : (List<String>) WinnerApplication.getInstance().getCacheManager().getCurrentSession()
                .getValuesByKey().get(activity.accountKey);
        String account;
        // A missing or empty list leaves the account null, a single entry is used directly, and a
        // null result from the choice dialog also leaves it null.
        if (accounts == null || accounts.isEmpty()) {
            account = null;
        } else if (accounts.size() > 1) {
            // 多个账户时由用户选择
            Object selected = new AccountChoiceDialog(activity, accounts).showAndWait();
            account = selected != null ? selected.toString() : null;
        } else {
            account = accounts.get(0);
        }
        packet.setFuturesAccount(account);
        // The request reaches EntrustConfirmListener only through the positive button. The
        // negative button has no listener and just dismisses, so nothing further happens with the
        // packet inside this method.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.tradeconfirm_dialog_title)
                .setPositiveButton("\u786e\u5b9a", new EntrustConfirmListener(activity, packet))
                .setNegativeButton("\u53d6\u6d88", null)
                .setIcon(android.R.drawable.ic_menu_agenda);
        // The name line is added only when both stockInfo and its name are non-null; without them
        // the message starts with the newline before the code line.
        String message = "";
        if (activity.stockInfo != null) {
            String name = activity.stockInfo.getSecurityName();
            if (name != null) {
                message = "\u5408\u7ea6\u540d\u79f0\uff1a" + name;
            }
        }
        message = message + "\n\u5408\u7ea6\u4ee3\u7801\uff1a" + code + "\n\u59d4\u6258\u4ef7\u683c\uff1a" + price
                + "\n\u59d4\u6258\u6570\u91cf\uff1a" + amount;
        message = message + "\n\u4e70\u5356\u65b9\u5411\uff1a" + bsText;
        message = message + "\n\u5f00\u5e73\u65b9\u5411\uff1a" + openCloseText;
        if (activity.hedgeBox.isChecked()) {
            message = message + "\n\u6295\u673a\u5957\u4fdd\uff1a\u5957\u4fdd";
        } else {
            message = message + "\n\u6295\u673a\u5957\u4fdd\uff1a\u6295\u673a";
        }
        // The text goes into its own vertical layout with an 18sp TextView set as the dialog view,
        // not through setMessage.
        LinearLayout layout = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        params.setMargins(5, 5, 5, 5);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView messageTv = new TextView(activity);
        messageTv.setText(message);
        messageTv.setPadding(20, 10, 10, 0);
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        messageTv.setTextColor(-460552);
        layout.addView(messageTv);
        builder.setView(layout);
        builder.show();
    }

    /**
     * Always returns false, whatever the state was.
     */
    static boolean clearStockSet(FuturesPuTongWeiTuoActivity activity) {
        activity.isStockSet = false;
        return false;
    }

    // 根据输入的合约代码查询行情、资金和持仓
    static void loadContract(FuturesPuTongWeiTuoActivity activity) {
        // When the code field has an adapter, the typed text is looked up in it and a fresh
        // SecurityQuote is built from the match, or stockInfo is cleared when nothing matches.
        // Without an adapter, the existing stockInfo, such as one from the intent, is kept.
        if (activity.codeNameEdit.getAdapter() != null) {
            AccountItem item = ((TradeCodeAdapter) activity.codeNameEdit.getAdapter())
                    .getInfo(activity.codeNameEdit.getText().toString());
            if (item != null) {
                activity.stockInfo = new com.wellebex.winner.cache.SecurityQuote();
                activity.stockInfo.setSecurity(new FieldId(item.getCode(), item.getCodeType()));
                activity.stockInfo.setSecurityName(item.getName());
            } else {
                activity.stockInfo = null;
            }
        }
        if (activity.stockInfo != null) {
            // 16384 为期货市场类型
            if (activity.stockInfo.getSecurity().getTypeCategory() == 16384) {
                // accountKey and every quote, fund and holding label are cleared and the progress
                // dialog is shown before any query goes out, so values from a previous contract
                // are not left on screen.
                activity.accountKey = null;
                activity.clearQuotes();
                activity.showProgressDialog();
                // The static info and the realtime quote for the contract travel together in one
                // combined quote request.
                CombinedPacket combinedPacket = new CombinedPacket();
                RatioMessage infoPacket = new RatioMessage();
                infoPacket.setRecord(activity.stockInfo.getSecurity());
                RealtimeQuote realtimePacket = new RealtimeQuote();
                realtimePacket.setSecurityInfo(activity.stockInfo.getSecurity());
                combinedPacket.addPacket(infoPacket);
                combinedPacket.addPacket(realtimePacket);
                QuoteRequests.send(combinedPacket, activity.handler);
                TradeRequests.sendRequestWithFlag(new EnableBalanceRequest(), activity.handler, false);
                // Holdings (1503) come back for every contract; updateHoldings filters the rows by
                // contract code. Today's entrusts are the 1504 query.
                TradeRequests.queryFuturesHoldings(activity.handler);
                TradeRequests.queryTodayEntrusts(activity.handler);
                // The price is cleared unless the caller supplied one. The amount is cleared and
                // the method returns unless one was supplied; a supplied amount survives only this
                // first load, because amountSet is reset here and the next load clears it.
                if (!activity.priceSet) {
                    activity.priceEdit.setText("");
                }
                if (!activity.amountSet) {
                    activity.amountEdit.setText("");
                    return;
                }
                activity.amountSet = false;
            } else {
                // A contract outside the futures category only gets a toast and a cleared
                // stockInfo; no query is sent and the labels keep their text.
                activity.showToast("\u975e\u671f\u8d27\u4ee3\u7801,\u8bf7\u91cd\u65b0\u8f93\u5165!");
                activity.stockInfo = null;
            }
        }
    }

    @Override
    public CharSequence getCustomeTitle() {

        return getResources().getString(R.string.ftt_putongweituo);
    }

    /**
     * Reads the contract, price and amount passed by the caller, binds the labels, buttons and
     * inputs to their listeners, then applies the passed values. The account list is requested
     * only when the session has none yet.
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_futures_putongweituo_activity);
        Intent intent = getIntent();
        stockInfo = (com.wellebex.winner.cache.SecurityQuote) intent.getSerializableExtra("stock_key");
        if (stockInfo != null) {
            isStockSet = true;
        }

        priceExtra = intent.getDoubleExtra("stock_price_key", 0);
        amountExtra = intent.getStringExtra("amount");
        holdBuyTv = (TextView) findViewById(R.id.chicang_buy_tv);
        holdSellTv = (TextView) findViewById(R.id.chicang_sell_tv);

        limitDownTv = (TextView) findViewById(R.id.limitdown_tv);
        dailyLimitTv = (TextView) findViewById(R.id.dailylimit_tv);
        lastCloseTv = (TextView) findViewById(R.id.last_close_tv);//昨收价

        buy1PriceTv = (TextView) findViewById(R.id.ftt_buy1_price_tv);
        sell1PriceTv = (TextView) findViewById(R.id.ftt_sell1_price_tv);
        buy1AmountTv = (TextView) findViewById(R.id.ftt_buy1_amount_tv);
        sell1AmountTv = (TextView) findViewById(R.id.ftt_sell1_amount_tv);
        lastPriceTv = (TextView) findViewById(R.id.zuixin_tv);
        riskAmountTv = (TextView) findViewById(R.id.fengxian_amount_tv);
        availableAmountTv = (TextView) findViewById(R.id.keyong_amount_tv);

        limitDownTv.setOnClickListener(clickListener);
        dailyLimitTv.setOnClickListener(clickListener);
        lastCloseTv.setOnClickListener(clickListener);

        buy1PriceTv.setOnClickListener(clickListener);
        sell1PriceTv.setOnClickListener(clickListener);
        buy1AmountTv.setOnClickListener(clickListener);
        sell1AmountTv.setOnClickListener(clickListener);
        lastPriceTv.setOnClickListener(clickListener);
        holdBuyTv.setOnClickListener(clickListener);
        holdSellTv.setOnClickListener(clickListener);

        buyOpenBtn = (Button) findViewById(R.id.buy_open);//买入开仓
        buyCloseBtn = (Button) findViewById(R.id.buy_close);//买入平仓
        saleOpenBtn = (Button) findViewById(R.id.sale_open);//卖出开仓
        saleCloseBtn = (Button) findViewById(R.id.sale_close);//卖出平仓

        buyOpenBtn.setOnClickListener(clickListener);
        buyCloseBtn.setOnClickListener(clickListener);
        saleOpenBtn.setOnClickListener(clickListener);
        saleCloseBtn.setOnClickListener(clickListener);

        codeNameEdit = (AutoCompleteTextView) findViewById(R.id.heyue_code_name_et);//合约代码输入框
        amountEdit = (EditText) findViewById(R.id.weituo_amount_et);//操作手数输入框
        amountEdit.setSingleLine();
        // Both the amount and price inputs are single-line and capped at 10 characters by
        // LengthFilter.
        amountEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)
        });

        priceEdit = (EditText) findViewById(R.id.price_et);//下单价格输入框
        priceEdit.setSingleLine();
        priceEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)
        });

        priceEdit = (EditText) findViewById(R.id.price_et);
        amountEdit = (EditText) findViewById(R.id.weituo_amount_et);

        priceDownButton = (ImageButton) findViewById(R.id.ImageButton01);
        priceUpButton = (ImageButton) findViewById(R.id.ImageButton02);
        amountDownButton = (ImageButton) findViewById(R.id.ImageButton03);
        amountUpButton = (ImageButton) findViewById(R.id.ImageButton04);

        priceDownButton.setOnClickListener(clickListener);
        amountDownButton.setOnClickListener(clickListener);
        priceUpButton.setOnClickListener(clickListener);
        amountUpButton.setOnClickListener(clickListener);

        hedgeBox = (CheckBox) findViewById(R.id.taobao_box);
        closeTodayBox = (CheckBox) findViewById(R.id.pinjin_box);

        PriceTextWatcher priceTextWatcher = new PriceTextWatcher(FuturesPuTongWeiTuoActivity.this);
        codeNameEdit.addTextChangedListener(priceTextWatcher);

        codeNameEdit.setOnItemClickListener(new PuTongItemClickListener(this));

        ScrollView scrollView = (ScrollView) this.findViewById(R.id.qhsv);
        mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 3);
        mSoftKeyBoardForEditText.attachScrollView(scrollView);
        mSoftKeyBoardForEditText.bindEditText(codeNameEdit);
        mSoftKeyBoardForEditText.bindEditText(amountEdit);
        mSoftKeyBoardForEditText.bindEditText(priceEdit);

        // The amount and price are written before the code, so by the time setText on the code
        // field reaches its text watcher, priceSet and amountSet already hold their final values.
        if (amountExtra != null && amountExtra.trim().length() > 0) {
            amountEdit.setText(amountExtra);
            amountSet = true;
        }
        if (priceExtra > 0) {
            // The price is concatenated as a double, so a passed 2500 appears as "2500.0".
            priceEdit.setText("" + priceExtra);
            priceSet = true;
            amountEdit.requestFocus();
        }
        if (stockInfo != null) {
            String code = stockInfo.getSecurity().getName();
            codeNameEdit.setText(code);
        }

        // The account request is sent only when the session has no account map yet;
        // submitFuturesEntrust reads that same map.
        if (WinnerApplication.getInstance().getCacheManager().getCurrentSession().getValuesByKey() == null) {
            TradeRequests.sendRequestWithFlag(new FuturesPositionRequest(), handler, false);
        }

        // Suggestions start after one typed character, and the dropdown is a quarter of the screen
        // height, for example 480 pixels on a 1920-pixel screen.
        codeNameEdit.setThreshold(1);
        codeNameEdit.setDropDownHeight(SplashActivity.screenHeight / 4);

    }

    @Override
    protected void onPause() {
        // Unsubscribing before super.onPause and subscribing after super.onResume keep pushes to
        // the time the screen is in the foreground.
        PushCache.unsubscribe(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PushCache.subscribe(this);
        // The labels are blanked on every resume, and onResume itself sends no new query.
        clearQuotes();
    }

    /**
     * Blanks all twelve quote, fund and holding labels, but leaves the code, price and amount
     * inputs unchanged.
     */
    final void clearQuotes() {
        availableAmountTv.setText("");
        riskAmountTv.setText("");
        holdBuyTv.setText("");
        holdSellTv.setText("");
        sell1PriceTv.setText("");
        sell1AmountTv.setText("");
        buy1PriceTv.setText("");
        buy1AmountTv.setText("");
        lastPriceTv.setText("");
        dailyLimitTv.setText("");
        lastCloseTv.setText("");
        limitDownTv.setText("");
    }

    @Override
    public final void onPush(PushMessage pushMessage) {
        // Pushes without data, or arriving before a contract is set, are dropped. The others go
        // through runOnUiThread, so DeferredUpdateTask touches the views on the UI thread.
        if (pushMessage.getData() != null && stockInfo != null) {
            runOnUiThread(new DeferredUpdateTask(this, pushMessage));
        }
    }

    @Override
    public final List<FieldId> getKeys() {
        // The subscription key list holds only the current contract, none before one is set.
        ArrayList<FieldId> fieldIds = new ArrayList<>();
        if (stockInfo != null) {
            fieldIds.add(stockInfo.getSecurity());
        }
        return fieldIds;
    }

    // 更新持仓信息横幅
    public final void updateHoldings(RecordRequest req) {

        // Both labels start as --, so the end of the method can tell which side matched no row and
        // show 0 for it.
        holdBuyTv.setText("--");
        holdSellTv.setText("--");
        if (req.getRecordCount() > 0 && stockInfo != null) {
            // The index is reset to -1 before the loop, and each pass calls moveNext before
            // reading a record.
            req.setIndex(-1);
            for (int i = 0; i < req.getRecordCount(); i++) {
                req.moveNext();

                String code = req.getString("contract_code");
                // Rows for other contracts, or with no code, are skipped; the comparison ignores
                // case, so "ab01" matches "AB01".
                if (code == null || !code.equalsIgnoreCase(stockInfo.getSecurity().getName())) {
                    continue;
                }

                // entrust_bs may be a code or a word, and either form of buy or sell fills the
                // matching label. When several rows match one side, the last one wins. The amount
                // is shown as a double, so "3" displays as "3.0", and a non-numeric enable_amount
                // is caught and leaves that label as it was.
                String optionType = req.getString("entrust_bs");
                double canUseForceSellAmount = 0.00;
                double canUseForceBuyAmount = 0.00;
                try {

                    if ("1".equals(optionType) || "买入".equals(optionType)) {
                        canUseForceBuyAmount = Double.parseDouble(req.getString("enable_amount"));
                        holdBuyTv.setText(String.valueOf(canUseForceBuyAmount) + "");
                    } else if ("2".equals(optionType) || "卖出".equals(optionType)) {
                        canUseForceSellAmount = Double.parseDouble(req.getString("enable_amount"));
                        holdSellTv.setText(String.valueOf(canUseForceSellAmount) + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if ("--".equals(holdBuyTv.getText())) {
            holdBuyTv.setText("0");
        }
        if ("--".equals(holdSellTv.getText())) {
            holdSellTv.setText("0");
        }
    }

}
