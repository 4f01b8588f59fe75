/*
 * Repayment form built on RepurchaseNormalView with its own layout. Callers set the available
 * money, total to repay, principal, rate and compensation as text, and the total is read back as
 * the apply amount. Selecting a kind does nothing here, and clearing resets every field except
 * available money.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

import java.text.DecimalFormat;

/**
 * 回购还款
 */

public class RepurchaseReturnView extends RepurchaseNormalView {

	private TextView enableMoneyText;
	private TextView totalMoneyText;
	private TextView principalText;
	private TextView rateText;
	private TextView compensationText;

	public RepurchaseReturnView(Context context) {
		super(context);
	}

	public RepurchaseReturnView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.repurchase_return_entrust_view;
	}

	@Override
	protected final void initViews() {
		enableMoneyText = (TextView) findViewById(R.id.enable_money_tv);
		totalMoneyText = (TextView) findViewById(R.id.total_money_et);
		principalText = (TextView) findViewById(R.id.benjin_tv);
		rateText = (TextView) findViewById(R.id.rate_tv);
		compensationText = (TextView) findViewById(R.id.buchang_tv);
		// addButton is stored in the parent's field, so parent code that uses it gets this
		// layout's button.
		super.addButton = (Button) findViewById(R.id.add_btn);
	}

	public final void setEnableMoney(String fund) {
		enableMoneyText.setText(fund);
	}

	@Override
	public final void setApplyText(String totalMoney) {
		// An empty string is shown as is, because Double.valueOf would throw on it. Any other value
		// is rounded to two decimals, so "12.5" shows as "12.50".
		if (totalMoney.length() == 0) {
			totalMoneyText.setText(totalMoney);
		} else {
			DecimalFormat df = new DecimalFormat("0.00");
			totalMoneyText.setText(df.format(Double.valueOf(totalMoney)));
		}
	}

	/**
	 * Parses the displayed total, which is the two-decimal text written by setApplyText. An empty
	 * or non-numeric field gives 0.
	 */
	@Override
	public final double getApplyAmount() {
		double money = 0;
		try {
			money = Double.parseDouble(totalMoneyText.getText().toString());
		} catch (Exception e) {
		}
		return money;
	}

	@Override
	public final void onTypeSelected(int index) {
	}

	@Override
	public final void clearInputs() {
		// Available money is not cleared.
		totalMoneyText.setText("");
		rateText.setText("");
		principalText.setText("");
		compensationText.setText("");
	}

	public final void setPrincipal(String principal) {
		this.principalText.setText(principal);
	}

	public final void setRate(String rate) {
		this.rateText.setText(rate);
	}

	public final void setCompensation(String compensation) {
		this.compensationText.setText(compensation);
	}

}
