/*
 * Adapter for a grid of home icons in rows of four. setItems pads the list with empty HomeIcon
 * entries up to a multiple of four and stores one click listener shared by all buttons. getView
 * turns each item with a code into a Button showing that text with its icon above and the item's
 * tag attached, and any other item into a blank TextView of the same height and background, so the
 * grid stays even.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.HomeIcon;

import java.util.List;

public final class NineCaseAdapter extends BaseAdapter {

    /**
     * This is the caller's own list; setItems adds the padding entries to it directly.
     */
    private List<HomeIcon> items;

    private Context context;

    /**
     * Applied only when a cell view is first created, so setBackgroundRes must come before the
     * grid builds its cells.
     */
    private int backgroundRes = R.color._fafafa;

    /**
     * Read once from a dimension resource in the constructor; every cell, button or blank, uses
     * this height.
     */
    private int itemHeight;

    private View.OnClickListener clickListener;

    public NineCaseAdapter(Context context)
    {
        this.context = context;

        this.itemHeight = this.context.getResources().getDimensionPixelSize(R.dimen.ninecase_case_height);
    }

    public final void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    // Pads the list with empty items so that the last row of four is full
    public final void setItems(List<HomeIcon> items, View.OnClickListener l) {
        this.items = items;
        int i = this.items.size() % 4;
        // Example: 6 items leave remainder 2, so 2 blanks are added for 8; 8 items leave 0 and
        // nothing is added.
        i = i > 0 ? i = 4 - i : 0;

        for (int j = 0; j < i; j++) {
            this.items.add(new HomeIcon());
        }
        // Buttons already created keep the listener they got at creation; only new buttons take
        // this one.
        this.clickListener = l;
    }

    @Override
    public final int getCount() {
        // Before setItems the adapter reports no rows.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items == null ? null : this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        HomeIcon item = this.items.get(position);
        // Items with a code become buttons; an item without one becomes a blank cell further down.
        if (item.code != null) {
            // A recycled view is reused only if it is already a Button; otherwise a new one is
            // built with the fixed height, background, padding, text style and shared click
            // listener.
            Button button = convertView instanceof Button ? (Button) convertView : null;
            if (button == null) {
                button = new Button(this.context);
                button.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.itemHeight));
                button.setBackgroundResource(this.backgroundRes);
                button.setPadding(0, 20, 0, 20);
                button.setCompoundDrawablePadding(10);

                // Scaled pixels, so the text follows the user's font size.
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                button.setTextColor(this.context.getResources().getColor(R.color.btn_color_selector));
                button.setOnClickListener(this.clickListener);
            }

            String text = item == null ? "" : item.code;
            Drawable icon = null;
            // An iconRes of -1 means no icon, so the button's top drawable is cleared.
            if ((item != null) && (item.iconRes != -1))
                icon = this.context.getResources().getDrawable(item.iconRes);
            Object tag = item == null ? null : item.tag;

            button.setText(text);
            button.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            // Text, icon and tag are set on every bind, so a recycled button carries the data of
            // the item it now shows.
            button.setTag(tag);

            return button;
        }

        View dummyView = convertView;
        // For a blank cell any non-null recycled view is returned as it is.
        if (convertView == null) {
            dummyView = new TextView(this.context);
            dummyView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.itemHeight));
            dummyView.setBackgroundResource(this.backgroundRes);
            dummyView.setPadding(0, 20, 0, 20);
        }
        return dummyView;
    }
}
