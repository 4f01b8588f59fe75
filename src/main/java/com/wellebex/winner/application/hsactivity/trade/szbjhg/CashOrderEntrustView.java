package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.util.StringUtils;

/**
 * Builds a cash order entrust form with fund account, available money and entrust balance fields.
 * getLabelView exposes these fields by TradeColumn id. isValid checks the entrust balance before
 * the base checks, and clearInputs empties it after the base reset.
 */
public class CashOrderEntrustView extends TradeEntrustMainView {

	private EditText fundAccountEdit;
	private EditText enableMoneyEdit;
	private EditText entrustBalanceEdit;

	public CashOrderEntrustView(Context context) {
		super(context);
	}

	public CashOrderEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.cash_order_view;
	}

	/**
	 * Unlike the other forms, unmapped columns return null here instead of falling back to the
	 * base class.
	 */
	@Override
	public TextView getLabelView(TradeColumn id) {
		if (TradeColumn.enable_balance == id) {
			return enableMoneyEdit;
		}		
		if (TradeColumn.balance == id) {
			return entrustBalanceEdit;
		}
		if (TradeColumn.fundaccount == id) {
			return fundAccountEdit;
		}
		return null;
	}

	@Override
	protected void initViews() {
		super.initViews();
		fundAccountEdit = (EditText) findViewById(R.id.fundaccount);
		enableMoneyEdit = (EditText) findViewById(R.id.enableMoney);
		entrustBalanceEdit = (EditText) findViewById(R.id.entrustbalance);
		// Only the entrust balance is registered as an input field.
		addInputField(entrustBalanceEdit);
	}

	@Override
	public boolean isValid() {
		// An invalid balance stops validation here with a toast, and the base checks are skipped.
		if (!isValidAmount(entrustBalanceEdit)) {
			StringUtils.showToast("委托金额错误，请检查");
			return false;
		}			
		return super.isValid();
	}

	@Override
	public void clearInputs() {
		super.clearInputs();
		entrustBalanceEdit.setText("");		
	}	
}
