/*
 * Drives an OTC fund entry form: a code input, read-only name, date, yield and available displays,
 * and an amount input. Unlike the other forms it does not supply getLayoutId; initViews inflates
 * trade_fund_otc_entrust_view itself and then binds every view. getLabelView and getTextView are
 * two parallel switches that map a TradeColumn to its value view and its caption. In both,
 * available_shares and available_funds share one pair, and unknown columns give null instead of
 * falling back to the base class. onInvalidCode clears the fields derived from the code, while
 * clearInputs clears everything. onViewInit requests available funds when the form first appears.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.util.StringUtils;

public class FundOTCEntrustView
		extends TradeEntrustMainView
{
	private EditText amountEdit;
	private TextView amountLabel;
	private TextView availableLabel;
	private TextView availableView;
	private Context context;
	private EditText codeEdit;
	private TextView codeLabel;
	private TextView dateLabel;
	private TextView dateView;
	private TextView nameLabel;
	private TextView nameView;
	private TextView yieldLabel;
	private TextView yieldView;

	public FundOTCEntrustView(Context paramContext)
	{
		super(paramContext);
		this.context = paramContext;
	}

	public FundOTCEntrustView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		this.context = paramContext;
	}

	@Override
	public final TextView getLabelView(TradeColumn paramTradeColumn)
	{
		// Any column not listed returns null; callers must handle that because the base class is
		// never consulted.
		TextView localTextView;
		switch (paramTradeColumn)
		{
		case code:
			localTextView = this.codeEdit;
			break;
		case name:
			localTextView = this.nameView;
			break;
		case date:
			localTextView = this.dateView;
			break;
		case yield:
			localTextView = this.yieldView;
			break;
		// Share and fund availability both land in the same display, so whichever is written last
		// is what shows.
		case available_shares:
		case available_funds:
			localTextView = this.availableView;
			break;
		case amount:
			localTextView = this.amountEdit;
			break;
		default:
			localTextView = null;
			break;
		}
		return localTextView;
	}

	@Override
	protected final void initViews()
	{
		// Inflation must happen before the findViewById calls below, which would otherwise find
		// nothing and leave the fields null.
		inflate(getContext(), R.layout.trade_fund_otc_entrust_view, this);
		this.codeLabel = ((TextView)findViewById(R.id.trade_code_label));
		this.nameLabel = ((TextView)findViewById(R.id.trade_name_label));
		this.dateLabel = ((TextView)findViewById(R.id.trade_date_label));
		this.yieldLabel = ((TextView)findViewById(R.id.trade_yield_label));
		this.availableLabel = ((TextView)findViewById(R.id.trade_available_label));
		this.amountLabel = ((TextView)findViewById(R.id.trade_amount_label));
		this.codeEdit = ((EditText)findViewById(R.id.trade_code));
		this.nameView = ((TextView)findViewById(R.id.trade_name));
		this.dateView = ((TextView)findViewById(R.id.trade_date));
		this.yieldView = ((TextView)findViewById(R.id.trade_yield));
		this.availableView = ((TextView)findViewById(R.id.trade_available));
		this.amountEdit = ((EditText)findViewById(R.id.trade_amount));
		addLengthWatcher(this.codeEdit, 3);
		// The amount field is registered with addInputField, while the code field only gets a
		// length watcher.
		addInputField(this.amountEdit);
	}

	@Override
	public final boolean isValid()
	{
		boolean bool = isValidAmount(this.amountEdit);
		if (!bool)
			StringUtils.showToast("请输入正确的" + this.amountLabel.getText());
		return bool;
	}

	@Override
	public final TextView getTextView(TradeColumn paramTradeColumn)
	{
		TextView localTextView;
		switch (paramTradeColumn)
		{
		case code:
			localTextView = this.codeLabel;
			break;
		case name:
			localTextView = this.nameLabel;
			break;
		case date:
			localTextView = this.dateLabel;
			break;
		case yield:
			localTextView = this.yieldLabel;
			break;
		case available_shares:
		case available_funds:
			localTextView = this.availableLabel;
			break;
		case amount:
			localTextView = this.amountLabel;
			break;
		default:
			localTextView = null;
			break;
		}
		return localTextView;
	}

	@Override
	public final void clearInputs()
	{
		this.codeEdit.setText("");
		this.nameView.setText("");
		this.dateView.setText("");
		this.yieldView.setText("");
		this.availableView.setText("");
		this.amountEdit.setText("");
	}

	@Override
	protected final void onInvalidCode()
	{
		// Unlike clearInputs, this keeps the typed code and the available display and empties only
		// name, date, yield and amount.
		this.nameView.setText("");
		this.dateView.setText("");
		this.yieldView.setText("");
		this.amountEdit.setText("");
	}

	@Override
	protected final void onViewInit()
	{
		notifyAction(EntrustAction.QUERY_AVAILABLE_FUNDS);
	}
}
