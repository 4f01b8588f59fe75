/*
 * List adapter for the index widget settings screen, backed directly by the owner's stockList, so
 * removeItem and insertItem change that list and then redraw. The drag callbacks set
 * hiddenPosition to make the dragged row invisible and reset it to -1 on drop.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.SecurityQuote;

final class SettingAdapter extends BaseAdapter {
    final IndexWidgetSetting owner;
    private int hiddenPosition = -1;

    SettingAdapter(IndexWidgetSetting setting) {
        super();
        owner = setting;
    }

    public final void setHiddenPosition(int position) {
        hiddenPosition = position;
    }

    /**
     * Removes by equality, which drops the first matching entry.
     */
    public final void removeItem(SecurityQuote quote) {
        owner.stockList.remove(quote);
        notifyDataSetChanged();
    }

    public final void insertItem(SecurityQuote quote, int index) {
        owner.stockList.add(index, quote);
        notifyDataSetChanged();
    }

    public final View getView(int i, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so no row carries state over, such as the INVISIBLE
        // flag from an earlier hidden position.
        View view = owner.getLayoutInflater().inflate(R.layout.index_widget_setting_element, parent, false);
        Button searchButton = (Button) view.findViewById(R.id.stock_search);
        searchButton.setTag(R.id.stock_name, i);
        TextView codeText = (TextView) view.findViewById(R.id.stock_name);
        TextView nameText = (TextView) view.findViewById(R.id.stock_code);
        view.setMinimumHeight(60);
        searchButton.setOnClickListener(new SearchClickListener(this));
        SecurityQuote stock = owner.stockList.get(i);
        // A null entry leaves the row's texts as the layout sets them.
        if (stock != null) {
            codeText.setText(stock.getCode());
            nameText.setText(stock.getSecurityName());
        }
        if (i == hiddenPosition) {
            view.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    public final int getCount() {
        return owner.stockList.size();
    }

    public final Object getItem(int index) {
        return owner.stockList.get(index);
    }

    public final long getItemId(int index) {
        return 0;
    }
}
