/*
 * Shows a list under a horizontal title row, with each column's width derived from the screen
 * width. The attribute constructor reads the text size, colour and background, sets the default
 * width to a quarter of the screen, and adds the title row above a custom list container. That
 * container is told the title row is its header. setTitles rebuilds the title row as one left
 * column plus a group of the remaining columns. setColumnTitle, getColumnView and the text colour
 * and size helpers all depend on that structure, so setTitles must run first.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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

public class HListView extends LinearLayout {
	LinearLayout titleColumns;
	MyContainner listView;
	LinearLayout titleLayout;

	private int textColor;
	private float textSize;
	private float defaultTextSize;

	private LinearLayout.LayoutParams columnParams;

	private int columnWidth;
	private final int columnCount = 4;

	public HListView(Context context) {
		super(context);
	}

	public HListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Index 3 is a float text size, falling back to the small font dimension converted to sp.
		// Index 2 is the text colour, defaulting to black. Index 1 is the title background.
		TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.attrs09);
		defaultTextSize = StringUtils.pxToSp(StringUtils.getDimenPixel(R.dimen.font_small));
		textSize = array.getFloat(3, defaultTextSize);
		this.textColor = array.getColor(2, context.getResources().getColor(android.R.color.black));
		Drawable background = array.getDrawable(1);
		array.recycle();
		// With a screen 1080 pixels wide, each column is 1080 / 4 = 270 pixels wide.
		this.columnWidth = (getResources().getDisplayMetrics().widthPixels / columnCount);
		this.columnParams = new LinearLayout.LayoutParams(columnWidth,
				LinearLayout.LayoutParams.FILL_PARENT);
		this.listView = new MyContainner(context, attrs);
		this.titleLayout = new LinearLayout(context);

		if (background != null)
			this.titleLayout.setBackgroundDrawable(background);
		this.titleLayout.setOrientation(LinearLayout.HORIZONTAL);
		this.titleLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(
						R.dimen.title_height)));
		this.listView.headerView = this.titleLayout;

		this.listView.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		this.setOrientation(LinearLayout.VERTICAL);
		this.listView.setBackgroundResource(R.drawable.bgd);
		this.addView(this.titleLayout);
		this.addView(this.listView);
		// A layout may not have given this view its params yet, so the list only gets the
		// horizontal margin total when params exist.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
		if (layoutParams != null) {
			this.listView.setHorizontalMargin(layoutParams.leftMargin + layoutParams.rightMargin);
		}
	}

	/**
	 * Recurses into nested linear layouts and treats every other child as a TextView. Any leaf
	 * that is not a TextView causes a ClassCastException.
	 */
	private void applyTextColor(LinearLayout layout) {
		if (layout == null) {
			return;
		} else {
			int i = 0;
			while (i < layout.getChildCount()) {
				View child = layout.getChildAt(i);
				if (child instanceof LinearLayout) {
					applyTextColor((LinearLayout) child);
				} else {
					((TextView) child).setTextColor(this.textColor);
				}
				i++;
			}
		}
	}

	private void applyTextSize(LinearLayout layout) {
		if (layout == null) {
			return;
		} else {
			int i = 0;
			while (i < layout.getChildCount()) {
				View child = layout.getChildAt(i);
				if (child instanceof LinearLayout) {
					applyTextSize((LinearLayout) child);
				} else {
					((TextView) child).setTextSize(this.textSize);
				}
				i++;
			}
		}
	}

	/**
	 * Only the title row is resized; list rows are not touched here.
	 */
	public final void setTextSize2(float textSize) {
		this.textSize = textSize;
		applyTextSize(this.titleLayout);
	}

	public final void setColumnPadding(int leftpadding, int rightpadding) {
		this.titleLayout.setPadding(leftpadding, 0, rightpadding, 0);
		// Integer arithmetic, and the divisor stays 4 even after setColumnCount. For example,
		// width 270 with padding 10 and 10 gives 270 − 20/4 − 1 = 264. Every title view created by
		// setTitles holds this same params object.
		this.columnParams.width = (columnWidth - (leftpadding + rightpadding) / columnCount - 1);
		this.listView.setColumnPadding(leftpadding, rightpadding);
	}

	/**
	 * Sets the text of a title column and underlines it; index 0 is the first column,
	 * the others are in the column group.
	 */
	public final void setColumnTitle(int index, String title) {
		if (index < 0 || title == null) {
			return;
		} else {
			int flag;
			// Index 0 is the first column, a direct child of the title row. Higher indices are
			// shifted by one into the column group, which is null until setTitles runs.
			if (index == 0) {
				flag = ((TextView) titleLayout.getChildAt(index)).getPaintFlags()
						| Paint.UNDERLINE_TEXT_FLAG;
				((TextView) titleLayout.getChildAt(index)).setText(title);
				((TextView) titleLayout.getChildAt(index)).setPaintFlags(flag);
			} else {
				flag = ((TextView) titleColumns.getChildAt(index - 1)).getPaintFlags()
						| Paint.UNDERLINE_TEXT_FLAG;
				((TextView) titleColumns.getChildAt(index - 1)).setText(title);
				((TextView) titleColumns.getChildAt(index - 1)).setPaintFlags(flag);
			}
		}
	}

	public final void setOnItemClickListener(
			AdapterView.OnItemClickListener itemClickListenter) {
		listView.setOnItemClickListener(itemClickListenter);
	}

	public final void setAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	/**
	 * Forwards to the container's pull listener.
	 */
	public final void setOnScrollListener(PullListener pullListener) {
		listView.setPullListener(pullListener);
	}

	/**
	 * Forwards to the container's scroll position listener.
	 */
	public final void setOnSortListener(ScrollPositionListener listener) {
		listView.setScrollPositionListener(listener);
	}

	public final void setTitles(String[] titles, int[] marks,
			OnClickListener listener) {
		Context context = getContext();
		// The row is rebuilt from scratch. titles needs at least one element, and marks, when
		// given, must be at least as long as titles.
		titleLayout.removeAllViews();
		titleColumns = new LinearLayout(context);
		titleColumns.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		TextView titleFirstView = new TextView(context);
		titleFirstView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		titleFirstView.setEllipsize(TextUtils.TruncateAt.END);
		titleFirstView.setSingleLine(true);
		titleFirstView.setLayoutParams(columnParams);
		// The first column is always white. setTextColor2 later recolours it along with the rest.
		titleFirstView.setTextColor(Color.WHITE);
		titleFirstView.setTextSize(textSize);
		titleFirstView.setText(titles[0]);
		titleLayout.addView(titleFirstView);
		for (int i = 1; i < titles.length; i++) {
			TextView titleRightView = new TextView(context);
			titleRightView.setEllipsize(TextUtils.TruncateAt.END);
			titleRightView.setSingleLine(true);
			titleRightView.setLayoutParams(columnParams);
			titleRightView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			titleRightView.setText(titles[i]);
			titleRightView.setTextColor(textColor);
			titleRightView.setTextSize(textSize);
			// Titles longer than four characters are drawn four units smaller. For example, size
			// 14 becomes 10.
			if (titles[i].length() > 4) {
				titleRightView.setTextSize(textSize - 4);
			}
			// With marks present, each column is tagged with its title index, starting at 1, and
			// takes the sortable colour. Columns whose mark is not −1 are also underlined.
			if (marks != null) {
				titleRightView.setTag(i);
				if (marks[i] != -1) {
					titleRightView.getPaint().setFlags(
							titleRightView.getPaintFlags()
									| Paint.UNDERLINE_TEXT_FLAG);
					titleRightView.getPaint().setAntiAlias(true);
				}
				titleRightView.setTextColor(ColorUtils
						.getColor(R.color.quote_title_sortable_color));
			}
			titleRightView.setOnClickListener(listener);
			titleColumns.addView(titleRightView);
		}
		// Added last, the column group becomes the title row's child 1, which getColumnView relies
		// on.
		titleLayout.addView(titleColumns);
	}

	public final void setTextColor2(int textColor) {
		this.textColor = textColor;
		applyTextColor(titleLayout);
	}

	/**
	 * Runs the update directly on the UI thread, otherwise posts it.
	 */
	public final void setTitleSafely(final int position, final String text) {
		UpdateItemTextRunnable updateTitleRunable = new UpdateItemTextRunnable(
				this, position, text);
		// Compares the current thread's id with the main looper thread's id.
		if (Thread.currentThread().getId() == Looper.getMainLooper()
				.getThread().getId())
			updateTitleRunable.run();
		else {
			this.post(updateTitleRunable);
		}
	}

	public final View getColumnView(int columnIndex) {
		// columnIndex counts from 1 within the column group, matching setColumnTitle. For example,
		// index 1 returns the first column after the left one.
		return ((ViewGroup) this.titleLayout.getChildAt(1))
				.getChildAt(columnIndex - 1);
	}

	public final void setTitleBackground() {
		titleLayout.setBackgroundResource(R.color.quote_title_bg_color);
	}

	public final void scrollToPosition(int position) {
		// Posted to the list so that the runnable runs from the list's queue, not immediately.
		this.listView.post(new HListFocusRunnable(this, position));
	}

	public final void scrollToTop() {
		this.listView.setSelection(0);
	}

	public final void setColumnCount(int count) {
		// Only a nonzero count of at most 3 is accepted; zero would divide by zero. A new params
		// object is created, so only views built by later setTitles calls get the new width. For
		// example, 1080 / 3 = 360.
		if ((count != 0) && (count <= 3)) {
			this.columnWidth = (getResources().getDisplayMetrics().widthPixels / count);
			this.columnParams = new LinearLayout.LayoutParams(this.columnWidth,
					LinearLayout.LayoutParams.FILL_PARENT);
		}
	}

	public final void disableTextFilter() {
		this.listView.setTextFilterEnabled(false);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void setOnCreateContextMenuListener(OnCreateContextMenuListener l) {
		listView.setOnCreateContextMenuListener(l);
	}
}
