package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.base.adapter2.PacketListAdapter;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.ServiceListItemView;

/**
 * Service product list rows: code, name, monthly price and term.
 */
public final class ProductListAdapter extends PacketListAdapter<ServiceListItemView> {

	public ProductListAdapter(Context context, Class<ServiceListItemView> viewClass) {
		super(context, viewClass);
	}

	@Override
	public final void fillItem(BaseListItemView view, DatasetPacket data, int index) {
		data.setIndex(index);
		ServiceListItemView item = (ServiceListItemView) view;
		item.setCode(data.getString("prod_code"));
		item.setName(data.getString("prod_abbrname"));
		item.setPrice(data.getString("prod_parvalue"));
		item.setTimeLimit(data.getString("prod_term"));
	}
}
