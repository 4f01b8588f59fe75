package com.wellebex.winner.application.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

import java.util.List;
import java.util.Map;

/**
 * 软键盘搜索结果列表的适配器：每行显示名称和代码，"exist" 为 "true"（已在自选）的行标出
 */
final class KeyBoardAdapter extends SimpleAdapter {
    final MySoftKeyBoard board;

    KeyBoardAdapter(MySoftKeyBoard board, Context context, List<? extends Map<String, ?>> rows) {
        super(context, rows, R.layout.keyboard_search_item, new String[0], new int[0]);
        this.board = board;
    }

    /** "codeAndName" is "name,code,market" for a stock and "code,name" for a shortcut (indexEntries). */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        Map<?, ?> item = (Map<?, ?>) getItem(position);
        String[] parts = String.valueOf(item.get("codeAndName")).split(MySoftKeyBoard.separator);
        boolean shortcut = parts.length == 2;
        ((TextView) row.findViewById(R.id.search_item_name)).setText(parts.length == 0 ? "" : parts[shortcut ? 1 : 0]);
        ((TextView) row.findViewById(R.id.search_item_code)).setText(shortcut ? parts[0] : parts.length > 1 ? parts[1] : "");
        row.findViewById(R.id.search_item_exist).setVisibility("true".equals(item.get("exist")) ? View.VISIBLE : View.INVISIBLE);
        return row;
    }
}
