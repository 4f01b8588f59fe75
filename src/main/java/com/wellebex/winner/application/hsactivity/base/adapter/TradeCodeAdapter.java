/*
 * Supplies trade-code suggestions to an auto-complete field. The superclass holds the suggestion
 * strings shown in each row. codes keeps its own copy of them for counting and filtering, and
 * codeMap maps a suggestion to its AccountItem for getInfo. clear empties codes and codeMap, after
 * which getCount reports zero. getFilter creates a single TradeCodeFilter on first use, and that
 * filter reads codes.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.wellebex.core.packet.AccountItem;
import com.wellebex.stockwinner.hbtjs.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 交易输入代码的自动补全的adapter
 * 
 */
public final class TradeCodeAdapter extends ArrayAdapter<String> {

    /** codeMap 用以储存输入代码提示与代码详细信息的map对于的结构 */
    private HashMap<String, AccountItem> codeMap;
    /** codes 代码提示的队列 */
    ArrayList<String> codes;

    private TradeCodeFilter filter;

    /**
     * 交易输入代码的自动补全的adapter的构造函数
     * 
     * @param context
     *            上下文
     * @param codeMap
     *            代码提示与代码详细信息的映射关系
     * @param suggestions
     *            代码提示的队列
     */
    public TradeCodeAdapter(Context context, HashMap<String, AccountItem> codeMap, String[] suggestions) {
        // The superclass displays the suggestions array, while codes is filled with a separate
        // list holding the same strings.
        super(context, R.layout.trade_code_tip_item, suggestions);
        this.codeMap = codeMap;
        codes = new ArrayList<String>();
        for (int i = 0; i < suggestions.length; i++) {
            codes.add(suggestions[i]);
        }
    }

    /**
     * 根据代码提示，获取对于代码的详细信息
     * 
     * @param item
     *            代码提示
     * @return 代码的详细信息
     */
    public final AccountItem getInfo(String item) {
        return codeMap.get(item);
    }

    @Override
    public final void clear() {
        // Only codes and codeMap are emptied; the strings held by the superclass are left as they
        // were.
        codes.removeAll(codes);
        codeMap.clear();
    }

    @Override
    public final int getCount() {
        // Once codes is empty the list shows no rows, whatever the superclass still holds.
        if (codes.size() == 0) {
            return 0;
        }
        return super.getCount();
    }

    @Override
    public final Filter getFilter() {
        if (filter == null) {
            filter = new TradeCodeFilter(this);
        }
        return filter;
    }

}
