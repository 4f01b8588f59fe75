/*
 * Shows a designated-entrust order form whose buy/sell direction is displayed but locked.
 * initViews binds the layout's widgets and fills the direction spinner with its two fixed choices.
 * getLabelView and getSpinner then let the base class reach each widget by TradeColumn, isValid
 * checks the typed fields before submission, and clearInputs resets them. Every widget field stays
 * null until initViews has run, so all lookups depend on it running first.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.InputValidator;
import com.wellebex.winner.util.StringUtils;

/**
 * 指定委托视图，买卖方向固定不可选
 */
public class StraitZhiDingEntrustView extends TradeEntrustMainView {

	public StraitZhiDingEntrustView(Context context) {
		super(context);
	}

	public StraitZhiDingEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.starit_zhiding_trade;
	}

	/**
	 * Widget references, all null until initViews binds them from the layout returned by
	 * getLayoutId.
	 */
	private TextView allotNoText;
	private EditText codeEdit;
	private EditText priceEdit;
	private EditText amountEdit;
	private Spinner directionSpinner;
	private TextView unitLabel;
	private TextView maxCanAmountText;

	@Override
	public final TextView getLabelView(TradeColumn column) {
		// Code, price and amount come back as EditText, which is a TextView. Any other column,
		// including bs, yields null, so callers must handle null.
		TextView view = null;
		switch (column) {
		case allot_no:
			view = allotNoText;
			break;
		case code:
			view = codeEdit;
			break;
		case price:
			view = priceEdit;
			break;
		case amount:
			view = amountEdit;
			break;
		case maxcanamount:
			view = maxCanAmountText;
			break;
		case unit:
			view = unitLabel;
			break;
		default:
			view = null;
		}
		return view;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		allotNoText = (TextView) findViewById(R.id.dingdan_tv);
		codeEdit = (EditText) findViewById(R.id.code_et);
		priceEdit = (EditText) findViewById(R.id.price_et);
		amountEdit = (EditText) findViewById(R.id.amount_et);
		unitLabel = (TextView) findViewById(R.id.danwei_label);
		maxCanAmountText = (TextView) findViewById(R.id.max_can_et);

		// Each editable field gets a base class length watcher. Its input type is set to plain
		// text, so the keyboard is not limited to digits.
		addLengthWatcher(codeEdit, 3);
		codeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		addLengthWatcher(priceEdit, 1);
		priceEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		addLengthWatcher(amountEdit, 1);
		amountEdit.setInputType(InputType.TYPE_CLASS_TEXT);

		directionSpinner = (Spinner) findViewById(R.id.maimai_sp);

		// Index 0 is buy and index 1 is sell, so the selection index carries the direction.
		// Disabling the spinner keeps the user from changing it.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
				R.layout.spinner_item_mktbuy, new String[] { "买入", "卖出" });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		directionSpinner.setAdapter(adapter);
		directionSpinner.setEnabled(false);
	}

	@Override
	public final Spinner getSpinner(TradeColumn column) {
		Spinner spinner = null;
		switch (column) {
		case bs:
			spinner = directionSpinner;
			break;
		default:
			spinner = null;
		}

		return spinner;
	}

	@Override
	public final boolean isValid() {
		// Checks run in the order code, price, amount and stop at the first failure, so only one
		// message is posted. For example, an empty code posts codeisnull and returns false without
		// looking at price. The validators return 0 for success and otherwise a message resource
		// id.
		if (TextUtils.isEmpty(codeEdit.getText().toString())) {
			StringUtils.postMessageId(R.string.codeisnull);
			return false;
		}
		int errorMessageId = InputValidator
				.validatePrice(priceEdit.getText().toString());
		if (errorMessageId != 0) {
			StringUtils.postMessageId(errorMessageId);
			return false;
		}
		errorMessageId = InputValidator.validateAmount(amountEdit.getText()
				.toString());
		if (errorMessageId != 0) {
			StringUtils.postMessageId(errorMessageId);
			return false;
		}
		return true;
	}

	@Override
	public final void clearInputs() {
		super.clearInputs();
		codeEdit.setText("");
		priceEdit.setText("");
		amountEdit.setText("");
		unitLabel.setText("");
		allotNoText.setText("");
		maxCanAmountText.setText("");

		// Resets the locked spinner to index 0, the buy entry.
		directionSpinner.setSelection(0);
	}
}
