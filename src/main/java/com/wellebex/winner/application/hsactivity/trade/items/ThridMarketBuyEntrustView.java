/*
 * Three-board buy form built on the sale form. It keeps the parent's code, name, price and amount
 * widgets and adds available-buy-amount and available-funds rows. Lookups for those two columns
 * are answered here, and every other column falls through to the parent. Once the view is set up,
 * it asks for an available-funds query.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;

/**
 * 三板买入委托视图
 * 
 */
public class ThridMarketBuyEntrustView extends ThridMarketSaleEntrustView {
	public ThridMarketBuyEntrustView(Context context) {
		super(context);
	}

	public ThridMarketBuyEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.trade_thirdmarket_buy_entrust_view;
	}

	// 可买数量/可用资金
	private TextView availableBuyAmountLabel;
	/**
	 * Captions and value widgets for the two added rows; null until initViews.
	 */
	private TextView availableFundsLabel;
	private TextView availableBuyAmount;
	private TextView availableFunds;

	@Override
	public final TextView getLabelView(TradeColumn column) {
		// Returns the value widgets; getTextView below returns the matching captions.
		if (column == TradeColumn.available_buy_amount) {
			return availableBuyAmount;
		}
		if (column == TradeColumn.available_funds) {
			return availableFunds;
		}
		return super.getLabelView(column);
	}

	@Override
	protected final void initViews() {
		// The parent binds its widgets first and looks them up in this class's layout, so that
		// layout must also carry the parent's ids.
		super.initViews();
		availableBuyAmountLabel = (TextView) findViewById(R.id.trade_available_buy_amount_label);
		availableFundsLabel = (TextView) findViewById(R.id.trade_available_funds_label);
		availableBuyAmount = (TextView) findViewById(R.id.trade_available_buy_amount);
		availableFunds = (TextView) findViewById(R.id.trade_available_funds);
	}

	@Override
	public final TextView getTextView(TradeColumn column) {
		if (column == TradeColumn.available_buy_amount) {
			return availableBuyAmountLabel;
		}
		if (column == TradeColumn.available_funds) {
			return availableFundsLabel;
		}
		return super.getTextView(column);
	}

	@Override
	protected final void onViewInit() {
		// 查询可用资金
		notifyAction(EntrustAction.QUERY_AVAILABLE_FUNDS);
	}
}
