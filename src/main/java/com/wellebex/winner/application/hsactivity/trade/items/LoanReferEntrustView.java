/*
 * Drives a loan entry form with contract code, amount and oppno text fields plus a flag checkbox,
 * built on TradeEntrustMainView. initViews runs the base setup, binds the four views, adds length
 * watchers to the text fields and sends focus changes on the code field to a
 * LoanReferFocusListener. isValid checks code, then amount through the base isValidAmount, then
 * oppno, and toasts only the first failure. clearInputs runs the base reset, then empties all
 * three fields and unchecks the flag.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.StringUtils;

public class LoanReferEntrustView extends TradeEntrustMainView
{
	private CheckBox flagBox;
	private EditText amountEdit;
	private EditText codeEdit;
	private EditText oppnoEdit;

	public LoanReferEntrustView(Context paramContext)
	{
		super(paramContext);
	}

	public LoanReferEntrustView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.loan_refer_entrust_view;
	}

	/**
	 * Maps only the three editable columns; others return null without consulting the base class.
	 */
	@Override
	public final TextView getLabelView(TradeColumn paramTradeColumn)
	{
		EditText localEditText;
		switch (paramTradeColumn)
		{
		case code:
			localEditText = this.codeEdit;
			break;
		case amount:
			localEditText = this.amountEdit;
			break;
		case oppno:
			localEditText = this.oppnoEdit;
			break;
		default:
			localEditText = null;
			break;
		}
		return localEditText;
	}

	@Override
	protected final void initViews()
	{
		super.initViews();
		this.codeEdit = ((EditText)findViewById(R.id.trade_code));
		this.amountEdit = ((EditText)findViewById(R.id.trade_amount));
		this.oppnoEdit = ((EditText)findViewById(R.id.trade_oppno));
		this.flagBox = ((CheckBox)findViewById(R.id.trade_flag));
		addLengthWatcher(this.codeEdit, 1);
		addLengthWatcher(this.amountEdit, 1);
		addLengthWatcher(this.oppnoEdit, 1);
		this.codeEdit.setOnFocusChangeListener(new LoanReferFocusListener(this));
	}

	@Override
	public final boolean isValid()
	{
		if (StringUtils.isEmpty(this.codeEdit.getText().toString()))
		{
			StringUtils.showToast("合约编号不能为空");
			return false;
		}
		// The amount check runs only once a code is present, and its false result is returned as
		// it is.
		boolean bool = isValidAmount(this.amountEdit);
		if (!bool)
		{
			StringUtils.showToast("请输入正确的数量");
			return bool;
		}
		if (StringUtils.isEmpty(this.oppnoEdit.getText().toString()))
		{
			StringUtils.showToast("对手方证金合约编号不能为空");
			return false;
		}
		return true;
	}

	@Override
	public final void clearInputs()
	{
		super.clearInputs();
		this.codeEdit.setText("");
		this.amountEdit.setText("");
		this.oppnoEdit.setText("");
		// Unchecking here means a reset form always starts with the flag off.
		this.flagBox.setChecked(false);
	}

	/**
	 * Only the flag column has a checkbox; every other column gives null.
	 */
	@Override
	public final CheckBox getCheckBox(TradeColumn paramTradeColumn)
	{
		CheckBox localCheckBox;
		switch (paramTradeColumn)
		{
		case flag:
			localCheckBox = this.flagBox;
			break;
		default:
			localCheckBox = null;
			break;
		}
		return localCheckBox;
	}
}
