/*
 * Extension form on TradeEntrustMainView with its own layout. It exposes the code, original date,
 * new end date, rate and compensation fields through getLabelView, so shared entrust code can fill
 * them by column. The end date is set through a date picker that ZhanqiClickListener opens.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;

/**
 * 回购展期
 */

public class RepurchaseZhanqiView extends TradeEntrustMainView {

	private TextView codeText;
	private TextView startDateText;
	private TextView rateText;
	private TextView balanceText;
	/**
	 * Package-visible so ZhanqiClickListener can pass this field to the date picker.
	 */
	EditText endDateEdit;
	Context context;
	public RepurchaseZhanqiView(Context context) {
		super(context);
		this.context = context;
	}

	public RepurchaseZhanqiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.repurchase_zhanqi_entrust_view;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		codeText = (TextView) findViewById(R.id.xieyibianhao_tv);
		startDateText = (TextView) findViewById(R.id.yuanlai_date_tv);
		endDateEdit = (EditText) findViewById(R.id.end_date_et);
		rateText = (TextView) findViewById(R.id.rate_tv);
		balanceText = (TextView) findViewById(R.id.zhanqibuchang_tv);
		// With no input type and no focus, tapping the field opens no soft keyboard; the click
		// listener opens the picker instead.
		endDateEdit.setInputType(InputType.TYPE_NULL);
		endDateEdit.setFocusable(false);
		endDateEdit.setOnClickListener(new ZhanqiClickListener(this));
	}
	

	@Override
	public final TextView getLabelView(TradeColumn tradeColumn) {
		if (tradeColumn == TradeColumn.code) {
			return codeText;
		} else if (tradeColumn == TradeColumn.start_date) {
			return startDateText;
		} else if (tradeColumn == TradeColumn.end_date) {
			return endDateEdit;
		} else if (tradeColumn == TradeColumn.rate) {
			return rateText;
		} else if (tradeColumn == TradeColumn.balance) {
			return balanceText;
		}
		// Any column not matched above falls through to the parent's mapping.
		return super.getLabelView(tradeColumn);
	}
	
}
