package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 分页列表：上滑到底或下拉到顶时通知 MovePageListener 加载下一页或上一页
 */
public class MovePageListView extends ListView {
	MovePageListener pageListener;
	/** Set when a page is requested; the next drag, or initView before a load, clears it. */
	boolean loading;
	/** The last touch moved up, so paging goes to the bottom. */
	boolean swipeUp;
	boolean pulling;
	int touchStartY;
	int firstChildTop;
	int lastChildTop;

	public MovePageListView(Context context) {
		super(context);
		registerListeners();
	}

	public MovePageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		registerListeners();
	}

	public MovePageListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		registerListeners();
	}

	private void registerListeners() {
		setOnScrollListener(new MovePageScrollListener(this));
		setOnTouchListener(new BuyPriceChangedListener(this));
		setOnKeyListener(new MovePageKeyListener(this));
	}

	public void setMovePageListener(MovePageListener listener) {
		this.pageListener = listener;
	}

	/** 开始新的一次加载 */
	protected void initView() {
		loading = false;
	}
}
