/*
 * A vertical layout with a fixed row of column titles over a pull-to-refresh area that holds a
 * sideways-scrolling list. The attribute constructor builds the title row, the list container,
 * which gets the title row as its header view, and the refresh view, reading text size, text color
 * and title background from styled attributes. setTitles fills the title row: the first title sits
 * directly in it, the rest in a nested content row, all sized by one shared params object. Most
 * other methods forward to the container or the refresh view, so the attribute constructor must
 * have run first.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.StyleableIds;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

public class PullHListView extends LinearLayout {
    MyContainner listContainer;

    /**
     * Holds the titles after the first; it is rebuilt by each setTitles and is null until then.
     */
    LinearLayout contentRow;

    LinearLayout titleRow;

    PullHListRefreshView refreshView;

    private final int maxColumns = 4;

    /**
     * One params object shared by every title cell that setTitles builds; setTitlePadding changes
     * its width in place, while setColumnCount replaces it.
     */
    private LinearLayout.LayoutParams columnParams;

    private int textColor;

    private float defaultTextSize;

    /**
     * Text size in sp for title cells, from styled attribute 3, falling back to the small font
     * dimension converted to sp.
     */
    private float textSize;

    /**
     * Screen width divided by the column count, four by default: a 1080 px screen gives 270.
     */
    private int columnWidth;

    /**
     * Builds no title row, container or refresh view; the methods below need the attribute
     * constructor.
     */
    public PullHListView(Context context) {
        super(context);
    }

    public PullHListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.attrs09);
        this.defaultTextSize = StringUtils.pxToSp(StringUtils.getDimenPixel(R.dimen.font_small));
        this.textSize = typedArray.getFloat(3, this.defaultTextSize);
        this.textColor = typedArray.getColor(2,
                context.getResources().getColor(17170444));
        Drawable background = typedArray.getDrawable(1);

        // All attributes are read before recycle, since the TypedArray must not be used after it.
        typedArray.recycle();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.columnWidth = (screenWidth / 4);
        this.columnParams = new LinearLayout.LayoutParams(this.columnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        this.listContainer = new MyContainner(context, attrs);
        this.titleRow = new LinearLayout(context);
        if (background != null)
            this.titleRow.setBackgroundDrawable(background);
        this.titleRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.title_height));
        this.titleRow.setLayoutParams(titleParams);
        this.listContainer.headerView = this.titleRow;
        this.listContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.listContainer.setBackgroundResource(R.drawable.bgd);
        setOrientation(LinearLayout.VERTICAL);
        addView(this.titleRow);
        this.refreshView = new PullHListRefreshView(this, context, attrs);
        // Zero height with weight 1 lets the refresh view take all the height left under the title
        // row.
        LinearLayout.LayoutParams refreshParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F);
        addView(this.refreshView, refreshParams);
        LinearLayout.LayoutParams ownParams = (LinearLayout.LayoutParams) getLayoutParams();
        if ((ownParams != null))
            this.listContainer
            .setHorizontalMargin(ownParams.leftMargin + ownParams.rightMargin);
    }

    /**
     * Walks nested rows recursively; every child that is not a LinearLayout must be a TextView or
     * the cast fails.
     */
    private void applyTextColor(LinearLayout row)
    {
        if (row == null) {
            return;
        }
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof LinearLayout) {
                applyTextColor((LinearLayout) child);
            } else {
                ((TextView) child).setTextColor(this.textColor);
            }
        }
    }

    /**
     * Inflated views get their layout params only after construction: the side margins reach the
     * container here, so its sideways scrolling knows the visible width.
     */
    public final void initLayout() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            this.listContainer.setHorizontalMargin(margins.leftMargin + margins.rightMargin);
        }
    }

    /** Starts with the columns scrolled fully to the left. */
    public final void setupScroll() {
        this.listContainer.horizontalScroll.setOffset(0);
        this.listContainer.applyOffset();
    }

    /** Hides the pull header or footer with its page label once the page has arrived. */
    public final void hidePager() {
        this.refreshView.resetState();
    }

    public final void refresh() {
        this.refreshView.resetStateSafely();
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        applyTextColor(this.titleRow);
    }

    public final void setTitlePadding(int i, int j)
    {
        this.titleRow.setPadding(i, 0, j, 0);
        // Example: width 270 with paddings 20 and 20 gives 270 - 10 - 1 = 259 for every cell
        // sharing these params; the container's column padding is reset to zero.
        this.columnParams.width = (this.columnWidth - (i + j) / 4 - 1);
        this.listContainer.setColumnPadding(0, 0);
    }

    // Sets the title text and keeps it underlined
    public final void setTitleText(int index, String text) {
        // Index 0 is the first title in the title row; higher indexes map to contentRow child
        // index - 1, matching setTitles. Negative indexes and null text are ignored.
        if ((index >= 0) && (text != null))
            if (index == 0) {
                int flags = ((TextView) this.titleRow.getChildAt(index)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG;
                ((TextView) this.titleRow.getChildAt(index)).setText(text);
                ((TextView) this.titleRow.getChildAt(index)).setPaintFlags(flags);
            } else {
                index--;
                int flags = ((TextView) this.contentRow.getChildAt(index)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG;
                ((TextView) this.contentRow.getChildAt(index)).setText(text);
                ((TextView) this.contentRow.getChildAt(index)).setPaintFlags(flags);
            }
    }

    public final void setPageInfo(int index, boolean hasNext, boolean hasPrev) {
        // Callers pass hasNext before hasPrev; the refresh view takes them in the opposite order.
        this.refreshView.setPageInfo(index, hasPrev, hasNext);
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        this.listContainer.setOnItemClickListener(l);
    }

    public final void setAdapter(ListAdapter adapter) {
        this.listContainer.setAdapter(adapter);
    }

    public final void setOnRefreshListener(PullListener l) {
        this.refreshView.setOnRefreshListener(l);
    }

    /**
     * Rebuilds the title row: titles[0] goes left-aligned straight into it, each later title
     * right-aligned into a new content row appended last. titles needs at least one entry, and a
     * non-null sortColumns must be at least as long as titles.
     */
    public final void setTitles(String[] titles, int[] sortColumns, View.OnClickListener l)
    {
        Context context = getContext();
        this.titleRow.removeAllViews();
        this.contentRow = new LinearLayout(context);
        this.contentRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView firstTitle = new TextView(context);
        firstTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        firstTitle.setEllipsize(TextUtils.TruncateAt.END);

        firstTitle.setSingleLine(true);
        firstTitle.setLayoutParams(this.columnParams);
        firstTitle.setTextColor(this.textColor);
        firstTitle.setTextSize(this.textSize);
        firstTitle.setText(titles[0]);
        this.titleRow.addView(firstTitle);

        for (int i = 1; i < titles.length; i++) {
            TextView columnTitle = new TextView(context);
            columnTitle.setEllipsize(TextUtils.TruncateAt.END);
            columnTitle.setSingleLine(true);
            columnTitle.setLayoutParams(this.columnParams);
            columnTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            columnTitle.setText(titles[i]);
            columnTitle.setTextColor(this.textColor);
            columnTitle.setTextSize(this.textSize);
            // With sort info, each column gets its index as an Integer tag and the sortable-title
            // color, replacing textColor; only entries other than -1 are underlined.
            if (sortColumns != null) {
                columnTitle.setTag(Integer.valueOf(i));
                // sortable columns are underlined
                if (sortColumns[i] != -1) {
                    columnTitle.getPaint().setFlags(columnTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    columnTitle.getPaint().setAntiAlias(true);
                }
                columnTitle.setTextColor(ColorUtils.getColor(R.color.quote_title_sortable_color));
            }
            // The first title gets no tag and no listener; only the later columns are clickable.
            columnTitle.setOnClickListener(l);
            this.contentRow.addView(columnTitle);
        }
        this.titleRow.addView(this.contentRow);
    }

    public final View getColumnView(int position) {
        // Child 1 of the title row is the content row, so position uses the same 1-based column
        // numbering as setTitles.
        return ((ViewGroup) this.titleRow.getChildAt(1)).getChildAt(position - 1);
    }

    public final void setTitleBackground() {
        this.titleRow.setBackgroundResource(R.color.quote_title_bg_color);
    }

    public final void setTitleTextAsync(int position, String text) {
        TabTextUpdater updater = new TabTextUpdater(this, position, text);
        // Thread ids are compared to run the update at once on the main thread and otherwise post
        // it to this view's queue.
        if (Thread.currentThread().getId() == Looper.getMainLooper()
                .getThread().getId())
            updater.run();
        else
            post(updater);
    }

    public final void resetSelection() {
        this.listContainer.setSelection(0);
    }

    public final void setColumnCount(int count) {
        // Only 1 to 3 columns are accepted; 0 and anything above 3 keep the current width. For
        // example 3 on a 1080 px screen gives 360.
        if (count == 0)
            return;
        if (count > 3)
            return;

        this.columnWidth = (getResources().getDisplayMetrics().widthPixels / count);
        // A new params object replaces the shared one, so cells built earlier keep their old width
        // until setTitles runs again.
        this.columnParams = new LinearLayout.LayoutParams(this.columnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final void disableTextFilter() {
        this.listContainer.setTextFilterEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setOnCreateContextMenuListener(
            View.OnCreateContextMenuListener l) {
        // The menu listener goes to the list container, not to this layout.
        this.listContainer.setOnCreateContextMenuListener(l);
    }
}
