/*
 * Drives an early-return entry form with a contract code field, a date field and a reason spinner
 * on TradeEntrustMainView. initViews runs the base setup first and then binds the three views. It
 * blocks typing into the date field, fills the reason spinner with four fixed entries and sends
 * focus changes on the code field to a LoanAheadFocusListener. isValid only requires the code.
 * clearInputs empties the code and puts today's date back in the date field.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

public class LoanAheadReturnEntrustView
		extends TradeEntrustMainView
{
	private EditText codeEdit;
	private EditText dateEdit;
	private Spinner reasonSpinner;

	public LoanAheadReturnEntrustView(Context paramContext)
	{
		super(paramContext);
	}

	public LoanAheadReturnEntrustView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.loan_return_entrust_view;
	}

	/**
	 * Only code and date have value views here; any other column, even one the base class knows,
	 * gets null.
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
		case date:
			localEditText = this.dateEdit;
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
		this.dateEdit = ((EditText)findViewById(R.id.trade_date));
		this.reasonSpinner = ((Spinner)findViewById(R.id.trade_reason));
		addLengthWatcher(this.codeEdit, 1);
		// TYPE_NULL keeps the soft keyboard from editing the date, yet setText in clearInputs can
		// still write to it.
		this.dateEdit.setInputType(InputType.TYPE_NULL);
		// Spinner positions follow this array's order, so reordering it changes which reason each
		// position stands for.
		ArrayAdapter<String> localArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_mktbuy, new String[] { "司法冻结", "要约收购", "召开股东大会", "其它原因" });
		localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.reasonSpinner.setAdapter(localArrayAdapter);
		this.codeEdit.setOnFocusChangeListener(new LoanAheadFocusListener(this));
	}

	@Override
	public final Spinner getSpinner(TradeColumn paramTradeColumn)
	{
		Spinner localSpinner;
		switch (paramTradeColumn)
		{
		case reason:
			localSpinner = this.reasonSpinner;
			break;
		default:
			localSpinner = null;
			break;
		}
		return localSpinner;
	}

	@Override
	public final boolean isValid()
	{
		// Only the code is required; neither the date nor the chosen reason is checked.
		if (StringUtils.isEmpty(this.codeEdit.getText().toString()))
		{
			StringUtils.showToast("合约编号不能为空");
			return false;
		}
		return true;
	}

	@Override
	public final void clearInputs()
	{
		super.clearInputs();
		this.codeEdit.setText("");
		// Calendar.getInstance gives the current time in the device's default time zone, so the
		// refilled date follows local time.
		this.dateEdit.setText(StringUtils.formatDateYyyymmdd(Calendar.getInstance()));
	}
}
