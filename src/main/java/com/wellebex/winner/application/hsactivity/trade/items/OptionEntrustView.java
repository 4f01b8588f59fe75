/*
 * Entrust form for option orders that take both an underlying code and a contract code. Typing
 * drives queries: six or more characters in the code input fire QUERY_CODE while fewer clear the
 * contract, and eight or more in the contract fire QUERY_CONTRACT. A TradeTReportView in the
 * layout gets TReportCallback listeners bound to this view, and setReportData can replace the list
 * listener. getLayout exposes that report view for the treport column. isValid checks code,
 * contract, price and amount, in that order.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.StringUtils;

public class OptionEntrustView extends TradeEntrustMainView {

    private EditText codeInput;
    /**
     * Package-private, unlike the other widgets, and cleared whenever the code input drops below
     * six characters.
     */
    EditText contractInput;
    private TextView nameView;
    private CheckBox coveredCheck;
    private Spinner propSpinner;
    private EditText priceInput;
    private EditText amountInput;

    private TradeTReportView reportView;

    public OptionEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionEntrustView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trade_option_entrust_view;
    }

    @Override
    public TextView getLabelView(TradeColumn column) {
        switch (column) {
        case code:
            return codeInput;
        case contract:
        	return contractInput;
        case name:
            return nameView;
        case price:
            return priceInput;
        case amount:
            return amountInput;
        default:
            return null;
        }
    }

    @Override
    protected void onTextChanged(EditText view, CharSequence s) {
        // Dispatches on the id of the edited view; edits in any other field, such as price or
        // amount, do nothing here.
        switch (view.getId()) {
        case R.id.trade_code:
            // For example, typing the sixth character fires the code query, while deleting back to
            // five clears the contract input.
            if (s.length() >= 6) {
                notifyAction(EntrustAction.QUERY_CODE);
			} else {
				contractInput.setText("");
            }
            break;
        case R.id.trade_contract:
            // The contract query fires at eight characters and on every longer edit; shorter
            // contract input does nothing.
            if (s.length() >= 8) {
                notifyAction(EntrustAction.QUERY_CONTRACT);
            }
            break;
        default:
            break;
        }
    }

    /**
     * Replaces the list listener that initViews set to a TReportCallback on this view.
     */
    public void setReportData(TradeTReportListListener listener) {
        reportView.setListener(listener);
    }

    @Override
    protected void initViews() {
        codeInput = (EditText) findViewById(R.id.trade_code);
        // The report view is looked up here, so setReportData and getLayout depend on initViews
        // having run.
        reportView = (TradeTReportView) findViewById(R.id.trade_treport);
        contractInput = (EditText) findViewById(R.id.trade_contract);
        nameView = (TextView) findViewById(R.id.trade_name);
        coveredCheck = (CheckBox) findViewById(R.id.trade_covered);
        propSpinner = (Spinner) findViewById(R.id.trade_prop);
        priceInput = (EditText) findViewById(R.id.trade_price);
        amountInput = (EditText) findViewById(R.id.trade_amount);

        // set watcher
        addLengthWatcher(codeInput, 3);
        addLengthWatcher(contractInput, 3);
        addLengthWatcher(priceInput, 4);
        // Amount is registered through addInputField rather than a length watcher, unlike the
        // code, contract and price inputs.
        addInputField(amountInput);

        // Two separate TReportCallback instances, both tied to this view, handle the list
        // callbacks and item callbacks.
        reportView.setListener(new TReportCallback(this));
        reportView.setOnItemListener(new TReportCallback(this));
    }

    @Override
    public Spinner getSpinner(TradeColumn column) {
        // Only the property column has a spinner here; with no base fallback, every other column
        // returns null.
        switch (column) {
        case prop:
            return propSpinner;
        default:
            return null;
        }
    }

    @Override
    public void clearInputs() {
        // Resets the property spinner to its first entry and unticks covered. The contract input
        // is not set directly.
        codeInput.setText("");
        nameView.setText("");
        coveredCheck.setChecked(false);
        propSpinner.setSelection(0);
        priceInput.setText("");
        amountInput.setText("");
    }

    @Override
    protected void onInvalidCode() {
        // Same reset as clearInputs but keeps the typed code.
        nameView.setText("");
        coveredCheck.setChecked(false);
        propSpinner.setSelection(0);
        priceInput.setText("");
        amountInput.setText("");
    }

    @Override
    public boolean isValid() {
        // The first empty field sets the message and stops the checks, so base validation runs
        // only when all four are filled.
        String message = "";
        if (TextUtils.isEmpty(getFieldValue(TradeColumn.code))) {
            message = "标的证券不能为空.";
        } else if(TextUtils.isEmpty(getFieldValue(TradeColumn.contract)) ) {
			message = "合约代码不能为空.";
		}else if (TextUtils.isEmpty(getFieldValue(TradeColumn.price))) {
			message = "委托价格不能为空.";
		} else if (TextUtils.isEmpty(getFieldValue(TradeColumn.amount))) {
			message = "行权数量不能为空.";
		}else {
            return super.isValid();
        }
        StringUtils.showToast(message);
        return false;
    }

    @Override
    public CheckBox getCheckBox(TradeColumn column) {
        // Covered is answered locally; any other column goes to the base lookup.
        if (column == TradeColumn.covered) {
            return coveredCheck;
        }
        return super.getCheckBox(column);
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
        case prop:
            id = R.id.trade_prop_label;
            break;
        case price:
            id = R.id.trade_price_label;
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
	public LinearLayout getLayout(TradeColumn column) {
		// Only treport maps to the embedded report view. Every other column falls through to the
		// base class.
		switch (column) {
		case treport:
			return reportView;
		default:
			break;
		}
		return super.getLayout(column);
	}

}
