/*
 * Entrust form for a loan-style trade. It inflates its own layout, maps trade columns to its input
 * and display widgets, and checks required fields before deferring to the base form's validation.
 * The type spinner decides whether the entrust-number field is editable: position 0 disables it
 * and position 1 enables it. isValid requires that number only when position 1 is selected.
 * clearInputs and onInvalidCode reset the same display and input fields, except that onInvalidCode
 * leaves the typed code in place.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.StringUtils;

public class LoanTradeEntrustView extends TradeEntrustMainView {

    private EditText codeInput;
    private TextView nameView;
    private Spinner dateSpinner;
    private TextView rateView;
    private Spinner typeSpinner;
    private EditText entrustNoInput;
    private TextView availableView;
    private EditText amountInput;

    public LoanTradeEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoanTradeEntrustView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trade_loan_entrust_view;
    }

    @Override
    public TextView getLabelView(TradeColumn column) {
        switch (column) {
        case code:
            return codeInput;
        case name:
            return nameView;
        case entrustno:
            return entrustNoInput;
        case enableamount:
            return availableView;
        case rate:
            return rateView;
        case amount:
            return amountInput;
        default:
            return null;
        }
    }

    @Override
    protected void onItemSelected(AdapterView<?> parent, int position) {
        // Base selection handling runs first. The view id then filters for the type spinner, so
        // selections on the date spinner change nothing here.
        super.onItemSelected(parent, position);
        if (parent.getId() == getSpinner(TradeColumn.type).getId()) {
            // The adapter built in initViews has exactly two entries, so these two branches cover
            // every selection.
            if (position == 0) {
                entrustNoInput.setEnabled(false);
            } else if (1 == position) {
                entrustNoInput.setEnabled(true);
            }
        }
    }

    @Override
    protected void initViews() {
        // Base setup runs before the widgets are looked up in the layout returned by getLayoutId.
        super.initViews();

        codeInput = (EditText) findViewById(R.id.trade_code);
        nameView = (TextView) findViewById(R.id.trade_name);
        dateSpinner= (Spinner) findViewById(R.id.trade_date);
        rateView= (TextView) findViewById(R.id.trade_rate);
        typeSpinner = (Spinner) findViewById(R.id.trade_type);
        entrustNoInput = (EditText) findViewById(R.id.trade_no);
        availableView = (TextView) findViewById(R.id.trade_available);
        amountInput = (EditText) findViewById(R.id.trade_amount);

        // Watchers go only on the three editable fields; the name, rate and available views are
        // filled by the screen, not typed into.
        addLengthWatcher(codeInput, 3);
        addLengthWatcher(entrustNoInput, 3);
        addLengthWatcher(amountInput, 1);
        // init spinner data
        bindSpinner(typeSpinner);
        // Entry order matters: position 0 is the first label and position 1 the second, and both
        // onItemSelected and isValid key off these positions.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
            R.layout.spinner_item_mktbuy,new String[]{"意向委托","确定委托"});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter);
    }

    @Override
    public Spinner getSpinner(TradeColumn column) {
        switch (column) {
        case date:
            return dateSpinner;
        case type:
            return typeSpinner;
        }
        return null;
    }

    @Override
    public boolean isValid() {
        // The entrust number is required only for the second type (position 1), while an amount is
        // always required. Each failing check shows its own toast and returns false without
        // reaching the base checks.
        if(typeSpinner.getSelectedItemPosition()==1&&StringUtils.isEmpty(entrustNoInput.getText().toString())){
            StringUtils.showToast("约定号不能为空");
            return false;
        }else if(StringUtils.isEmpty(amountInput.getText().toString())){
            StringUtils.showToast("委托数量不能为空");
            return false;
        }
        return super.isValid();
    }

    @Override
    public void clearInputs() {
        super.clearInputs();
        // Also blanks the code input, which onInvalidCode leaves alone.
        codeInput.setText("");
        nameView.setText("");
        rateView.setText("");
        entrustNoInput.setText("");
        availableView.setText("");
        amountInput.setText("");

    }

    @Override
    protected void onInvalidCode() {
        super.onInvalidCode();
        // Clears everything looked up from the code but keeps codeInput, so the user can correct
        // the code instead of retyping it.
        nameView.setText("");
        rateView.setText("");
        entrustNoInput.setText("");
        availableView.setText("");
        amountInput.setText("");
    }
}
