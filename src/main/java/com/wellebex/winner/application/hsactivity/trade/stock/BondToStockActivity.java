/*
 * Bond-to-stock conversion form. onWellebexCreate binds the code and amount fields to the soft
 * keyboard and attaches BondToStockCodeListener to the code field through an InputTypeWatcher. It
 * also gives the OK button to BondToStockClickListener. validateInput reports the first failed
 * check as a toast, using tradeType for one of the checks.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;

public class BondToStockActivity extends TradeAbstractActivity {

	String tradeType;
	boolean checked = false;
	Handler handler = new BondToStockHandler(this);

	EditText bondCodeEdit;

	EditText amountEdit;

	private TextView sellBuyText;

	private Button okButton;

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.st_zzg);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.trade_stock_bondtostock_activity);
		bondCodeEdit = (EditText) findViewById(R.id.bond_code_et);
		amountEdit = (EditText) findViewById(R.id.amount_et);
		okButton = (Button) findViewById(R.id.ok_button);

		InputTypeWatcher inputTypeWatcher = new InputTypeWatcher(
				1, 6);
		inputTypeWatcher
				.setListener(new BondToStockCodeListener(this));
		bondCodeEdit.addTextChangedListener(inputTypeWatcher);

		okButton.setOnClickListener(new BondToStockClickListener(this));

		sellBuyText = (TextView) findViewById(R.id.sell_buy_tv);

		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		mSoftKeyBoardForEditText.attachScrollView(sv);
		mSoftKeyBoardForEditText.bindEditText(bondCodeEdit);
		mSoftKeyBoardForEditText.bindEditText(amountEdit);
	}

	/**
	 * Checks in order and always shows exactly one toast: empty code, then empty amount, then null
	 * tradeType. When all three pass, the shareholder-code message is shown. Example: a filled
	 * code with an empty amount gives "数量不能为空！" whatever tradeType holds.
	 */
	protected final void validateInput() {

		String bondCode = bondCodeEdit.getText().toString();
		String amount = amountEdit.getText().toString();
		String alertMessage = null;
		if (TextUtils.isEmpty(bondCode)) {
			alertMessage = "代码不能为空！";
		} else if (TextUtils.isEmpty(amount)) {
			alertMessage = "数量不能为空！";
		} else if (tradeType == null) {
			alertMessage = "该代码无交易类别！";
		} else {
			alertMessage = "股东代码不存在!";
		}

		showToast(alertMessage);
	}

}
