package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.base.adapter2.PacketListAdapter;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinanceListItemView;

/**
 * Finance and insurance list rows: name, risk level and expected yield.
 */
public final class FinanceProductAdapter extends PacketListAdapter<FinanceListItemView> {

	public FinanceProductAdapter(Context context, Class<FinanceListItemView> viewClass) {
		super(context, viewClass);
	}

	@Override
	public final void fillItem(BaseListItemView view, DatasetPacket data, int index) {
		data.setIndex(index);
		FinanceListItemView item = (FinanceListItemView) view;
		item.setName(data.getString("prod_abbrname"));
		item.setRisk(data.getString("prod_risk_level"));
		item.setYield(data.getString("prod_year_yield_rate"));
	}
}
