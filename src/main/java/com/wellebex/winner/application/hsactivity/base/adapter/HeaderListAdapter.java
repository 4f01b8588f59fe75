/*
 * Wraps the quote table adapter so that only positions from startOffset to endIndex, both
 * inclusive, show real rows. Those positions are shifted so that startOffset becomes the parent's
 * position 0, and every other position shows a loading placeholder tagged -1. buildRowOrder and
 * getRowCells only store the two bounds; until they are called both are 0, so only position 0
 * shows data. A placeholder reuses the parent's row layout, with labels at child 0 and values at
 * child 1, filled from empty cells. Each placeholder pass also repoints the inherited
 * labelContainer and valueContainer fields at the row it fills.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.util.StockColumns;

public final class HeaderListAdapter extends QuoteTableAdapter {
    private View headerView;

    // 第一片段的开始和结束位置
    protected int startOffset = 0;
    protected int endIndex = 0;

    public HeaderListAdapter(Context context, byte[] rawData, int clickable) {
        super(context, rawData, clickable);
    }

    public final void buildRowOrder(int startOffset) {
        this.startOffset = startOffset;
    }

    public final void getRowCells(int endIndex) {
        this.endIndex = endIndex;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Example: startOffset 3 and endIndex 10 send position 5 to the parent as position 2.
        if (position <= this.endIndex && position >= this.startOffset) {
            return super.getView(position - this.startOffset, convertView, parent);
        }

        if (convertView == null) {
            // A new placeholder row is built for every position outside the range that has no
            // convertView, so no instance is shared between positions.
            {
                // The cell count follows whichever source is set. quoteSource is checked first,
                // then indexSource, and otherwise there is one cell per entry of rawData.
                int precision = this.quoteSource != null ? StockColumns.pricePrecision
                        : (this.indexSource != null ? StockColumns.maxDigits
                                : this.rawData.length);
                CellItem[] items = StockColumns.emptyCells(precision);
                if (convertView == null) {
                    // 先创建一个空行的View
                    convertView = this.buildRowView(convertView, items);
                }

                LinearLayout row = (LinearLayout) convertView;
                this.labelContainer = (LinearLayout) row.getChildAt(0);
                this.valueContainer = (LinearLayout) row.getChildAt(1);
                // Only the first label stays visible and shows the loading text, sized 18 and
                // given the shared cell params. The rest are taken out of layout with GONE.
                for (int i = 0; i < this.labelContainer.getChildCount(); i++) {
                    TextView view = (TextView) labelContainer.getChildAt(i);
                    if (i != 0) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                        view.setText("载入中... ...");
                        view.setTextSize(18);
                        view.setLayoutParams(this.cellParams);
                    }
                }
                // Cells from index 2 on go to value child i - 2, so the first two empty cells are
                // never written. Nested groups here take their values from the matching child
                // cells.
                for (int i = 2; i < items.length; i++) {
                    if (this.valueContainer.getChildAt(i - 2) instanceof TextView) {
                        TextView view = (TextView) this.valueContainer.getChildAt(i - 2);
                        view.setText(items[i].text);
                        view.setTextSize(items[i].textSize);
                        view.setTextColor(items[i].textColor);
                    } else {
                        if (this.valueContainer.getChildCount() != 0) {
                            ViewGroup childView = (LinearLayout) this.valueContainer
                                    .getChildAt(i - 2);
                            for (int j = 0; j < childView.getChildCount(); j++) {
                                TextView view = (TextView) childView.getChildAt(j);
                                view.setText(items[i].children[j].text);
                                view.setTextSize(items[i].children[j].textSize);
                                view.setTextColor(items[i].children[j].textColor);
                            }
                        }
                    }
                }
                // Tag -1 marks the row as a placeholder rather than a data row.
                convertView.setTag(Integer.valueOf(-1));
                // The row built last is kept in headerView, and that same instance is returned.
                this.headerView = convertView;
            }
            convertView = headerView;
        } else {
            // A reused row is reset to the placeholder text. Labels after the first are blanked,
            // not hidden, and nested value groups are reset as well.
            if (convertView != null) {
                int precision = this.quoteSource != null ? StockColumns.pricePrecision
                        : (this.indexSource != null ? StockColumns.maxDigits
                                : this.rawData.length);
                CellItem[] items = StockColumns.emptyCells(precision);

                LinearLayout row = (LinearLayout) convertView;
                this.labelContainer = (LinearLayout) row.getChildAt(0);
                this.valueContainer = (LinearLayout) row.getChildAt(1);
                for (int i = 0; i < this.labelContainer.getChildCount(); i++) {
                    // Non-text label children are skipped. Visibility is left as it was, so labels
                    // hidden earlier stay hidden.
                    if (!(this.labelContainer.getChildAt(i) instanceof TextView)) {
                        continue;
                    }
                    TextView tv = (TextView) this.labelContainer.getChildAt(i);
                    tv.setText(i == 0 ? "载入中... ..." : "");
                }
                // The value cells are filled the same way as for a new row, starting at cell index
                // 2.
                for (int i = 2; i < items.length; i++) {
                    if (this.valueContainer.getChildAt(i - 2) instanceof TextView) {
                        TextView view = (TextView) this.valueContainer.getChildAt(i - 2);
                        view.setText(items[i].text);
                        view.setTextSize(items[i].textSize);
                        view.setTextColor(items[i].textColor);
                    } else if (this.valueContainer.getChildAt(i - 2) instanceof ViewGroup) {
                        // Placeholder cells have no children: each nested text takes the cell's "--".
                        ViewGroup childView = (ViewGroup) this.valueContainer.getChildAt(i - 2);
                        for (int j = 0; j < childView.getChildCount(); j++) {
                            TextView view = (TextView) childView.getChildAt(j);
                            view.setText(items[i].text);
                            view.setTextSize(items[i].textSize);
                            view.setTextColor(items[i].textColor);
                        }
                    }
                }
                convertView.setTag(Integer.valueOf(-1));
            }
        }
        return convertView;
    }
}
