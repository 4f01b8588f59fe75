package com.wellebex.winner.application.hsactivity.info.adapter;

import android.content.Context;

import com.wellebex.market.ServiceNotice;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.base.adapter2.PacketListAdapter;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;

/**
 * Information serials (service notices, 20526): each record's title, send date and serial number.
 */
public final class InfoListAdapter extends PacketListAdapter<ColligateInfoTitleView> {

	public InfoListAdapter(Context context, Class<ColligateInfoTitleView> viewClass) {
		super(context, viewClass);
	}

	@Override
	public final void fillItem(BaseListItemView view, DatasetPacket data, int index) {
		data.setIndex(index);
		ServiceNotice notice = (ServiceNotice) data;
		ColligateInfoTitleView item = (ColligateInfoTitleView) view;
		item.setSerialNo(notice.getSerialNo());
		item.setSendDate(notice.getSendDate());
		item.setTitle(notice.getTitle());
	}
}
