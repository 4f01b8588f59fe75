/*
 * Entrust form for exercising options. Typing an underlying code of six or more characters fires
 * QUERY_CODE, and the contract spinner offers the resulting contracts; shorter input swaps in an
 * empty adapter. When the view is initialised it also requests available funds. Validation
 * requires a code, a selected, non-blank contract and an amount, in that order, before the base
 * checks. clearInputs and onInvalidCode blank the name, available-buy and amount fields.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.StringUtils;

public class OptionExerciseView extends TradeEntrustMainView {

    private EditText codeInput;
    private TextView nameView;
    private Spinner contractSpinner;
    private TextView availableFundsView;
    private TextView availableBuyView;
    private EditText amountInput;

    public OptionExerciseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionExerciseView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trade_option_exercise_view;
    }

    @Override
    public TextView getTextView(TradeColumn column) {
        int id = 0;
        switch (column) {
        case code:
            id = R.id.trade_code_label;
            break;
        case contract:
            id = R.id.trade_contract_label;
            break;
        case name:
            id = R.id.trade_name_label;
            break;
        case available_funds:
            id = R.id.trade_available_funds_label;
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
        case available_funds:
            return availableFundsView;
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
        codeInput = (EditText) findViewById(R.id.trade_code);
        // The contract is a spinner in this layout, filled after a code query.
        contractSpinner = (Spinner) findViewById(R.id.trade_contract);
        nameView = (TextView) findViewById(R.id.trade_name);
        availableFundsView = (TextView) findViewById(R.id.trade_available_funds);
        availableBuyView = (TextView) findViewById(R.id.trade_available_buy_amount);
        amountInput = (EditText) findViewById(R.id.trade_amount);

        // set watcher
        addLengthWatcher(codeInput, 3);
        addLengthWatcher(amountInput, 4);
    }

    @Override
    public Spinner getSpinner(TradeColumn column) {
        // Contract is answered locally; every other column goes to the base lookup.
        if (TradeColumn.contract == column) {
            return contractSpinner;
        }
        return super.getSpinner(column);
    }

    @Override
    protected void onViewInit() {
        // Base init runs first. The available-funds request then fires once each time the view is
        // initialised, independent of any code input.
        super.onViewInit();
        notifyAction(EntrustAction.QUERY_AVAILABLE_FUNDS);
    }

    @Override
    protected void onTextChanged(EditText view, CharSequence s) {
        if (view.getId() == R.id.trade_code) {
            // Reads the length from codeInput rather than from s; both refer to the same field
            // here, since the id already matched trade_code.
            if (codeInput.getText().toString().length() >= 6) {
                notifyAction(EntrustAction.QUERY_CODE);
            } else {
                // An adapter with no items leaves the spinner with no selection, which isValid
                // reports as a missing contract.
                contractSpinner.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item));
            }

        }
    }

    @Override
    public void clearInputs() {
        // The available-funds view and contract spinner are not reset here.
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
        String message = "";
        // As in the other option forms, the first missing value sets the message, which is toasted
        // before returning false.
        if (TextUtils.isEmpty(getFieldValue(TradeColumn.code))) {
            message = "标的证券不能为空.";
        } else if(getSpinner(TradeColumn.contract).getSelectedItem() == null
                || TextUtils.isEmpty(getSpinner(TradeColumn.contract).getSelectedItem().toString()) ) {
        	// Reached when the spinner has no selected item, as after the empty adapter, or when
        	// the selected item's text is empty. The null test comes first so toString is never
        	// called on null.
        	message = "合约代码不能为空.";
        } else if (TextUtils.isEmpty(getFieldValue(TradeColumn.amount))) {
        	message = "行权数量不能为空.";
        } else {
            return super.isValid();
        }
        StringUtils.showToast(message);
        return false;
    }
}
