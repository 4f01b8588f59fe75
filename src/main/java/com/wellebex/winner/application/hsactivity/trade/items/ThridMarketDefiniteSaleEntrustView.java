/*
 * Three-board sale form with seat and protocol inputs that inflates the same layout as the
 * definite buy form. It extends the base entrust view directly. Only the seat and protocol columns
 * are answered here, and every other column lookup goes to the base class.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

/**
 * 三板卖出委托视图，含席位和协议号输入
 * 
 */
public class ThridMarketDefiniteSaleEntrustView extends TradeEntrustMainView {
	public ThridMarketDefiniteSaleEntrustView(Context context) {
		super(context);
	}

	public ThridMarketDefiniteSaleEntrustView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.trade_thirdmarket_buy_definite_entrust_view;
	}

	// 席位/协议
	private TextView seatLabel;
	/**
	 * Seat and protocol captions and edit fields; null until initViews binds them.
	 */
	private TextView protocolLabel;
	private EditText seatEdit;
	private EditText protocolEdit;

	@Override
	public final TextView getLabelView(TradeColumn column) {
		if (column == TradeColumn.seat) {
			return seatEdit;
		}
		if (column == TradeColumn.protocol) {
			return protocolEdit;
		}
		return super.getLabelView(column);
	}

	@Override
	protected final void initViews() {
		// Base setup runs before these lookups. Afterwards, both edit fields are registered as
		// input fields.
		super.initViews();

		seatLabel = (TextView) findViewById(R.id.trade_seat_label);
		protocolLabel = (TextView) findViewById(R.id.trade_protocol_label);
		seatEdit = (EditText) findViewById(R.id.trade_seat);
		protocolEdit = (EditText) findViewById(R.id.trade_protocol);

		addInputField(seatEdit);
		addInputField(protocolEdit);
	}

	@Override
	public final TextView getTextView(TradeColumn column) {
		if (column == TradeColumn.seat) {
			return seatLabel;
		}
		if (column == TradeColumn.protocol) {
			return protocolLabel;
		}
		return super.getTextView(column);
	}
}
