/*
 * Drives a trade entry form with an amount field, a fund password field and an available-funds
 * display, built on the hooks of TradeEntrustMainView. The getLayoutId, initViews, getLabelView
 * and getTextView overrides supply the layout, bind the three views and map each TradeColumn to
 * its value view or caption. Columns this form does not handle are passed to the base class.
 * isValid blocks submission while amount or password is empty. Both onViewInit and clearInputs
 * send QUERY_AVAILABLE_FUNDS, so the funds display is requested again each time the form opens or
 * is reset.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.StringUtils;

public class CulturalGoldTransBankView
		extends TradeEntrustMainView
{
	private TextView availableFundsView;
	private EditText fundPasswordView;
	private EditText balanceView;

	public CulturalGoldTransBankView(Context paramContext)
	{
		super(paramContext);
	}

	public CulturalGoldTransBankView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.trade_cultural_outgold_entrust_view2;
	}

	/**
	 * Returns the value-holding views, not their captions, for available_funds, fundpassword and
	 * balance; any other column is resolved by the base class.
	 */
	@Override
	public final TextView getLabelView(TradeColumn paramTradeColumn)
	{
		if (paramTradeColumn == TradeColumn.available_funds)
			return this.availableFundsView;
		if (paramTradeColumn == TradeColumn.fundpassword)
			return this.fundPasswordView;
		if (paramTradeColumn == TradeColumn.balance)
			return this.balanceView;
		return super.getLabelView(paramTradeColumn);
	}

	@Override
	protected final void initViews()
	{
		// These views must be bound here before isValid or clearInputs run, since both dereference
		// the fields without null checks.
		this.availableFundsView = ((TextView)findViewById(R.id.availabemoney));
		this.fundPasswordView = ((EditText)findViewById(R.id.securitiespwd));
		this.balanceView = ((EditText)findViewById(R.id.balance));
		addLengthWatcher(this.fundPasswordView, 10);
		addLengthWatcher(this.balanceView, 4);
	}

	@Override
	public final boolean isValid()
	{
		// Amount is tested before password, so with both empty only the amount toast appears.
		// TextUtils.isEmpty only rejects null or zero length, so text made of spaces passes.
		if (TextUtils.isEmpty(this.balanceView.getText().toString()))
		{
			StringUtils.showToast("金额不能为空.");
			return false;
		}
		if (TextUtils.isEmpty(this.fundPasswordView.getText().toString()))
		{
			StringUtils.showToast("密码不能为空.");
			return false;
		}
		return true;
	}

	@Override
	public final TextView getTextView(TradeColumn paramTradeColumn)
	{
		int i;
		// Each handled column picks the id of its caption view; -1 marks a column this form has no
		// caption for, which then goes to the base class.
		switch (paramTradeColumn)
		{
		case available_funds:
			i = R.id.availabemoneylable;
			break;
		case fundpassword:
			i = R.id.securitiespwdlable;
			break;
		case balance:
			i = R.id.balance_lable;
			break;
		default:
			i = -1;
			break;
		}
		if (i != -1)
			return (TextView)findViewById(i);
		return super.getTextView(paramTradeColumn);
	}

	@Override
	public final void clearInputs()
	{
		// Besides emptying the two inputs, a reset also re-requests available funds so the display
		// does not keep a stale figure.
		this.balanceView.setText("");
		this.fundPasswordView.setText("");
		notifyAction(EntrustAction.QUERY_AVAILABLE_FUNDS);
	}

	@Override
	protected final void onViewInit()
	{
		notifyAction(EntrustAction.QUERY_AVAILABLE_FUNDS);
	}
}
