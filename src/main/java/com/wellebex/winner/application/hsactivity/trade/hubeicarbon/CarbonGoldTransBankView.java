/*
 * Lays out the bank transfer form: a bank spinner, a password edit and an amount edit, each
 * exposed under its TradeColumn. isValid requires a non-empty amount and password, checked in that
 * order. getTextView returns the password label view for the tradepassword column.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.util.StringUtils;

/**
 * 银证转账转入转出视图
 */
public class CarbonGoldTransBankView extends TradeEntrustMainView {
    private Spinner bankTypeSpinner;// 银行类型

    private EditText passwordEdit;// 密码

    private EditText amountEdit;// 输入金额

    /**
     * The business class builds this view with the entrust page as its context.
     */
    public CarbonGoldTransBankView(Context context) {
        super(context);
    }

    public CarbonGoldTransBankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.trade_carbon_gold_trans_bank_view;
    }

    @Override
    public final TextView getLabelView(TradeColumn type) {
        // Other columns fall back to the base class.
        if (type == TradeColumn.tradepassword) {
            return passwordEdit;
        } else if (type == TradeColumn.amount) {
            return amountEdit;
        } else {
            return super.getLabelView(type);
        }
    }

    @Override
    protected final void initViews() {
        // 银行类型
        bankTypeSpinner = (Spinner) findViewById(R.id.bankType_sp);
        passwordEdit = (EditText) findViewById(R.id.bankpwd_et);
        amountEdit = (EditText) findViewById(R.id.amount_et);

        // 长度限制
        addLengthWatcher(passwordEdit, 1);
        addLengthWatcher(amountEdit, 4);
    }

    @Override
    public final Spinner getSpinner(TradeColumn tc) {
        // Any other column gets null.
        if (tc == TradeColumn.bank) {
            return bankTypeSpinner;
        } else {
            return null;
        }
    }

    @Override
    public final boolean isValid() {
        String message = null;

        // Only emptiness is checked; the amount comes first, so an empty amount hides a missing
        // password.
        if (TextUtils.isEmpty(amountEdit.getText().toString())) {
            message = "金额不能为空.";
        } else if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
            message = "密码不能为空.";
        }

        if (message != null) {
            StringUtils.showToast(message);
            return false;
        }

        return true;
    }

    @Override
    public final TextView getTextView(TradeColumn type) {
        // -1 means no match, and only tradepassword sets field; the lookup below uses the label id
        // directly rather than field.
        int field = -1;

        switch (type) {
            case tradepassword:
                field = R.id.bankpwd_label;
                break;

            default:
                break;
        }

        if (field != -1) {
            return (TextView) findViewById(R.id.bankpwd_label);
        }

        return super.getTextView(type);
    }

    @Override
    public final void clearInputs() {
        // The bank spinner selection is kept.
        passwordEdit.setText("");
        amountEdit.setText("");
    }
}
