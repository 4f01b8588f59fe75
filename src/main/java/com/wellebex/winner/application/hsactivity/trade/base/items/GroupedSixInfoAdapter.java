/*
 * Shows records grouped by the value of one field. setData walks the records in their given order
 * and builds a flat list of GroupItem rows, inserting a title row each time the field's value
 * changes. getItemType then maps a list position to -1 for a title or to the record index. getView
 * builds a plain TextView for titles and hands record rows to the base six-value binding, which
 * reads the record at that index. Records are not sorted here, so equal values form one group only
 * when they are adjacent.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupedSixInfoAdapter extends SixInfoBaseAdapter {
    /**
     * Stays null until setData runs with a record; getCount reports that as zero rows.
     */
    protected List<GroupItem> items;//分组列表。
    protected String key;//分组的key。

    private int textColor;//默认黑色
    private float textSize;//默认小字体

    public GroupedSixInfoAdapter(Context context, String key) {
        super(context);
        this.key = key;

        this.textColor = context.getResources().getColor(R.color.black);
        // 初始化分组标题栏字体大小
        this.textSize = StringUtils.pxToSp(StringUtils.getDimenPixel(R.dimen.font_smaller));
    }

    /* (non-Javadoc)
     * @see com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoBaseAdapter#bindView(int, android.view.View)
     */
    @Override
    protected void bindView(int position, View view) {
        // Title rows are styled as disabled, unclickable and unfocusable text, so they act as
        // headers rather than selectable records.
        if (getItemType(position) == -1) {//分组标题行。
            TextView tv = (TextView) view;
            tv.setTextSize(this.textSize);
            tv.setTextColor(this.textColor);
            tv.setEnabled(false);
            tv.setClickable(false);
            tv.setFocusable(false);
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            tv.setPadding(5, 0, tv.getPaddingRight(), 0);
            tv.setText(items.get(position).title);
            return;
        }

        super.bindView(position, view);
    }

    /* (non-Javadoc)
     * @see com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoBaseAdapter#getItemType(int)
     */
    @Override
    public final int getItemType(int position) {//返回对应行的记录下标，-1表示分组标题。
        return items.get(position).index;
    }

    /* (non-Javadoc)
     * @see android.widget.BaseAdapter#getCount()
     */
    @Override
    public int getCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    /* (non-Javadoc)
     * @see android.widget.BaseAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // convertView is never reused, because a recycled view may be of the other row kind
        // (TextView versus record layout).
        if (getItemType(position) == -1) {//分组标题
            v = new TextView(this.context);
            v.setBackgroundResource(R.drawable.zixun_datebar);
        } else {//记录行。
            v = View.inflate(this.context, R.layout.trade_sixinfo_list_item, null);
        }
        bindView(position, v);
        return v;
    }

    /* (non-Javadoc)
     * @see com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoBaseAdapter#setData(com.wellebex.trade.message2.RecordRequest, java.util.List)
     */
    @Override
    public void setData(RecordRequest record, List<Integer> colums) {
        // The base call must come first: it stores the record and columns that record rows are
        // later bound from.
        super.setData(record, colums);

        // A null record leaves any previously built rows in place.
        if (record == null) {
            return;
        }

        this.items = new ArrayList<GroupItem>(); // 记录行

        String itemKey = null;
        String tmp;
        // Example: key values A, A, B give rows [title A, record 0, record 1, title B, record 2],
        // so getCount is 5 for 3 records.
        for (int i = 0; i < record.getRecordCount(); i++) {
            record.setIndex(i);

            tmp = record.getString(this.key);
            if (itemKey == null) { //第一条记录
                this.items.add(new GroupItem(this, tmp, -1));//分组标题行。
                this.items.add(new GroupItem(this, tmp, i));//记录行，-1为分组标题，>=0为记录下标。
                itemKey = tmp;
                continue;
            }

            if (itemKey.equals(tmp)) {
                this.items.add(new GroupItem(this, itemKey, i));//相同分组信息
                continue;
            }

            //不是相同分组信息
            this.items.add(new GroupItem(this, tmp, -1));//分组标题行。
            this.items.add(new GroupItem(this, tmp, i));//记录行
            itemKey = tmp;//记录当前分组。
        }
    }
}
