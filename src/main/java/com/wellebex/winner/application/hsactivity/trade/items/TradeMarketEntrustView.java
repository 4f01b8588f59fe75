/*
 * Adds an order type spinner and price handling to the normal entrust form. The spinner's adapter
 * is built from an exchange type: first with "1" in initViews, then again in applyProductInfo
 * unless autoFill is off. The enabled state of priceEdit decides whether a price is stored,
 * returned, validated and listed in the confirmation text. reset returns the spinner to its first
 * item and re-enables the price when that item's code is codeZero.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableRow;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.util.StringUtils;

public class TradeMarketEntrustView extends TradeNormalEntrustView {
    protected TableRow entrustPropRow;
    protected Spinner entrustPropSpinner;
    protected TableRow priceRow;
    protected boolean showAll;
    /**
     * disableAutoFill only helps if it is called before product info is applied.
     */
    protected boolean autoFill = true;
    /**
     * Set only by setPrice while the price is editable; cleared by reset.
     */
    String priceText = null;

    public TradeMarketEntrustView(Context context) {
        super(context);
    }

    public TradeMarketEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeMarketEntrustView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void applyProductInfo() {
        if (autoFill) {
            // Uses "1" when the task manager asks for the default order types, otherwise the
            // product's exchange type. The adapter is reloaded before super.applyProductInfo runs.
            loadEntrustProps(WinnerApplication.getInstance().getTaskManager().useDefaultEntrustProp() ? "1" : getExchangeType());
        }
        super.applyProductInfo();
    }

    @Override
    protected void initView(Context context) {
        inflate(context, R.layout.trade_market_entrust_view, this);
        initViews();
    }

    public final void setEntrustPropAdapter(ArrayAdapter<CharSequence> adapters) {
        entrustPropSpinner.setAdapter(adapters);
    }

    @Override
    public void reset(boolean clearCode) {
        priceText = null;
        // Guards a spinner that has not been looked up or has an empty adapter. Index 0 is the
        // first order type.
        if (null != entrustPropSpinner && entrustPropSpinner.getCount() > 0) {
            entrustPropSpinner.setSelection(0);
        }
        // The selection is reset first, so this reads the code of the first item.
        String priceType = getEntrustProp();
        if (!StringUtils.isEmpty(priceType) && TradeStrings.codeZero.equals(priceType) && !priceEdit.isEnabled())
            priceEdit.setEnabled(true);
        super.reset(clearCode);
    }

    public final void showMessage(int show) {
        priceRow.setVisibility(show);
    }

    @Override
    protected final void notifyInputChanged(CharSequence text) {
        Object selected = entrustPropSpinner.getSelectedItem();
        // Input changes are forwarded only while the selected text equals limitOrderText. With any
        // other order type, the change stops here.
        if (selected instanceof CharSequence && ((CharSequence) selected).toString().equals(TradeStrings.limitOrderText)) {
            super.notifyInputChanged(text);
        }
    }

    @Override
    public final void setPrice(String price) {
        // A disabled price edit ignores incoming prices and leaves priceText unchanged.
        if (priceEdit.isEnabled()) {
            priceEdit.setText(price);
            priceText = price;
        }
    }

    @Override
    public final String buildConfirmMessage() {
        StringBuilder msg = new StringBuilder();
        String codeNameLabel = "\n证券名称：";
        String codeLabel = "\n证券代码：";
        // Example: in product mode with an empty getCode, the message starts with "\n产品代码：". In
        // stock mode it starts with "股东代码：" and the account, and each following line begins with a
        // newline.
        if (WinnerApplication.getInstance().getTaskManager().isFundEdition() || WinnerApplication.getInstance().getTaskManager().isProductMode()) {
            codeNameLabel = "产品名称：";
            codeLabel = "\n产品代码：";
        } else if (WinnerApplication.getInstance().getTaskManager().isFuturesTrade() || WinnerApplication.getInstance().getTaskManager().isGoldEdition() || WinnerApplication.getInstance().getTaskManager().isSpotTrade()) {
            codeNameLabel = "商品名称：";
            codeLabel = "\n商品代码：";
        } else {
            msg.append("股东代码：");
            msg.append(getStockAccount());
        }

        // The name line is skipped when getCode is empty.
        if (!StringUtils.isEmpty(getCode())) {
            msg.append(codeNameLabel);
            msg.append(getCode());
        }

        msg.append(codeLabel);
        msg.append(getStockCode());

        // The price is listed only when it is shown and editable; a disabled price would be "1"
        // from getPrice.
        if (isPriceShown() && priceEdit.isEnabled()) {
            msg.append("\n委托价格：");
            msg.append(getPrice());
        }

        // A row hidden by hideEntrustProp leaves out the order type line.
        if (entrustPropRow.isShown() && entrustPropRow.isEnabled()) {
            msg.append("\n委托方式：");
            msg.append(getCodeType());
        }

        msg.append("\n委托数量：");
        msg.append(getAmount());

        return msg.toString();
    }

    @Override
    public boolean validateInputs() {
        // Checks run in order account, code, amount and stop at the first failure.
        if (validateAccount() && validateCode() && validateAmount()) {
            String catalog = getEntrustProp();
            if (StringUtils.isEmpty(catalog)) {
                StringUtils.showToast("委托类型不正确！");
                return false;
            } else if (TradeStrings.codeZero.equals(catalog) && !validatePrice()) {
                return false;
            } else {
                return true;
            }
        }

        return false;
    }

    @Override
    public final String getEntrustProp() {
        if (entrustPropSpinner != null && entrustPropSpinner.getSelectedItem() != null) {
            // Maps the displayed text to its exchange code.
            return StringUtils.getExchangeCode(entrustPropSpinner.getSelectedItem().toString());
        }

        return null;
    }

    @Override
    public final String getPrice() {
        if (priceEdit.isEnabled()) {
            return super.getPrice();
        } else {
            // While the price edit is disabled, "1" is returned in place of the typed text.
            return "1";
        }
    }

    @Override
    protected final void initViews() {
        super.initViews();
        entrustPropRow = (TableRow) findViewById(R.id.entrustPropRow);
        entrustPropSpinner = (Spinner) findViewById(R.id.entrustPropSpinner);
        // Initial load with "1", which applyProductInfo may replace later.
        loadEntrustProps("1");
        priceRow = (TableRow) findViewById(R.id.priceRow);
        entrustPropSpinner.setOnItemSelectedListener(new EntrustPropSelectListener(this));
    }

    public final void loadEntrustProps(String exchangeType) {
        // showAll is read at load time, so enableShowAll affects only later loads.
        ArrayAdapter<CharSequence> adapters = StringUtils.createMarketOrderAdapter(exchangeType, getContext(), showAll);
        entrustPropSpinner.setAdapter(adapters);
    }

    public final void disableAutoFill() {
        autoFill = false;
    }

    public final void enableShowAll() {
        showAll = true;
    }

    public final void hideEntrustProp() {
        entrustPropRow.setVisibility(View.GONE);
    }

    @Override
    public final String getCodeType() {
        if (entrustPropSpinner != null && entrustPropSpinner.getSelectedItem() != null) {
            // Returns the displayed text, unlike getEntrustProp, which returns the mapped code.
            return entrustPropSpinner.getSelectedItem().toString();
        }

        return null;
    }
}
