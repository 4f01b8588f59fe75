/*
 * Entry form for carbon spot buy and sell orders, built on the normal entrust view. initView
 * inflates the layout, reads the stock account from the current session and then wires the views.
 * Plus and minus buttons get click listeners only when the layout contains them. validateInputs
 * stops at the first check that fails, in the order account, code, price, amount.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.util.StringUtils;

/**
 * 碳现货买卖UI
 *
 */
public class CarbonTradeBuySellView extends TradeNormalEntrustView {
    private TextView enableMoneyTv;
    private TextView enableLabel;
    private String account;
    /**
     * The amount that the plus and minus buttons start from, and the step they add or take away.
     */
    int amount = 0;
    int amountStep = 1;

    public CarbonTradeBuySellView(Context context) {
        super(context);
    }

    public CarbonTradeBuySellView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CarbonTradeBuySellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Hides the whole container holding the carbon type spinner by setting the spinner's parent
     * view to GONE, so anything else in that parent disappears too.
     */
    public final void hideCarbonType() {
        ((View) findViewById(R.id.carbontype_sp).getParent()).setVisibility(GONE);
    }

    @Override
    protected final void initView(Context context) {
        inflate(context, R.layout.trade_carbon_buysell_view, this);
        // The account is read only once, here. A session change after this isn't seen by
        // getSelectedAccount or validateAccount.
        this.account = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getStockAccount();
        initViews();
    }

    @Override
    public final void reset(boolean resetCode) {
        super.reset(resetCode);

    }

    /**
     * 检查各个输入的合法性.<br>
     * 交易账号,证券代码,委托价格,委托数量
     */
    @Override
    public final boolean validateInputs() {
        return validateAccount() && validateCode() && validatePrice() && validateAmount();
    }

    public final String getSelectedAccount() {
        return account;
    }

    public final void setEnableMoney(String text) {
        // An empty text clears the field rather than showing the passed value.
        if (StringUtils.isEmpty(text))
            enableMoneyTv.setText("");
        else
            enableMoneyTv.setText(text);

    }

    public final void setEnableLabel(String text) {
        this.enableLabel.setText(text);
    }

    /** The carbon type spinner's prompt (the title of its drop-down list). */
    public final void setTypeLabel(String text) {
        ((Spinner) findViewById(R.id.carbontype_sp)).setPrompt(text);
    }

    /**
     * Writes into amountLabel, the inherited amount label, not into a separate hint view.
     */
    public final void setTradeHint(String text) {
        this.amountLabel.setText(text);
    }

    @Override
    protected final void initViews() {
        // super.initViews runs first so the inherited fields are set before these lookups.
        super.initViews();
        this.enableLabel = (TextView) findViewById(R.id.enable_label);
        this.enableMoneyTv = (TextView) findViewById(R.id.enablemoney_tv);
        View amountAdd = findViewById(R.id.amount_add);
        // The plus and minus buttons are optional in the layout, and a missing one is simply left
        // without a listener.
        if (amountAdd != null) {
            CarbonTradeBuySellIncreaseListener increaseListener = new CarbonTradeBuySellIncreaseListener(this);
            amountAdd.setOnClickListener(increaseListener);

        }
        View amountSub = findViewById(R.id.amount_sub);
        if (amountSub != null) {
            CarbonTradeBuySellDecreaseListener decreaseListener = new CarbonTradeBuySellDecreaseListener(this);
            amountSub.setOnClickListener(decreaseListener);
        }
    }

    @Override
    public final boolean validateAccount() {
        // A null or empty account, as read in initView, fails with a toast.
        if ((this.account == null) || (this.account.length() <= 0)) {
            StringUtils.showToast("交易账号不存在!");
            return false;
        }
        return true;
    }

    /**
     * Exposes the inherited code field so other classes, such as DismissDropDownRunnable, can
     * close its suggestion list.
     */
    public final AutoCompleteTextView getCodeInput() {
        return this.codeEdit;
    }
}
