package com.wellebex.winner.application.hsactivity.info.adapter;

import android.content.Context;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.base.adapter2.PacketListAdapter;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;

/**
 * Information title lists (notice lists): each record's title and send date, keyed by index_no.
 */
public final class FundInfoSource extends PacketListAdapter<ExpandInfoTitleView> {

	public FundInfoSource(Context context, Class<ExpandInfoTitleView> viewClass) {
		super(context, viewClass);
	}

	@Override
	public final void fillItem(BaseListItemView view, DatasetPacket data, int index) {
		data.setIndex(index);
		ExpandInfoTitleView item = (ExpandInfoTitleView) view;
		item.setSerialNo(data.getString("index_no"));
		item.setSendDate(data.getString("send_date"));
		item.setTitle(data.getString("title"));
	}
}
