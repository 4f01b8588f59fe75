/*
 * Builds view pieces and row adapters for detail and menu screens. createMenuItem inflates a menu
 * row whose click is handled by the whole row. createDetailRow inflates a name/value row into a
 * new LinearLayout, and both adapter builders add such rows to the list they gave
 * QuoteDetailAdapter, filling it after the adapter is created. buildConfiguredRows picks each
 * value by trying the item's keys in turn, then its single key, then an optional mapping, and
 * drops rows whose value is blank. loadSubMarkets lists named sub-markets, and startAnimation
 * starts a countdown thread.
 */
package com.wellebex.winner.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.countdown.CountdownThread;
import com.wellebex.winner.application.hsactivity.countdown.QuoteDetailAdapter;
import com.wellebex.winner.cache.DetailItem;
import com.wellebex.winner.cache.ItemList;
import com.wellebex.winner.cache.MenuItem2;

import java.util.ArrayList;
import java.util.List;

public final class WinnerViews {

    /**
     * 创建一个用于表示列表项的菜单项
     * 
     * @param icon
     *            图标id
     * @param text
     *            字符串id
     * @param context
     *            Context引用
     * @param listener
     *            点击响应函数
     */
    public static ViewGroup createMenuItem(int icon, int text, Context context,
            View.OnClickListener listener) {
        ViewGroup view = (ViewGroup) View.inflate(context,
                R.layout.trade_menulist_item, null);
        ImageButton imagebutton = (ImageButton) view
                .findViewById(R.id.icon_image);
        // The icon button is neither focusable nor clickable, so the row rather than the button
        // takes the click.
        imagebutton.setBackgroundResource(icon);
        imagebutton.setFocusable(false);
        imagebutton.setClickable(false);
        TextView textview = (TextView) view.findViewById(R.id.textview);
        textview.setText(text);
        // The text resource id doubles as the view id, so a shared listener can tell rows apart by
        // getId.
        view.setId(text);
        view.setOnClickListener(listener);
        return view;
    }

    private static ViewGroup createDetailRow(Context context, String name,
            String value) {
        LinearLayout contentView = new LinearLayout(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated layout goes inside contentView, which is returned
        // as the row.
        inflater.inflate(R.layout.winner_detail_list_item, contentView, true);

        TextView rowname = (TextView) contentView.findViewById(R.id.rowname);
        TextView rowvalue = (TextView) contentView.findViewById(R.id.rowvalue);
        rowname.setText(name);
        rowvalue.setText(value);
        return contentView;
    }

    /**
     * One row per titled field of the current record, its title and its value, in field order.
     * Returns null when record is null.
     */
    public static QuoteDetailAdapter buildPlainRows(Context context,
            RecordRequest record) {
        List<ViewGroup> list = new ArrayList<ViewGroup>();
        QuoteDetailAdapter adapter = new QuoteDetailAdapter(context, list);
        if (record == null) {
            return null;
        }

        int[] indexes = record.getSecondRowTitledIndexes();

        for (int i = 0; i < indexes.length; i++) {
            ViewGroup row = createDetailRow(context, record
                    .getFirstRowTitle(indexes[i]), record.getValueAt(indexes[i]));
            list.add(row);
        }

        return adapter;
    }

    public static QuoteDetailAdapter buildConfiguredRows(Context context,
            ItemList items, DatasetPacket record) {
        List<ViewGroup> list = new ArrayList<ViewGroup>();
        QuoteDetailAdapter adapter = new QuoteDetailAdapter(context, list);
        // Example: keys a and b, where a reads empty and b reads X, give X; if both read empty,
        // getKey is read instead.
        for (DetailItem item : items.getItems()) {
            String targetString = null;

            if (item.getKeys() == null) {
                // do nothing
            } else {
                // The first key with a non-empty value ends the loop; otherwise the last key's value
                // leaves this loop, even if it is null.
                for (String key : item.getKeys()) {
                    targetString = record.getString(key);
                    if (targetString != null && targetString.length() > 0) {
                        break;
                    }
                }
            }

            // A null or empty value after the key loop, or an item with no keys, falls back to the
            // single key from getKey.
            if (targetString == null || targetString.length() == 0) {
                targetString = record.getString(item.getKey());
            }

            if (item.isMapped()) {
                // The value is replaced only when the mapping has an entry for it; otherwise it is
                // kept as read.
                String mapping = item.getMapping().get(targetString);
                if (mapping != null) {
                    targetString = mapping;
                }
            }

            // 数据为空串时不显示该字段
            if (targetString == null || targetString.trim().length() == 0) {
                continue;
            }

            ViewGroup row = createDetailRow(context, item.getLabel(),
                    targetString);
            list.add(row);
        }
        return adapter;
    }

    public static ArrayList<MenuItem2> loadSubMarkets(int market) {
        ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();
        // The market code is narrowed to short before filtering, so only its low 16 bits are used.
        List<MarketInfo> infos = StockInfoMessage.getInstance().filterByType(
                (short) market);
        // Markets with a blank name are skipped; each kept name is trimmed, and the item carries
        // the sub-market string id and the market id.
        if (infos != null && infos.size() > 0) {
            for (MarketInfo info : infos) {
                if (StringUtils.isBlank(info.name)) {
                    continue;
                }
                MenuItem2 item = new MenuItem2(R.string.mt_stockSubMarket,
                        info.name.trim(), info.id);
                items.add(item);
            }
        }
        return items;
    }
    
    /**
     * Starts a new CountdownThread on every call; nothing here keeps or stops it.
     */
    public static void startAnimation(View view, int timeout, boolean autoCancel) {
        CountdownThread thread = new CountdownThread(view, timeout, autoCancel);
        thread.start();
    }
}
