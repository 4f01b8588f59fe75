package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.base.adapter2.PacketListAdapter;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinancingListItemView;

/**
 * Financing list rows: product name and its description.
 */
public final class FinancingProductAdapter extends PacketListAdapter<FinancingListItemView> {

	public FinancingProductAdapter(Context context, Class<FinancingListItemView> viewClass) {
		super(context, viewClass);
	}

	@Override
	public final void fillItem(BaseListItemView view, DatasetPacket data, int index) {
		data.setIndex(index);
		FinancingListItemView item = (FinancingListItemView) view;
		item.setName(data.getString("prod_abbrname"));
		item.setExplanation(data.getString("prod_desc"));
	}
}
