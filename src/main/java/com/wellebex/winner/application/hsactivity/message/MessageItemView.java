package com.wellebex.winner.application.hsactivity.message;

import android.content.Context;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.ListItemView;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

/**
 * Row for one message: title, time, a "new" icon for today's messages, and a title color set by
 * read status.
 */
public class MessageItemView extends ListItemView {
    private TextView contentView;
    private TextView dateView;
    
    public MessageItemView(Context context) {
        super(context);
        inflate(getContext(), R.layout.message_list_item, this);
        contentView = (TextView) findViewById(R.id.message_content);
        dateView = (TextView) findViewById(R.id.message_date);
    }
    
    @Override
    public final void bind(DatasetPacket packet, int index) {
        super.bind(packet, index);
        contentView.setText(packet.getString("push_msg_title"));
        String time = packet.getString("create_time");
        String date = packet.getString("create_date");
        String today = StringUtils.formatDateYyyymmdd(Calendar.getInstance());
        // The date is compared as text with today's formatted date, so both must use the same
        // format. An empty date gets no icon.
        if (!StringUtils.isEmpty(date) && date.equals(today)) {
            dateView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.infonew_btn), null, null);
        }
        dateView.setText(StringUtils.formatTime(time));
        
        // Only "0" gets the unread color. Every other status, including "3" set after reading,
        // gets the date color.
        if(packet.getString("push_receipt_status").equals("0")) { // 未读消息
            contentView.setTextColor(getContext().getResources().getColor(R.color.msg_center_title_color));
        } else {
            contentView.setTextColor(getContext().getResources().getColor(R.color.msg_center_date_color));
        }
    }

}
