/*
 * Renders one row of the foreign exchange list. The constructor inflates the row layout into this
 * view and caches its five text views. bind points the shared CurrencyInfo packet at the given row
 * and copies that row's base and local currency names and codes and its latest rate into them.
 */
package com.wellebex.winner.application.hsactivity.quote.outerexchange;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.market.CurrencyInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.ListItemView;

/**
 * 外汇行情item布局
 * 
 */
public class CusOuterExchView extends ListItemView {
	private TextView nameView; // 基准货币名称
	private TextView localNameView; // 当前货币名称
	private TextView codeView; // 基准货币代码
	private TextView localCodeView; // 当前货币代码
	private TextView rateView; // 最新比率

	public CusOuterExchView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing attachToRoot true adds the inflated layout as children of this view, which is
		// why the findViewById calls below find its text views.
		inflater.inflate(R.layout.quote_outerexchange_list_item, this, true);

		nameView = (TextView) findViewById(R.id.basenameTv);
		codeView = (TextView) findViewById(R.id.basecodeTv);
		localCodeView = (TextView) findViewById(R.id.tvlocalcode);
		localNameView = (TextView) findViewById(R.id.tvlocalname);

		rateView = (TextView) findViewById(R.id.rateTv);
	}

	@Override
	public final void bind(DatasetPacket dataset, int position) {
		super.bind(dataset, position);
		// The cast requires the adapter to hand this view a CurrencyInfo; any other packet type
		// throws ClassCastException.
		CurrencyInfo currencyinfo = (CurrencyInfo) dataset;
	
		// The getters read whichever record setIndex selected, so this call must come before them.
		currencyinfo.setIndex(position);
		this.nameView.setText(currencyinfo.getBaseCurrencyName());
		this.codeView.setText(currencyinfo.getBaseCurrency());

		this.localNameView.setText(currencyinfo.getLocalCurrencyName());
		this.localCodeView.setText(currencyinfo.getLocalCurrency());

		this.rateView.setText(currencyinfo.getEnNewPrice());
	}
}
