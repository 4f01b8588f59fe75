/*
 * Three-board buy form that adds seat and protocol inputs on top of the sale form's fields. For
 * the seat and protocol columns, getLabelView hands out the two edit fields and getTextView their
 * captions. Every other column is deferred to the parent.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

/**
 * 三板买入委托视图，含席位和协议号输入
 * 
 */
public class ThridMarketDefiniteBuyEntrustView extends
		ThridMarketSaleEntrustView {
	public ThridMarketDefiniteBuyEntrustView(Context context) {
		super(context);
	}

	public ThridMarketDefiniteBuyEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.trade_thirdmarket_buy_definite_entrust_view;
	}

	// 席位/协议
	private TextView seatLabel;
	/**
	 * Captions and edit fields for seat and protocol; null until initViews.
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
		// Parent widgets are bound from this class's layout, so that layout must include the
		// parent's ids.
		super.initViews();

		seatLabel = (TextView) findViewById(R.id.trade_seat_label);
		protocolLabel = (TextView) findViewById(R.id.trade_protocol_label);
		seatEdit = (EditText) findViewById(R.id.trade_seat);
		protocolEdit = (EditText) findViewById(R.id.trade_protocol);

		// Registers both edit fields with the base class as input fields.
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
