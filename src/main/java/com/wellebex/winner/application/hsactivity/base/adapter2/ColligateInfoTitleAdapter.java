/*
 * Binds one record of a DatasetPacket to a ColligateInfoTitleView. fillItem moves the packet's
 * cursor to the row, reads the serial number, send date and title, and passes them to the view.
 * Optional title and background colours, set beforehand through the two setters, apply to every
 * row filled afterwards.
 */
package com.wellebex.winner.application.hsactivity.base.adapter2;

import android.content.Context;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;

public final class ColligateInfoTitleAdapter extends
		PacketListAdapter<ColligateInfoTitleView> {
	private int textColor;
	private int backgroundColor;

	public ColligateInfoTitleAdapter(final Context context,
			Class<ColligateInfoTitleView> viewClass) {
		super(context, viewClass);
	}

	@Override
	public final void fillItem(BaseListItemView view, DatasetPacket packetInfo,
			final int index) {
		// Null or wrong-type views, and indexes outside 0..recordCount-1, leave the row untouched.
		if (view == null || !(view instanceof ColligateInfoTitleView)
				|| packetInfo == null || index < 0
				|| index >= packetInfo.getRecordCount()) {
			return;
		}

		// 设置下标，获取内容
		packetInfo.setIndex(index);
		String lSendNo = packetInfo.getString("l_serial_no");
		String lSendDate = packetInfo.getString("l_send_date");
		String lTitleNo = packetInfo.getString("vc_title");
		// 初始化视图
		ColligateInfoTitleView colligateInfoTitleView = (ColligateInfoTitleView) view;
		colligateInfoTitleView.setSerialNo(lSendNo);
		colligateInfoTitleView.setSendDate(lSendDate);
		colligateInfoTitleView.setTitle(lTitleNo);

		// Zero skips each setting. textColor goes through setTitleColorRes, so it must be a
		// resource id and not a colour value.
		if (backgroundColor != 0) {
			colligateInfoTitleView.setBackgroundColor(backgroundColor);
		}
		if (textColor != 0) {
			colligateInfoTitleView.setTitleColorRes(textColor);
		}
	}

	/**
	 * Colour resource id of every row's title; 0 keeps the view's white title.
	 */
	public final void setTextColor(int color) {
		textColor = color;
	}

	/**
	 * Background colour value of every row; 0 keeps the layout's background.
	 */
	public final void setBackgroundColor(int color) {
		backgroundColor = color;
	}

}
