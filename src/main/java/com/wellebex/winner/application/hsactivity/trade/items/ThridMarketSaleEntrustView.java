/*
 * Three-board sale form that is also the parent of the buy forms, which is why its layout, lookup
 * and setup methods are not final. initViews binds caption and value widgets. getTextView maps a
 * TradeColumn to its caption and getLabelView maps it to its value widget. onTextChanged asks for
 * the available sale amount whenever the code or price changes.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

/**
 * 三板卖出委托视图
 * 
 */
public class ThridMarketSaleEntrustView extends TradeEntrustMainView {
	public ThridMarketSaleEntrustView(Context context) {
		super(context);
	}

	public ThridMarketSaleEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.trade_thirdmarket_sale_entrust_view;
	}

	// 股票代码/股票名称/价格/可卖数量/数量
	private TextView codeLabel;
	/**
	 * Caption widgets and, from codeEdit on, the matching value widgets; all null until initViews.
	 */
	private TextView nameLabel;
	private TextView priceLabel;
	private TextView availableSaleAmountLabel;
	private TextView amountLabel;
	private EditText codeEdit;
	private TextView nameText;
	private EditText priceEdit;
	private TextView availableSaleAmountText;
	private EditText amountEdit;
	
	
	@Override
	public TextView getLabelView(TradeColumn column) {
		// Unmatched columns give null. Subclasses check their own columns first and then call this
		// method.
		if (column == TradeColumn.code) {
			return codeEdit;
		}
		if (column == TradeColumn.name) {
			return nameText;
		}
		if (column == TradeColumn.price) {
			return priceEdit;
		}
		if (column == TradeColumn.available_sale_amount) {
			return availableSaleAmountText;
		}
		if (column == TradeColumn.amount) {
			return amountEdit;
		}
		return null;
	}

	@Override
	protected final void onTextChanged(EditText editText, CharSequence s) {
		super.onTextChanged(editText, s);
		// 联动操作
		if (editText.getId() == R.id.trade_code || editText.getId() == R.id.trade_price) {
			notifyAction(EntrustAction.QUERY_AVAILABLE_SALE_AMOUNT);
		}
	}
	
	@Override
	protected void initViews() {
		codeLabel = (TextView) findViewById(R.id.trade_code_label);
		nameLabel = (TextView) findViewById(R.id.trade_name_label);
		priceLabel = (TextView) findViewById(R.id.trade_price_label);
		availableSaleAmountLabel = (TextView) findViewById(R.id.trade_available_sale_amount_label);
		amountLabel = (TextView) findViewById(R.id.trade_amount_label);
		codeEdit = (EditText) findViewById(R.id.trade_code);
		nameText = (TextView) findViewById(R.id.trade_name);
		priceEdit = (EditText) findViewById(R.id.trade_price);
		availableSaleAmountText = (TextView) findViewById(R.id.trade_available_sale_amount);
		amountEdit = (EditText) findViewById(R.id.trade_amount);

		// Only the three edit fields get base class length watchers.
		addLengthWatcher(codeEdit, 3);
		addLengthWatcher(priceEdit, 4);
		addLengthWatcher(amountEdit, 4);
	}

	@Override
	public TextView getTextView(TradeColumn column) {
		// Returns captions, parallel to getLabelView; other columns give null.
		if (column == TradeColumn.code) {
			return codeLabel;
		}
		if (column == TradeColumn.name) {
			return nameLabel;
		}
		if (column == TradeColumn.price) {
			return priceLabel;
		}
		if (column == TradeColumn.available_sale_amount) {
			return availableSaleAmountLabel;
		}
		if (column == TradeColumn.amount) {
			return amountLabel;
		}
		return null;
	}
}
