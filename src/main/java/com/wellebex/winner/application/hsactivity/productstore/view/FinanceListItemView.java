package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.util.StringUtils;

/**
 * Row of the finance and insurance lists: name, risk level and expected yield.
 */
public class FinanceListItemView extends BaseListItemView {

	private TextView name;
	private TextView risk;
	private TextView yield;

	public FinanceListItemView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.product_finance_list_child_view, this, true);
		name = (TextView) findViewById(R.id.name);
		risk = (TextView) findViewById(R.id.risk);
		yield = (TextView) findViewById(R.id.yield);
	}

	/**
	 * Null or empty input leaves the current text unchanged.
	 */
	public final void setName(String data) {
		if (!StringUtils.isEmpty(data)) {
			name.setText(data);
		}
	}

	/**
	 * Takes the prod_risk_level code and shows its text.
	 */
	public final void setRisk(String level) {
		if (!StringUtils.isEmpty(level)) {
			risk.setText(StringUtils.getRiskLevelText(level));
		}
	}

	public final void setYield(String rate) {
		if (!StringUtils.isEmpty(rate)) {
			yield.setText(rate + "%");
		}
	}
}
