/*
 * Filters the trade-code suggestions by ignoring the typed prefix and offering the whole code
 * list, but only when it holds more than one entry.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.widget.Filter;

/**
 * 交易代码输入框下拉列表的过滤器
 * 
 */
final class TradeCodeFilter extends Filter {
    /** 所属的适配器 */
    final TradeCodeAdapter adapter;

    /**
     * 构造函数
     * 
     * @param adapter
     *            所属的适配器
     */
    TradeCodeFilter(TradeCodeAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();
        int count = 0;
        // With 0 or 1 codes the result is null with count 0, so publishResults does not refresh
        // the list.
        if (adapter.codes.size() > 1) {
            results.values = adapter.codes;
            count = adapter.codes.size();
        } else {
            results.values = null;
        }
        results.count = count;
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Refreshes the adapter only for results with more than one entry, matching the condition
        // used in performFiltering.
        if (results.count > 1) {
            adapter.notifyDataSetChanged();
        }
    }
}
