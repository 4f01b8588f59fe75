/*
 * After the parent stores the request, this walks the records in order. Whenever the value read
 * from key changes, it adds a header item with index -1, and then adds one item per record
 * carrying that record's index. Each header text is the value followed by getDateLabel in
 * parentheses. A subclass can change that label by overriding getDateLabel.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.base.items.GroupedSixInfoAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.GroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 按到期日分组的列表,同时作为输入页面的分组基类
 *
 */
public class StockRepurchaseDateItems extends GroupedSixInfoAdapter {

    public StockRepurchaseDateItems(Context context, String date) {
        super(context, date);
    }

    protected String getDateLabel() {
        return "到期日";
    }

    @Override
    public final void setData(RecordRequest request, List<Integer> indexs) {
        super.setData(request, indexs);
        if (request == null) {
            return;
        }
        items = new ArrayList<GroupItem>();
        String formerDate = null;
        // Records are not sorted here, so equal values that are not adjacent form separate groups.
        // For example, values A, A, B, A give: header A, 0, 1, header B, 2, header A, 3.
        for (int i = 0; i < request.getRecordCount(); i++) {
            request.setIndex(i);
            String currentDate = request.getString(key) + "(" + getDateLabel() + ")";
            if (formerDate == null) {
                items.add(new GroupItem(this, currentDate, -1));
                items.add(new GroupItem(this, currentDate, i));
                formerDate = currentDate;
            } else {
                if (formerDate.equals(currentDate)) {
                    items.add(new GroupItem(this, formerDate, i));
                } else {
                    items.add(new GroupItem(this, currentDate, -1));
                    items.add(new GroupItem(this, currentDate, i));
                    formerDate = currentDate;
                }
            }
        }
    }
}
