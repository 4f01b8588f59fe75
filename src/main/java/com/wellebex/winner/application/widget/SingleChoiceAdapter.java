/*
 * Shows strings as check boxes with one checked at a time. The choice is held in three places:
 * selected, the static currentValue, and the delivery-address edit text taken from
 * JiaoGeApplicationView. Each tap updates all three through CheckItemClickListener before the rows
 * redraw.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.cultural.JiaoGeApplicationView;

import java.util.ArrayList;

public final class SingleChoiceAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    public ArrayList<String> items;
    public int selected = 0;
    /**
     * Because it is static, it holds the last choice of whichever adapter was built or tapped most
     * recently.
     */
    public static String currentValue;
    EditText editText;

    public SingleChoiceAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        // items must be non-empty and the edit text must already exist, or construction throws.
        currentValue = items.get(0);
        editText = JiaoGeApplicationView.deliveryAddressEdit;
        editText.setText(items.get(0));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckBoxHolder holder;
        if (convertView == null) {
            holder = new CheckBoxHolder();
            convertView = inflater.inflate(R.layout.checkbox_item, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
            convertView.setTag(holder);
        } else {
            holder = (CheckBoxHolder) convertView.getTag();
        }

        holder.checkBox.setChecked(position == selected ? true : false);
        holder.checkBox.setText(items.get(position));
        // A new listener is created on every bind so it carries the row's current position, since
        // recycled views move between positions.
        holder.checkBox.setOnClickListener(new CheckItemClickListener(this, position));
        return convertView;
    }


}
