/*
 * Entrust form for a covered option operation. getTextView maps each column to its caption label
 * and getLabelView to its value widget. getSpinner adds the covered-type spinner in front of the
 * base lookup. isValid requires a code and an amount, in that order, before deferring to the base
 * checks. clearInputs and onInvalidCode reset the same three fields.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.StringUtils;

public class OptionCoveredView extends TradeEntrustMainView {

    private EditText codeInput;
    private TextView nameView;
    private Spinner coveredTypeSpinner;
    private TextView availableBuyView;
    private EditText amountInput;

    public OptionCoveredView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionCoveredView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trade_option_covered_view;
    }

    @Override
    public TextView getTextView(TradeColumn column) {
        int id = 0;
        switch (column) {
        case covered:
            id = R.id.trade_covered_type_label;
            break;
        case code:
            id = R.id.trade_code_label;
            break;
        case name:
            id = R.id.trade_name_label;
            break;
        case available_buy_amount:
            id = R.id.trade_available_buy_amount_label;
            break;
        case amount:
            id = R.id.trade_amount_label;
            break;
        default:
            return null;
        }
        return (TextView) findViewById(id);
    }

    @Override
    public TextView getLabelView(TradeColumn column) {
        switch (column) {
        case code:
            return codeInput;
        case name:
            return nameView;
        case available_buy_amount:
            return availableBuyView;
        case amount:
            return amountInput;
        default:
            return null;
        }
    }

    @Override
    protected void initViews() {
        // Widgets are looked up directly from the layout given by getLayoutId.
        coveredTypeSpinner = (Spinner) findViewById(R.id.trade_covered_type);
        codeInput = (EditText) findViewById(R.id.trade_code);
        nameView = (TextView) findViewById(R.id.trade_name);
        availableBuyView = (TextView) findViewById(R.id.trade_available_buy_amount);
        amountInput = (EditText) findViewById(R.id.trade_amount);

        // set length watcher
        addLengthWatcher(codeInput, 3);
        addLengthWatcher(amountInput, 4);
    }

    @Override
    public Spinner getSpinner(TradeColumn column) {
        // Only the covered column is answered locally; every other column goes to the base lookup.
        if (column == TradeColumn.covered) {
            return coveredTypeSpinner;
        }
        return super.getSpinner(column);
    }

    @Override
    public void clearInputs() {
        // Leaves the code input and covered-type spinner as they are, so only the looked-up name,
        // available amount and typed amount are blanked.
        nameView.setText("");
        availableBuyView.setText("");
        amountInput.setText("");
    }

    @Override
    protected void onInvalidCode() {
        nameView.setText("");
        availableBuyView.setText("");
        amountInput.setText("");
    }

    @Override
    public boolean isValid() {
        // The first failing check sets the message, which is then toasted before returning false.
        // For example, an empty code with an empty amount shows only the code message.
        String message = "";
        if (TextUtils.isEmpty(getFieldValue(TradeColumn.code))) {
            message = "证券代码不能为空.";
        } else if(TextUtils.isEmpty(getFieldValue(TradeColumn.amount))){
        	message = "委托数量不能为空.";
        } else {
            return super.isValid();
        }
        StringUtils.showToast(message);
        return false;
    }
}
