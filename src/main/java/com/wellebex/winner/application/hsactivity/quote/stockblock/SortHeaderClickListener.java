/*
 * Handles taps on the list's sortable headers: it rewrites the sort state kept in the shared
 * BaseHList, labels the header with an arrow for the direction, then asks the list's refresh
 * listener to reload.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.view.View;
import android.widget.TextView;

//点击列表头部排序的事件
final class SortHeaderClickListener implements View.OnClickListener {
    final BaseHList list;
    String sortLabel;

    SortHeaderClickListener(BaseHList list) {
        this.list = list;
        this.sortLabel = null;
    }

    @Override
    public final void onClick(View view) {
        // Read before any change, so a second tap on the same field can be told apart from a
        // switch to a new one.
        int previousSortField = this.list.sortField;
        if (view instanceof TextView && view.getTag() != null) {
            int sortColumnIndex = ((Integer) view.getTag()).intValue();
            // A column whose id is -1 cannot be sorted and the tap is ignored; otherwise the old
            // sort column first gets its plain title back from columnNameMap when one exists.
            if (this.list.columnIds[sortColumnIndex] != -1) {
                if (this.list.columnNameMap.get(this.list.sortField) != null) {
                    this.list.setColumnTitle(this.list.sortColumnIndex, this.list.columnNameMap.get(this.list.sortField));
                }
                this.list.sortColumnIndex = sortColumnIndex;
                this.list.sortField = this.list.columnIds[this.list.sortColumnIndex];
                // The same field flips the order between 1 and 0; a new field goes back to offset
                // 0 with order 1, shown as ↓.
                if (previousSortField == this.list.sortField) {
                    this.list.sortOrder ^= 1;
                } else {
                    this.list.currentOffset = 0;
                    this.list.requestOffset = this.list.currentOffset;
                    this.list.sortOrder = 1;
                }
                if (this.list.sortOrder == 0) {
                    this.sortLabel = new StringBuilder(String.valueOf(this.list.columnNameMap.get(this.list.sortField))).append("↑").toString();
                } else {
                    this.sortLabel = new StringBuilder(String.valueOf(this.list.columnNameMap.get(this.list.sortField))).append("↓").toString();
                }
                this.list.setSortHeader(this.list.sortColumnIndex, this.sortLabel);
                if (this.list.stockCode != null && this.list.stockCode.length() != 0) {
                    this.list.setColumnTitle(this.list.sortColumnIndex, this.list.stockCode);
                }
                if (this.list.refreshListener != null) {
                    this.list.refreshListener.onRefresh();
                }
            }
        }
    }
}
