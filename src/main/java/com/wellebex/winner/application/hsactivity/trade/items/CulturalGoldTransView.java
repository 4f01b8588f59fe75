/*
 * Drives a transfer entry form with a bank spinner, an account spinner and an amount field on top
 * of TradeEntrustMainView. Spinners are reached through getSpinner, the amount field through
 * getLabelView, and captions through getTextView. isValid runs the amount through three checks in
 * turn, empty, numeric, then zero, and shows a toast for the first one that fails. clearInputs
 * resets only the amount and leaves both spinner selections as they were.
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

public class CulturalGoldTransView
		extends TradeEntrustMainView
{
	private Spinner bankSpinner;
	private Spinner accountSpinner;
	private EditText amountView;

	public CulturalGoldTransView(Context paramContext)
	{
		super(paramContext);
	}

	public CulturalGoldTransView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.trade_cultural_outgold_entrust_view;
	}

	@Override
	public final TextView getLabelView(TradeColumn paramTradeColumn)
	{
		if (paramTradeColumn == TradeColumn.amount)
			return this.amountView;
		return super.getLabelView(paramTradeColumn);
	}

	@Override
	protected final void initViews()
	{
		this.bankSpinner = ((Spinner)findViewById(R.id.trade_bank));
		this.accountSpinner = ((Spinner)findViewById(R.id.trade_account));
		this.amountView = ((EditText)findViewById(R.id.trade_amount));
		addLengthWatcher(this.amountView, 4);
	}

	/**
	 * Columns other than bank and account yield null here, without asking the base class, unlike
	 * the label and caption lookups.
	 */
	@Override
	public final Spinner getSpinner(TradeColumn paramTradeColumn)
	{
		if (paramTradeColumn == TradeColumn.bank)
			return this.bankSpinner;
		if (paramTradeColumn == TradeColumn.account)
			return this.accountSpinner;
		return null;
	}

	@Override
	public final boolean isValid()
	{
		String str = this.amountView.getText().toString();
		if (TextUtils.isEmpty(str))
		{
			StringUtils.showToast("金额不能为空，请确认并重新输入！");
			return false;
		}
		// Float.parseFloat runs only after isDoubleNumeric has accepted the text, so the numeric
		// check is what keeps malformed input away from the parse.
		if (!StringUtils.isDoubleNumeric(str))
		{
			StringUtils.showToast("请输入有效金额！");
			return false;
		}
		// A parsed value of zero, for example from the text 0.00, is rejected even though it
		// passed the numeric check.
		boolean bool = StringUtils.isZero(Float.parseFloat(str));
		if (bool)
		{
			StringUtils.showToast("金额不能为0，请确认并重新输入！");
			return false;
		}
		return true;
	}

	@Override
	public final TextView getTextView(TradeColumn paramTradeColumn)
	{
		// -1 marks a column with no caption of its own here; only then does the base class pick
		// the caption.
		int i;
		switch (paramTradeColumn)
		{
		case bank:
			i = R.id.trade_bank_label;
			break;
		case account:
			i = R.id.trade_account_label;
			break;
		case amount:
			i = R.id.trade_amount_label;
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
		this.amountView.setText("");
	}
}
