/*
 * Turns rows from one of several quote sources into list rows, each with a two-line label column
 * and a horizontally scrollable group of value columns. A setter picks the source and resets the
 * row order; getView asks getRowCells for the row's CellItem array, buildRowView creates or reuses
 * a row layout sized for that cell count, and getView then writes texts, colours and sizes into
 * it. Column widths come from the screen width and column count. All rows share one set of
 * LayoutParams objects, so changing their widths affects every row built from them. All rows also
 * share one scroll offset, which getView applies to each value group.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.DdxQuery;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.market.CurrencyInfo;
import com.wellebex.market.IndexQuote;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.StockColumns;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

public class QuoteTableAdapter extends BaseAdapter {

    /**
     * At most one of quoteSource, indexSource and quoteData is non-null after a set...Source or
     * setQuoteData call, because each of those setters clears the other two.
     */
    protected CurrencyInfo quoteSource;
    protected IndexQuote indexSource;
    private DdxQuery quoteData;
    protected byte[] rawData;

    /** 列表位置到数据行的索引映射 */
    private int[] rowOrder;
    private int rowCount = 0;

    /** rows 列表 */
    private ArrayList<FieldId> rows;

    /**
     * singleLine 单元格是否单行显示
     * */
    private boolean singleLine;

    /**
     * columnWidth 每列的宽度
     * */
    private int columnWidth;
    /**
     * A value of 1 to 3 divides the display width among that many columns; 0 or more than 3 gives
     * quarter-width columns.
     */
    private int columns;
    /**
     * Stays 0 until setScreenWidth is called, so groupParams uses the full column width until
     * then.
     */
    private int screenWidth;

    /**
     * 当前行的单元格数量，数量变化时需重建分组的布局参数
     * */
    private int columnCount;

    /**
     * Rebound on every getView to the children of the row being filled, so they only describe the
     * most recently handled row.
     */
    LinearLayout valueContainer;
    LinearLayout labelContainer;

    protected Context context;
    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;
    /**
     * Applied to each row's value group in getView, so all rows scroll horizontally together.
     */
    private int scrollOffset;

    /**
     * textSize 大于0时作为单元格字体大小
     * */
    private float textSize;

    /**
     * scrollRange 可横向滚动的范围，-1 表示尚未计算
     * */
    private int scrollRange;

    /**
     * Shared by every cell of every row built by this adapter; setScreenWidth edits their widths
     * in place.
     */
    protected LinearLayout.LayoutParams fullHeightParams;
    protected LinearLayout.LayoutParams wrapHeightParams;
    protected LinearLayout.LayoutParams groupParams;
    protected LinearLayout.LayoutParams cellParams;

    /**
     * Leaves columns at 0, so cells get quarter-screen widths.
     */
    public QuoteTableAdapter(Context context) {
        paddingTop = 0;
        paddingBottom = 0;
        paddingLeft = 0;
        paddingRight = 0;
        rowCount = 0;
        singleLine = true;
        textSize = -1.0F;
        scrollRange = -1;
        scrollOffset = 0;
        columnCount = 0;
        this.context = context;
        initLayoutParams();
    }

    public QuoteTableAdapter(Context context, byte[] rawData, int columns) {
        paddingTop = 0;
        paddingBottom = 0;
        paddingLeft = 0;
        paddingRight = 0;
        rowCount = 0;
        singleLine = true;
        textSize = -1.0F;
        scrollRange = -1;
        scrollOffset = 0;
        columnCount = 0;
        this.context = context;
        this.rawData = rawData;
        this.columns = columns;
        initLayoutParams();
    }

    /**
     * 构造按顺序排列的默认行索引
     * 
     * @param rowCount
     */
    private void buildRowOrder(int rowCount) {
        // Identity mapping: position i shows source row i.
        rowOrder = new int[rowCount];
        for (int i = 0; i < rowOrder.length; i++) {
            rowOrder[i] = i;
        }
    }

    private void initLayoutParams() {
        // Example with a 1080px-wide display: columns 0 or 5 give 1080 / 4 = 270px, and columns 2
        // gives 1080 / 2 = 540px.
        if (columns == 0 || columns > 3) {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            columnWidth = screenWidth / 4;
        } else {
            columnWidth = context.getResources().getDisplayMetrics().widthPixels / columns;
        }
        // cellParams has a height of 0 with weight 1,
        // so the two label lines share the row height equally.
        fullHeightParams = new LinearLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        wrapHeightParams = new LinearLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        wrapHeightParams.weight = 1.0F;
        cellParams = new LinearLayout.LayoutParams(columnWidth, 0);
        cellParams.weight = 1.0F;
    }

    /**
     * Returns the cells for a list position, or null when a row index is out of range. If a rows
     * list is set and its size equals rowCount, the position is used directly. Otherwise the
     * position goes through rowOrder, and positions past its end get two "--" placeholder cells.
     * Defaults to a count of 2 when no cells come back.
     */
    private CellItem[] getRowCells(int rowIndex) {
        CellItem[] cells = null;
        int newColumnCount = 2;
        try {
            if (rows != null && rows.size() == rowCount) {
                cells = getCells(rowIndex);
                if (cells != null) {
                    newColumnCount = cells.length;
                }
            } else {
                if (rowIndex < rowOrder.length) {
                    cells = getCells(rowOrder[rowIndex]);
                } else {
                    // The placeholder's owner is a new adapter on the application context, and
                    // both placeholder entries are the same CellItem object.
                    CellItem cellItem = new CellItem(
                            new QuoteTableAdapter(WinnerApplication.getInstance()), "--");
                    cells = new CellItem[] { cellItem, cellItem };
                }
                if (cells != null) {
                    newColumnCount = cells.length;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            // getView treats null as "nothing to draw" and returns the convertView it was given.
            return null;
        }

        // A different cell count needs a different value-group width, so dropping groupParams
        // makes buildRowView compute it again.
        if (newColumnCount != columnCount) {
            groupParams = null;
        }

        columnCount = newColumnCount;
        if (null == cells) {
            return null;
        } else {
            return cells;
        }
    }

    /**
     * Sources are tried in a fixed priority: rows list, then quoteData, then quoteSource, then
     * indexSource. The first non-null one wins even if another is also set.
     */
    private CellItem[] getCells(int rowIndex) {
        CellItem[] cells = null;
        if (rows != null && rows.size() != 0) {
            cells = StockColumns.buildCellsFromList(rows, rowIndex);
        } else if (quoteData != null) {
            // selectRow moves a cursor inside the shared DdxQuery, and buildCells reads from that
            // cursor. Locking keeps other code that synchronizes on the same object from moving it
            // between those two calls.
            synchronized (quoteData) {
                quoteData.selectRow(rowIndex);
                cells = StockColumns.buildCells(quoteData, rawData);
            }
        } else if (quoteSource != null) {
            // Moves the source's current record, so the source is left pointing at this row
            // afterwards.
            quoteSource.setIndex(rowIndex);
            cells = StockColumns.buildSummaryCells(quoteSource);
        } else if (indexSource != null) {
            indexSource.setIndex(rowIndex);
            cells = StockColumns.buildDetailCells(indexSource);
        }

        return cells;
    }

    public final int getScrollOffset() {
        return scrollOffset;
    }

    /**
     * Reuses convertView only if its Integer tag equals the current columnCount; otherwise it
     * builds a fresh row, because the number and kind of children depend on the cell count. The
     * cells array needs at least two entries, for the two label lines.
     */
    protected final View buildRowView(View convertView, CellItem[] cells) {
        if (convertView == null || ((Integer) convertView.getTag()).intValue() != columnCount) {
            convertView = new LinearLayout(context);
            convertView.setTag(columnCount);
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Keeps each row at least 50dp tall even when its text is short.
            convertView.setMinimumHeight(StringUtils.dpToPx(50.0F));
            convertView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            ((LinearLayout) convertView).setGravity(Gravity.CENTER_VERTICAL);
            // The label column takes its gravity from cells[0] and cells[1]. Its two single-line
            // TextViews share the row height through the weighted zero-height cellParams.
            labelContainer = new LinearLayout(context);
            labelContainer.setLayoutParams(fullHeightParams);
            labelContainer.setOrientation(LinearLayout.VERTICAL);
            labelContainer.setGravity(Gravity.CENTER);
            TextView labelView = new TextView(context);
            labelView.setEllipsize(TextUtils.TruncateAt.END);
            labelView.setLayoutParams(cellParams);
            labelView.setSingleLine(true);
            labelView.setGravity(cells[0].gravity);
            labelView.setPadding(2, 0, 2, 0);
            TextView sourceView = new TextView(context);
            sourceView.setEllipsize(TextUtils.TruncateAt.END);
            sourceView.setLayoutParams(cellParams);
            sourceView.setSingleLine(true);
            sourceView.setGravity(cells[1].gravity);
            sourceView.setPadding(2, 0, 2, 0);
            labelContainer.addView(labelView);
            labelContainer.addView(sourceView);
            ((LinearLayout) convertView).addView(labelContainer);
            valueContainer = new LinearLayout(context);
            valueContainer.setId(-6709249);
            int groupCount = cells.length;
            if (groupParams == null) {
                // Example: with 270px columns, screenWidth still 0 and 6 cells, the group is 270 *
                // (6 - 1) = 1350px wide. The result is kept and reused until getRowCells sees a
                // different cell count.
                groupParams = new LinearLayout.LayoutParams((columnWidth - screenWidth / 4) * (groupCount - 1),
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }

            valueContainer.setLayoutParams(groupParams);

            // Index 0 and 1 are the label lines, so value views start at index 2. A cell with
            // children becomes a vertical group holding one TextView per child, weighted to split
            // the height. Any other cell becomes a single full-height TextView.
            for (int i = 2; i < cells.length; ++i) {
                CellItem[] children = cells[i].children;
                View v;
                if (children != null) {
                    LinearLayout group = new LinearLayout(context);
                    group.setLayoutParams(fullHeightParams);
                    group.setOrientation(LinearLayout.VERTICAL);
                    group.setGravity(Gravity.CENTER);

                    for (int j = 0; j < children.length; ++j) {
                        v = new TextView(context);
                        v.setLayoutParams(wrapHeightParams);
                        ((TextView) v).setGravity(children[j].gravity);
                        ((TextView) v).setSingleLine(singleLine);
                        group.addView(v);
                    }

                    valueContainer.addView(group);
                } else {
                    v = new TextView(context);
                    v.setLayoutParams(fullHeightParams);
                    ((TextView) v).setSingleLine(singleLine);
                    ((TextView) v).setGravity(cells[i].gravity);
                    // The default of -1 leaves the TextView's own size in place.
                    if (textSize > 0.0F) {
                        ((TextView) v).setTextSize(textSize);
                    }

                    valueContainer.addView(v);
                }
            }

            ((LinearLayout) convertView).addView(valueContainer);
        }

        // Padding is reapplied on reused rows too, so a later setPadding call reaches recycled
        // views.
        convertView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return convertView;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    /**
     * Top and bottom padding are always reset to 0; only the horizontal padding is configurable.
     */
    public final void setPadding(int paddingLeft, int paddingRight) {
        this.paddingTop = 0;
        this.paddingBottom = 0;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    /**
     * Switching sources clears the others and any rows list, then rebuilds rowOrder for the new
     * rowCount.
     */
    public final void setQuoteSource(CurrencyInfo quoteSource, int rowCount) {
        this.quoteSource = quoteSource;
        quoteData = null;
        indexSource = null;
        rows = null;
        this.rowCount = rowCount;
        buildRowOrder(this.rowCount);
    }

    public final void setIndexSource(IndexQuote indexSource, int rowCount) {
        this.indexSource = indexSource;
        quoteSource = null;
        quoteData = null;
        rows = null;
        this.rowCount = rowCount;
        buildRowOrder(this.rowCount);
    }

    public final void setQuoteData(DdxQuery quoteData, int rowCount) {
        this.quoteData = quoteData;
        quoteSource = null;
        indexSource = null;
        rows = null;
        this.rowCount = rowCount;
        buildRowOrder(this.rowCount);
    }

    /**
     * Walks every row of quoteData. For each row whose security msg recognises, it copies the
     * pushed fields into that row. setQuoteData must have been called first. The cursor is left on
     * the last row.
     */
    public final void applyFilter(PushMessage msg) {
        for (int i = 0; i < rowCount; ++i) {
            quoteData.selectRow(i);
            if (msg.loadSecurity(quoteData.getRow())) {
                StockColumns.fillQuoteFields(quoteData, msg, rawData);
            }
        }

    }

    /**
     * Does not clear the other sources or change rowCount. getCells still prefers this list, but
     * getRowCells indexes it directly only after setRowCount has made rowCount equal its size.
     */
    public final void setRows(ArrayList<FieldId> rows) {
        this.rows = rows;
    }

    public final void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    /**
     * Computed only on the first call; later source or width changes do not recompute it. Example:
     * for indexSource with 270px columns and no padding, 11 * 270 = 2970. For rawData of length
     * 10, (10 - 5) * 270 = 1350. With no matching source the value is clamped, so it never returns
     * -1.
     */
    public final int getScrollRange() {
        if (scrollRange == -1) {
            if (quoteSource != null) {
                scrollRange = 0;
            } else if (indexSource != null) {
                scrollRange = 11 * columnWidth - paddingRight - paddingLeft;
            } else if (rawData != null) {
                scrollRange = (rawData.length - 4 - 1) * columnWidth - paddingRight - paddingLeft;
            }

            if (scrollRange < 0) {
                scrollRange = 0;
            }
        }

        return scrollRange;
    }

    /**
     * When a rows list is set, its size replaces the argument. A count of 0 drops quoteSource and
     * indexSource but keeps quoteData.
     */
    public final void setRowCount(int rowCount) {
        if (rows != null) {
            rowCount = rows.size();
        }

        if (rowCount == 0) {
            quoteSource = null;
            indexSource = null;
        }

        this.rowCount = rowCount;
    }

    public final DdxQuery getQuoteData() {
        return quoteData;
    }

    /**
     * Each call subtracts screenWidth / 4 + 1 again from the shared params, so repeated calls
     * shrink the widths repeatedly. Views already built with these params see the change.
     */
    public final void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        if (fullHeightParams != null) {
            fullHeightParams.width -= screenWidth / 4 + 1;
        }

        if (fullHeightParams != null) {
            wrapHeightParams.width -= screenWidth / 4 + 1;
        }

        if (groupParams != null) {
            groupParams.width -= screenWidth / 4 + 1;
        }

    }

    public final ArrayList<FieldId> getRows() {
        return rows;
    }

    @Override
    public int getCount() {
        return rowCount;
    }

    @Override
    public Object getItem(int position) {
        // quoteData is reached through rowOrder; the other sources use the position directly. The
        // returned object is the shared source with its cursor moved, so read it before the next
        // getItem or getView call moves it again.
        if (quoteData != null) {
            if (rowOrder != null && position < rowOrder.length) {
                quoteData.selectRow(rowOrder[position]);
                return quoteData;
            }
        } else {
            if (quoteSource != null) {
                quoteSource.setIndex(position);
                return quoteSource;
            }

            if (indexSource != null) {
                indexSource.setIndex(position);
                return indexSource;
            }
        }

        return null;
    }

    @Override
    public long getItemId(int id) {
        return (long) id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CellItem[] cells = getRowCells(position);
        if (cells == null) {
            return convertView;
        }
        View ret = buildRowView(convertView, cells);
        LinearLayout row = (LinearLayout) ret;
        // The containers are read back from the returned row, because a reused convertView holds
        // different children from those buildRowView last created.
        labelContainer = (LinearLayout) row.getChildAt(0);
        valueContainer = (LinearLayout) row.getChildAt(1);
        valueContainer.scrollTo(scrollOffset, 0);
        // At most the two label lines are filled, taken from cells[0] and cells[1].
        for (int i = 0; i < labelContainer.getChildCount() && i < cells.length; ++i) {
            TextView labelText = (TextView) labelContainer.getChildAt(i);
            // A blank label text hides that label line.
            if (cells[i].text.trim().length() == 0) {
                labelText.setVisibility(View.GONE);
            } else {
                labelText.setVisibility(View.VISIBLE);
                labelText.setText(cells[i].text);
                labelText.setTextColor(cells[i].textColor);
                labelText.setTextSize(cells[i].textSize);
            }
        }
        for (int i = 2; i < cells.length; i++) {
            // Value cell i lives at child i - 2 of the group. A TextView child takes the cell's
            // own text; a group child takes the child cells' texts one by one.
            if (valueContainer.getChildAt(i - 2) instanceof TextView) {
                TextView v = (TextView) valueContainer.getChildAt(i - 2);
                v.setText(cells[i].text);
                v.setTextSize(cells[i].textSize);
                v.setTextColor(cells[i].textColor);
            } else if (valueContainer.getChildCount() != 0) {
                LinearLayout group = (LinearLayout) valueContainer.getChildAt(i - 2);

                for (int j = 0; j < group.getChildCount(); ++j) {
                    TextView v = (TextView) group.getChildAt(j);
                    v.setText(cells[i].children[j].text);
                    v.setTextSize(cells[i].children[j].textSize);
                    v.setTextColor(cells[i].children[j].textColor);
                }
            }
        }
        return ret;
    }

}
