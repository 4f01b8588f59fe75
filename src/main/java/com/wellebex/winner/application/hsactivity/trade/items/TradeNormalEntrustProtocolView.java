/*
 * Builds and runs a trade entry form that collects a shareholder account, a security code, name,
 * price, amount and protocol number. Field listeners are helper objects built around this view.
 * sendRequest queries by code with messageHandler as reply handler, and handleQueryReply turns a
 * function-217 reply into either one resolved security or an autocomplete list, chosen by
 * queryPending. The stockInfo, busy and pendingAccount fields carry state between a lookup, later
 * price edits and account selection. The getters feed validateInput, validateProtocol and
 * getSummary.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.core.packet.AccountItem;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeCodeAdapter;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.view.TradeEntrustView2;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.util.InputValidator;
import com.wellebex.winner.util.AmountSelector;
import com.wellebex.winner.util.DataResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class TradeNormalEntrustProtocolView
        extends FrameLayout
        implements TradeEntrustView2 {
    AlertDialog alertDialog;
    protected TextView accountLabel;
    protected Spinner accountSpinner;
    protected TextView amountLabel;
    protected EditText amountEdit;
    protected EditText protocolEdit;
    protected AmountSelector percentButtons;
    protected TextView codeLabel;
    protected TextView nameLabel;
    protected TextView nameEdit;
    protected TextView priceLabel;
    protected EditText priceEdit;
    protected TextView enableAmountLabel;
    protected TextView enableAmountView;
    protected TextView protocolLabel;
    /**
     * Exchange type from the last single-record lookup, returned by getExchangeType and used to
     * filter the account list; null until such a reply arrives.
     */
    protected String productCode;
    protected ProtocolEntrustViewListener listener;
    String[] choices;
    /**
     * Set only by a single-record lookup reply and cleared by reset; while null,
     * notifyPriceChanged does nothing and setPrice stores the text unformatted.
     */
    SecurityQuote stockInfo;
    /**
     * True while reset clears fields and while the price listener runs, so notifyPriceChanged
     * ignores price changes made in those windows.
     */
    boolean busy;
    protected AutoCompleteTextView codeEdit;
    private InputTypeWatcher priceWatcher = new InputTypeWatcher(4,
            100);
    private InputTypeWatcher volumeWatcher = new InputTypeWatcher(10,
            100);
    /**
     * Starts at 6 and is replaced in setupCodeWatcher by applyCodeLengthLimit, which gives 5 in
     * option mode.
     */
    int codeMaxLength = 6;
    boolean stockSelected = false;
    /**
     * When true, the next function-217 reply is treated as an exact lookup instead of a suggestion
     * list; set through setSelectionMode and cleared once that reply is handled.
     */
    boolean queryPending = false;
    private OnClickListener priceClickListener = new TradeNormalEntrustPriceClickListener(this);
    DialogInterface.OnClickListener dialogClickListener = new TradeNormalEntrustDialogClickListener(this);
    protected DataResponseHandler messageHandler = new TradeNormalEntrustQueryHandler(this);
    /**
     * Account to select after the next exact lookup that yields a name and exchange type; it is
     * used once and then set back to null.
     */
    private String pendingAccount;

    public TradeNormalEntrustProtocolView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        init(paramContext);
    }

    public TradeNormalEntrustProtocolView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init(paramContext);
    }

    public TradeNormalEntrustProtocolView(Context paramContext) {
        super(paramContext);
        init(paramContext);
    }

    /**
     * The layout must be inflated before initViews, because every findViewById there looks up its
     * children.
     */
    private void init(Context context) {
        inflate(context, R.layout.trade_normal_entrust_protocol_view, this);
        initViews();
    }

    /**
     * Skips fields that are already empty, so setText is not called and the field's text watchers
     * are not triggered for no change.
     */
    private static void clearText(TextView textview) {
        if (!TextUtils.isEmpty(textview.getText())) {
            textview.setText("");
        }
    }

    private void showToast(int id) {
        StringUtils.showToast(getResources().getString(id));
    }

    private void initViews() {
        this.accountLabel = ((TextView) findViewById(R.id.account_label));
        this.accountSpinner = ((Spinner) findViewById(R.id.account_sp));
        this.accountSpinner.setOnItemSelectedListener(new TradeNormalEntrustSpinnerListener(this));
        this.codeLabel = ((TextView) findViewById(R.id.code_label));
        this.codeEdit = ((AutoCompleteTextView) findViewById(R.id.code_et));
        this.nameLabel = ((TextView) findViewById(R.id.name_label));
        this.nameEdit = ((TextView) findViewById(R.id.name_et));
        this.priceEdit = ((EditText) findViewById(R.id.price_et));
        this.priceLabel = ((TextView) findViewById(R.id.price_label));
        // The add and sub price buttons may be absent from the layout; when present, both share
        // one click listener.
        View localView = findViewById(R.id.price_add);
        if (localView != null) {
            localView.setOnClickListener(this.priceClickListener);
        }
        localView = findViewById(R.id.price_sub);
        if (localView != null) {
            localView.setOnClickListener(this.priceClickListener);
        }
        this.enableAmountLabel = ((TextView) findViewById(R.id.enableamouunt_label));
        this.enableAmountView = ((TextView) findViewById(R.id.enableamouunt_tv));
        this.amountLabel = ((TextView) findViewById(R.id.amount_label));
        this.amountEdit = ((EditText) findViewById(R.id.amount_et));
        this.protocolEdit = ((EditText) findViewById(R.id.protocol_et));
        this.protocolLabel = ((TextView) findViewById(R.id.protocol_label));
        // Starts at "0" because this view is the percent buttons' input.
        this.enableAmountView.setText("0");
        // Suggestions start after one typed character, and the dropdown height is a quarter of the
        // screen height recorded by SplashActivity.
        this.codeEdit.setThreshold(1);
        this.codeEdit.setDropDownHeight(SplashActivity.screenHeight / 4);
        // One watcher instance is shared by the amount and protocol fields, so both get the same
        // input rules and the same listener.
        InputTypeWatcher localInputTypeWatcher = new InputTypeWatcher(1,
                20);
        localInputTypeWatcher.setListener(new TradeNormalEntrustInputListener(this));
        this.amountEdit.addTextChangedListener(localInputTypeWatcher);
        this.protocolEdit.addTextChangedListener(localInputTypeWatcher);
        this.percentButtons = new AmountSelector();
        this.percentButtons.bindButton(this, R.id.trade_one_four_btn, 4);
        this.percentButtons.bindButton(this, R.id.trade_one_third_btn, 3);
        this.percentButtons.bindButton(this, R.id.trade_half_btn, 2);
        this.percentButtons.bindButton(this, R.id.trade_all_btn, 1);
        this.percentButtons.setInputView(this.enableAmountView);
        // The percent buttons write into the amount field, based on the value in enableAmountView.
        this.percentButtons.setResultView(this.amountEdit);
        // Starts with multiple 1; setPercentSelection changes it later.
        this.percentButtons.setMultiple(1);
        findViewById(R.id.clear_code_img).setOnClickListener(new TradeNormalEntrustClearClickListener(this));
        // Watchers are installed before the accounts load, and the code watcher's length comes
        // from applyCodeLengthLimit.
        setupPriceWatcher();
        setupCodeWatcher();
        loadAccounts();
    }

    /**
     * When no adapter can be built yet, asks AccountUtils to load with a refresh listener and
     * disables the spinner. The spinner still receives the adapter, so a null result replaces any
     * earlier list.
     */
    final void loadAccounts() {
        ArrayAdapter<CharSequence> localArrayAdapter = AccountUtils.createAdapter(getContext());
        boolean bool;
        if (localArrayAdapter == null) {
            AccountUtils.checkAndLoad(new TradeNormalEntrustRefreshListener(this));
            bool = false;
        } else {
            bool = true;
        }
        this.accountSpinner.setEnabled(bool);
        this.accountSpinner.setAdapter(localArrayAdapter);
    }

    /**
     * In option mode, replaces the code field's filters with a 5-character length filter and
     * returns 5. Otherwise it adds no filter and returns 6, so the watcher alone limits the
     * length.
     */
    private int applyCodeLengthLimit() {
        if (WinnerApplication.getInstance().getTaskManager().isOptionMode()) {
            this.codeEdit.setFilters(new InputFilter[]
                    {
                            new InputFilter.LengthFilter(5)
                    });
            return 5;
        }
        return 6;
    }

    private void setupCodeWatcher() {
        this.codeMaxLength = applyCodeLengthLimit();
        InputTypeWatcher localInputTypeWatcher = new InputTypeWatcher(3,
                this.codeMaxLength);
        localInputTypeWatcher.setListener(new TradeNormalEntrustTextChangeListener(this));
        codeEdit.addTextChangedListener(localInputTypeWatcher);
    }

    /**
     * Removes both watchers before adding priceWatcher, so repeated calls do not stack duplicate
     * listeners on the price field.
     */
    private void setupPriceWatcher() {
        this.priceEdit.removeTextChangedListener(this.priceWatcher);
        this.priceEdit.removeTextChangedListener(this.volumeWatcher);
        this.priceWatcher.setListener(new TradeNormalEntrustTextListener(this));
        priceEdit.addTextChangedListener(this.priceWatcher);
    }

    @Override
    public final String getExchangeType() {
        return this.productCode;
    }

    @Override
    public final void setSelectionMode(boolean selection) {
        this.queryPending = selection;
    }

    @Override
    public final void setPercentSelection(int select) {
        this.percentButtons.setMultiple(select);
    }

    /**
     * Replies that are null, have a function id other than 217, or whose packet asObject is null
     * are ignored. Otherwise queryPending chooses between the exact-lookup branch and the
     * suggestion branch.
     */
    protected final void handleQueryReply(ResponseEvent reply) {
        if (reply == null) {
            return;
        }
        if (reply.getFunctionId() == 217) {
            StockInfoRequest queryPacket = new StockInfoRequest(reply.getMessageBody());
            if (queryPacket.asObject() != null) {
                int stockCount = queryPacket.getRecordCount();
                if (this.queryPending) {
                    String text = "";
                    ArrayList<String> accounts;
                    // Exactly one record resolves the security. stockInfo gets its code and type,
                    // the name goes through setCode, and productCode takes the reply's exchange
                    // type.
                    if (stockCount == 1) {
                        this.stockInfo = new SecurityQuote();
                        this.stockInfo.setSecurity(new FieldId(queryPacket.getStockCode(), (short) queryPacket.getStockType()));
                        this.stockInfo.setCode(queryPacket.getStockName());
                        this.productCode = queryPacket.getExchangeType();
                        this.nameEdit.setText(queryPacket.getStockName());
                        // Needs both a non-blank name and a non-blank exchange type. The spinner
                        // then shows only that market's accounts and selects pendingAccount or
                        // else the first market name. If no market names exist, the selection is
                        // left as the filtered adapter sets it.
                        if ((queryPacket.getStockName().trim().length() > 0) && (this.productCode.trim().length() > 0)) {
                            text = this.productCode;
                            accounts = AccountUtils.getMarketNames(text);
                            ArrayAdapter<CharSequence> localArrayAdapter = AccountUtils.createFilteredAdapter(getContext(), text);
                            this.accountSpinner.setAdapter(localArrayAdapter);
                            if (accounts.size() > 0) {
                                if (!TextUtils.isEmpty(pendingAccount)) {
                                    selectAccount(pendingAccount);
                                    pendingAccount = null;
                                } else {
                                    selectAccount(accounts.get(0));
                                }
                            }
                            if (this.listener != null) {
                                listener.onStockChanged(stockInfo);
                            }
                        } else {
                            text = "\u65e0\u6b64\u4ea7\u54c1\u4ee3\u7801";
                            StringUtils.showToast(text);
                        }
                    } else {
                        // With more than one record the method returns here and queryPending stays
                        // true, so a later reply is still read as a lookup. With zero records a
                        // toast is shown.
                        if (queryPacket.getRecordCount() > 0) {
                            return;
                        }
                        text = "\u8f93\u5165\u7684\u4ee3\u7801\u4e0d\u5b58\u5728\uff01";
                        StringUtils.showToast(text);
                    }
                    // Reached after a single-record reply of either kind or a zero-record reply,
                    // so the lookup mode ends.
                    this.queryPending = false;
                    return;
                }
                // Suggestion branch: every record becomes an AccountItem and a display string for
                // the code field's dropdown.
                if (stockCount > 0) {
                    AccountItem codeItem = null;
                    // Suggestions are keyed by item key, so two records with the same key keep
                    // only the later item. The array still holds one "code-name" entry per record.
                    HashMap<String, AccountItem> localHashMap = new HashMap<String, AccountItem>(queryPacket.getRecordCount());
                    String[] arrayOfString = new String[queryPacket.getRecordCount()];
                    // Records are read through moveNext after clearRecords, and j fills
                    // arrayOfString in step with the loop. The array is sized from getRecordCount.
                    queryPacket.clearRecords();
                    int j = 0;
                    while (queryPacket.moveNext()) {
                        codeItem = new AccountItem(queryPacket.getStockCode(), (short) queryPacket.getStockType());
                        codeItem.setName(queryPacket.getStockName());
                        localHashMap.put(codeItem.getKey(), codeItem);
                        // For code 000001 and trimmed name N, the entry is "000001-" followed by
                        // formatName(N).
                        arrayOfString[j] = (queryPacket.getStockCode() + "-" + StringUtils.formatName(queryPacket.getStockName().trim()));
                        j++;
                    }
                    TradeCodeAdapter localTradeCodeAdapter = new TradeCodeAdapter(getContext(),
                            localHashMap, arrayOfString);
                    // The new adapter is filtered with the current code text before it is
                    // attached, so the dropdown opens already narrowed.
                    localTradeCodeAdapter.getFilter().filter(codeEdit.getText());
                    codeEdit.setAdapter(localTradeCodeAdapter);
                    // If showDropDown throws, the handler ends quietly with the adapter already
                    // attached.
                    try {
                        this.codeEdit.showDropDown();
                    } catch (Exception ex) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void setCallback(ProtocolEntrustViewListener listener) {
        this.listener = listener;
    }

    @Override
    public final void bindKeyboard(MySoftKeyBoard softKeyBoard) {
        softKeyBoard.bindEditText(this.codeEdit);
        softKeyBoard.bindEditText(this.priceEdit);
        softKeyBoard.bindEditText(this.amountEdit);
        softKeyBoard.bindEditText(this.protocolEdit);
    }

    /**
     * The second argument is 256 in product mode and 4 otherwise. Replies go to messageHandler.
     */
    protected final void sendRequest(CharSequence charSequence) {
        boolean bool = WinnerApplication.getInstance().getTaskManager().isProductMode();
        TradeRequests.queryByCode(messageHandler, bool ? 256 : 4, charSequence.toString());
    }

    @Override
    public final void setCodeLabel(String s) {
        this.codeLabel.setText(s);
    }

    /**
     * busy stays true while fields are cleared, so notifyPriceChanged ignores the resulting edits.
     * The code field is cleared and focused only when focus is true. loadAccounts then restores
     * the unfiltered account list that a lookup may have narrowed.
     */
    @Override
    public final void reset(boolean focus) {
        this.percentButtons.reset();
        this.busy = true;
        this.stockInfo = null;
        if (focus) {
            clearText(this.codeEdit);
            this.codeEdit.requestFocus();
        }
        clearText(this.priceEdit);
        clearText(this.amountEdit);
        clearText(this.protocolEdit);
        this.enableAmountView.setText("0");
        clearText(this.nameEdit);
        clearText(this.enableAmountView);
        loadAccounts();
        this.busy = false;
    }

    /**
     * Fires only after a security is resolved. busy is raised around the callback, so if the
     * listener writes the price field, the change does not call back again.
     */
    protected final void notifyPriceChanged(CharSequence charSequence) {
        if ((!this.busy) && (this.stockInfo != null)) {
            this.busy = true;
            if (this.listener != null) {
                listener.onPriceChecked(String.valueOf(charSequence));
            }
            this.busy = false;
        }
    }

    @Override
    public final void setCode(String s) {
        this.codeEdit.setText(s);
    }

    @Override
    public final boolean isPriceShown() {
        return this.priceEdit.isShown();
    }

    @Override
    public final void setPriceLabel(String s) {
        this.priceLabel.setText(s);
    }

    @Override
    public final boolean isPriceEnabled() {
        return this.priceEdit.isEnabled();
    }

    /**
     * Builds newline-led label and value lines from unicode label literals. The name value is left
     * empty when blank, and the protocol line appears only when the protocol is not blank.
     */
    @Override
    public final String getSummary() {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("\n\u80a1\u4efd\u540d\u79f0\uff1a");
        if (!StringUtils.isEmpty(getStockName())) {
            localStringBuilder.append(getStockName());
        }
        localStringBuilder.append("\n\u80a1\u4efd\u4ee3\u7801\uff1a");
        localStringBuilder.append(getStockCode());
        localStringBuilder.append("\n\u59d4\u6258\u4ef7\u683c\uff1a");
        localStringBuilder.append(getPrice());
        localStringBuilder.append("\n\u59d4\u6258\u6570\u91cf\uff1a");
        localStringBuilder.append(getAmount());
        if (!StringUtils.isBlank(getProtocol())) {
            localStringBuilder.append("\n\u534f\u8bae\u7f16\u53f7\uff1a");
            localStringBuilder.append(getProtocol());
        }
        return localStringBuilder.toString();
    }

    /**
     * With a resolved security, the text is parsed as a double and formatted for that security.
     * Unparsable text leaves the field unchanged. Without a security, the text is stored as given.
     */
    @Override
    public final void setPrice(String s) {
        if ((stockInfo != null) && (stockInfo.getSecurity() != null)) {
            try {
                s = StringUtils.formatPrice(this.stockInfo.getSecurity(), Double.parseDouble(s));
            } catch (Exception localException) {
                return;
            }
        }
        this.priceEdit.setText(s);
    }

    @Override
    public final String getAmount() {
        return String.valueOf(this.amountEdit.getText());
    }

    /**
     * Numeric input is passed through formatDecimals with 0 digits. Empty or non-numeric input
     * shows "0".
     */
    @Override
    public final void setEnableAmount(String s) {
        if ((!StringUtils.isEmpty(s)) && (StringUtils.isDoubleNumeric(s))) {
            s = StringUtils.formatDecimals(0, s);
            this.enableAmountView.setText(s);
            return;
        }
        this.enableAmountView.setText("0");
    }

    @Override
    public final void setPendingAccount(String paramString) {
        pendingAccount = paramString;
    }

    /**
     * Checks run in order: account, code, price, amount. The first failure shows one toast and
     * skips the rest. The validators return 0 for valid input, otherwise a string resource id.
     */
    @Override
    public final boolean validateInput() {
        boolean valid = true;
        if (getStockAccount() == null) {
            StringUtils.showToast("\u80a1\u4e1c\u5e10\u53f7\u4e0d\u5141\u8bb8\u4e3a\u7a7a\uff01");
            valid = false;
        }
        if (valid) {
            String str = getStockCode();
            if (TextUtils.isEmpty(str)) {
                showToast(R.string.codeisnull);
                valid = false;
            }
            if (valid) {
                str = priceEdit.getText().toString();
                int errorRes = InputValidator.validatePrice(str);
                if (errorRes != 0) {
                    showToast(errorRes);
                    valid = false;
                }
                if (valid) {
                    String amount = amountEdit.getText().toString();
                    errorRes = InputValidator.validateAmount(amount);
                    if (errorRes != 0) {
                        showToast(errorRes);
                        valid = false;
                    }
                }
            }
        }
        return valid;
    }

    /**
     * Returns null when nothing is selected. "A-123" gives "123". "-123" (dash at index 0) and
     * "A-" (nothing after the dash) are returned whole.
     */
    @Override
    public final String getStockAccount() {
        if (accountSpinner.getSelectedItem() != null) {
            String str = accountSpinner.getSelectedItem().toString();
            // items may carry a prefix before '-'; return only the account part
            if ((str.indexOf("-") > 0) && (str.length() > str.indexOf("-") + 1)) {
                return str.substring(str.indexOf("-") + 1);
            }
            return str;
        }
        return null;
    }

    @Override
    public final void setNameLabel(String paramString) {
        nameLabel.setText(paramString);
    }

    @Override
    public final String getStockName() {
        return String.valueOf(nameEdit.getText());
    }

    /**
     * The runnable is queued on the view's message queue, so the code is filled after the current
     * UI work finishes, not during this call.
     */
    @Override
    public final void postSetCode(String paramString) {
        post(new TradeNormalEntrustFillRunnable(this, paramString));
    }

    @Override
    public final String getEntrustProp() {
        // The entrust property is always the TradeStrings.codeZero constant for this form.
        return TradeStrings.codeZero.toString();
    }

    @Override
    public final void setAmountLabel(String paramString) {
        amountLabel.setText(paramString);
    }

    /**
     * An empty price field gives null instead of an empty string.
     */
    @Override
    public final String getPrice() {
        if (StringUtils.isEmpty(priceEdit.getText())) {
            return null;
        }
        return priceEdit.getText().toString();
    }

    @Override
    public final void setEnableAmountText(String paramString) {
        enableAmountLabel.setText(paramString);
    }

    @Override
    public final String getStockCode() {
        return String.valueOf(this.codeEdit.getText());
    }

    @Override
    public final void setProtocol(String paramString) {
        protocolEdit.setText(paramString);
    }

    @Override
    public final void hideAccountRow() {
        findViewById(R.id.accountRow).setVisibility(View.GONE);
    }

    @Override
    public final void setProtocolLabel(String paramString) {
        protocolLabel.setText(paramString);
    }

    @Override
    public final String getProtocol() {
        return String.valueOf(protocolEdit.getText());
    }

    @Override
    public final void setAmount(String paramString) {
        amountEdit.setText(paramString);
    }

    @Override
    public final void hideProtocolRow() {
        findViewById(R.id.row_protocol).setVisibility(View.GONE);
    }

    /**
     * Selects the first item whose text contains the argument. "123" would match "A-0123", so a
     * shorter argument may pick an earlier, longer account. With no match the selection is
     * unchanged.
     */
    public final void selectAccount(String paramString) {
        SpinnerAdapter localSpinnerAdapter = accountSpinner.getAdapter();
        for (int i = 0; i < localSpinnerAdapter.getCount(); i++) {
            if (String.valueOf(localSpinnerAdapter.getItem(i)).contains(paramString)) {
                this.accountSpinner.setSelection(i, true);
                return;
            }
        }
    }

    @Override
    public final void hideButtonRow() {
        findViewById(R.id.row_button).setVisibility(View.GONE);
    }

    /**
     * Shows the validator's message resource and returns false when the code is non-zero.
     */
    @Override
    public final boolean validateProtocol() {
        String protocol = this.protocolEdit.getText().toString();
        int errorRes = InputValidator.validateProtocol(protocol);
        if (errorRes != 0) {
            showToast(errorRes);
            return false;
        }
        return true;
    }

    /**
     * Stock mode uses a fixed 0.01 step. Otherwise the step is 0.1 raised to the security's
     * decimal count, so 3 decimals give 0.001. This path reads stockInfo, so a security must be
     * resolved first.
     */
    protected final double getPriceUnit() {
        if (WinnerApplication.getInstance().getTaskManager().isStockMode()) {
            return 0.01D;
        }
        return Math.pow(0.1D, StockInfoMessage.decimalsFor(this.stockInfo.getSecurity()));
    }
}
