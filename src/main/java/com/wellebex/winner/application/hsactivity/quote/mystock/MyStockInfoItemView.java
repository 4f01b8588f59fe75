/*
 * Draws one news row in a list: bind fills the title and a formatted send time from a dataset
 * packet, and puts an icon above the time for items sent today. setTextColor stores a title color
 * that bind applies over the default white.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.ListItemView;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

public class MyStockInfoItemView extends ListItemView {
	private TextView titleView;
	private TextView dateView;
	private int textColor;
	
	public MyStockInfoItemView(Context context) {
		super(context);
		inflate(getContext(), R.layout.message_list_item, this); // 添加到当前view
		titleView = (TextView) this.findViewById(R.id.message_content);
		titleView.setTextColor(Color.WHITE);
		dateView = (TextView) this.findViewById(R.id.message_date);
	}

	public final void setTextColor(int color)
	{
		textColor = color;
	}

	@Override
	public final void bind(DatasetPacket packet, int position) {
		super.bind(packet, position);
		titleView.setText(packet.getString("vc_title"));
		
		String sendTime = packet.getString("l_send_time");
		// Only the first 8 characters of the send date are compared with today's date formatted as
		// yyyymmdd, so the field needs at least 8 characters or substring throws.
		String sendDate = packet.getString("l_send_date").substring(0, 8);
		String today = StringUtils.formatDateYyyymmdd(Calendar.getInstance());
		if ((!StringUtils.isEmpty(sendDate)) && (sendDate.equals(today)))
			this.dateView.setCompoundDrawablesWithIntrinsicBounds(null, 
					getResources().getDrawable(R.drawable.infonew_btn), null, null);
		dateView.setText(StringUtils.formatTime(sendTime));
		// A color of 0 means none was set, which leaves the white from the constructor.
		if (this.textColor != 0)
			this.titleView.setTextColor(textColor);
	}
}
