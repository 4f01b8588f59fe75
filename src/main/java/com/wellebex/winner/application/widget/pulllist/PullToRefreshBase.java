/*
 * Vertical LinearLayout that puts a content view between an optional header and footer and lets
 * the user drag past either end to change page. Negative padding hides the header and footer, and
 * touch handling scrolls the whole layout to reveal them. The state value goes from 0 (idle) to 1
 * (armed past the threshold) to 2 (refreshing). onInterceptTouchEvent decides when a drag belongs
 * to this layout; onTouchEvent tracks the drag and, on release, calls the PullListener's
 * onPullDown or onPullUp, and resetState later returns the layout to idle.
 */
package com.wellebex.winner.application.widget.pulllist;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.widget.PullListener;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	private static final int MODE_PULL_DOWN = 1;

	private static final int MODE_PULL_UP = 2;

	private static final int MODE_BOTH = 3;

	private PullHeaderLayout headerLayout;

	private PullHeaderLayout footerLayout;

	private boolean pulling = false;

	private int state = 0;

	/**
	 * Set by setPageInfo; a pull toward a page that does not exist never arms the release state.
	 */
	protected boolean hasPrevious;
	
	protected boolean hasNext;
	
	private int touchSlop;

	/**
	 * Created by createContentView inside init, which runs in the base constructor before any
	 * subclass field initializers.
	 */
	T contentView;

	/**
	 * Stays MODE_BOTH unless the mode constructor sets it before init; init reads it once to build
	 * the end views and padding.
	 */
	private int mode = MODE_BOTH;

	/**
	 * Which end is being pulled: fixed to mode for single-direction layouts, chosen on each drag
	 * in MODE_BOTH.
	 */
	private int pullDirection;

	private SmoothScroller scrollAnimator;

	private PullListener refreshListener;

	private boolean pullEnabled = true;

	private boolean touchEnabled = true;

	/**
	 * Measured height of the end views; when both exist the footer's value is kept, since it is
	 * measured last.
	 */
	private int loadingHeight;

	private float lastY;

	private float initialY;

	private float initialX;

	private final Handler handler = new Handler();

	/**
	 * Stops any running scroll animation, then posts a new SmoothScroller on the handler from the
	 * current scrollY to y; nothing is started when the layout is already at y.
	 */
	private void animateScrollTo(final int y) {
		if (this.scrollAnimator != null) {
			this.scrollAnimator.stop();
		}

		if (getScrollY() != y) {
			this.scrollAnimator = new SmoothScroller(this, handler,
					getScrollY(), y);
			handler.post(this.scrollAnimator);
		}
	}

	private TextView topPageIndex, bottomPageIndex;

	protected abstract T createContentView(Context context, AttributeSet attrs);

	private void init(final Context context, final AttributeSet attrs) {
		this.setOrientation(LinearLayout.VERTICAL);
		this.touchSlop = ViewConfiguration.getTouchSlop();
		
		// The content view is added first; the header is then inserted at index 0 and the footer
		// appended, giving the order header, content, footer.
		this.contentView = createContentView(context, attrs);
		addContentView(context, contentView);

		String pullUpLabel = context.getString(R.string.pull_to_refresh_pull_up_label);
		String pullDownLabel = context.getString(R.string.pull_to_refresh_pull_down_label);
		String refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
		String releaseLabel = context.getString(R.string.pull_to_refresh_release_label);

		if (this.mode == MODE_PULL_DOWN || this.mode == MODE_BOTH) {
			this.headerLayout = new PullHeaderLayout(context, 1, releaseLabel,
					pullUpLabel, refreshingLabel);
			this.topPageIndex = (TextView)headerLayout.findViewById(R.id.current_page_index);
			
			this.addView(this.headerLayout, 0, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			// Measured up front so its height is known before any layout pass; this resolves to
			// the private static helper below.
			measureView(this.headerLayout);
			this.loadingHeight = this.headerLayout.getMeasuredHeight();
		}

		if (this.mode == MODE_PULL_UP || this.mode == MODE_BOTH) {
			this.footerLayout = new PullHeaderLayout(context, 2, releaseLabel,
					pullDownLabel, refreshingLabel);
			this.bottomPageIndex = (TextView)footerLayout.findViewById(R.id.current_page_index);

			this.addView(this.footerLayout, new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			measureView(this.footerLayout);
			this.loadingHeight = footerLayout.getMeasuredHeight();
		}

		switch (mode) {
		case MODE_PULL_UP:
			// Negative padding equal to loadingHeight pushes the end views out of the visible area
			// until the layout is scrolled.
			setPadding(0, 0, 0, -loadingHeight);
			break;

		case MODE_BOTH:
			setPadding(0, -loadingHeight, 0, -loadingHeight);
			break;
			
		default:
			setPadding(0, -loadingHeight, 0, 0);
			break;
		}
		
		// 只向一个方向拉动时就设定方向
		if (this.mode != MODE_BOTH) {
			this.pullDirection = this.mode;
		}
		
		//默认的翻页提示信息
		if (this.headerLayout != null) this.headerLayout.showMessage("已经是第一页");
		if (this.footerLayout != null) this.footerLayout.showMessage("已经是最后一页");
	}

	/**
	 * Measures a view so getMeasuredHeight works before layout. Width comes from the view's params
	 * against a zero-size parent. Height is exact when the params give a positive value and
	 * unspecified otherwise. Missing params default to fill-parent width and wrap-content height,
	 * which measures with unspecified height.
	 */
	private static void measureView(final View view) {
		ViewGroup.LayoutParams params = view
				.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(
					LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
		}

		int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int heightSpec = params.height;

		if (heightSpec > 0) {
			heightSpec = MeasureSpec.makeMeasureSpec(heightSpec, MeasureSpec.EXACTLY);
		} else {
			heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}

		view.measure(widthSpec, heightSpec);
	}

	private boolean isRefreshing() {
		return this.state == 2 || this.state == 3;
	}

	/**
	 * In MODE_BOTH either end being ready is enough, and the direction is settled later by the
	 * move handling; any unknown mode never pulls.
	 */
	private boolean canPull() {
		switch (this.mode) {
		case MODE_PULL_DOWN:
			return isReadyToPullDown();

		case MODE_PULL_UP:
			return isReadyToPullUp();

		case MODE_BOTH:
			return isReadyToPullUp() || isReadyToPullDown();
		}

		return false;
	}

	/**
	 * Writes the formatted page number into both end views. Each end then shows the number when a
	 * page exists in that direction and an end-of-list message otherwise, e.g. hasPrevious false
	 * keeps the header on the first-page message. The stored flags also decide in onTouchEvent
	 * whether a pull can arm.
	 */
	public final void setPageInfo(final int pageIndex, final boolean hasPrevious, final boolean hasNext) {
		String indexText = String.format(getContext().getString(R.string.current_list_index), pageIndex);
		
		if (this.topPageIndex != null) this.topPageIndex.setText(indexText);
		if (this.bottomPageIndex != null) this.bottomPageIndex.setText(indexText);

		this.hasPrevious = hasPrevious;
		if(hasPrevious){
			if (this.headerLayout != null) this.headerLayout.showPageIndex();
		}else{
			if (this.headerLayout != null) this.headerLayout.showMessage("已经是第一页");
		}
		
		this.hasNext = hasNext;
		if(hasNext){
			if (this.footerLayout != null) this.footerLayout.showPageIndex();
		}else{
			if (this.footerLayout != null) this.footerLayout.showMessage("已经是最后一页");
		}
	}

	protected void addContentView(final Context context, final T contentView) {
		this.addView(contentView, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 0, 1));
	}

	protected abstract boolean isReadyToPullDown();

	protected abstract boolean isReadyToPullUp();

	/**
	 * With pullEnabled false, the touch handlers no longer consume every event just because a
	 * refresh is running, so the content stays usable during a refresh.
	 */
	public final void lockPulling() {
		this.pullEnabled = false;
	}

	public final void resetState() {
		// An idle layout returns at once; otherwise both end views go back to their pull prompt
		// and the layout scrolls back to 0, hiding them again.
		if (this.state == 0) {
			return;
		}

		this.state = 0;
		this.pulling = false;

		//重置header layout
		if (headerLayout != null) {
			headerLayout.showPullState();
		}
		
		//重置footer layout
		if (footerLayout != null) {
			footerLayout.showPullState();
		}

		// 返回
		animateScrollTo(0);
	}

	public final void setOnRefreshListener(final PullListener listener) {
		this.refreshListener = listener;
	}

	public PullToRefreshBase(final Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * The mode must be set before init, which reads it to decide which end views to build and how
	 * to pad.
	 */
	public PullToRefreshBase(final Context context, final int mode) {
		super(context);

		this.mode = mode;

		init(context, null);
	}

	@Override
	public final boolean onInterceptTouchEvent(final MotionEvent event) {
		// While a refresh runs with pulling not locked, every event is intercepted, so the content
		// cannot scroll.
		if (!this.touchEnabled) {
			return false;
		}

		if (isRefreshing() && this.pullEnabled) {
			return true;
		}

		int action = event.getAction();

		// 当出现以下事件时则不可能是拖动动作
		if (action == MotionEvent.ACTION_CANCEL
				|| action == MotionEvent.ACTION_UP) {
			this.pulling = false;
			return false;
		}

		// Once a drag has started, all later events of the gesture are claimed for onTouchEvent.
		if (action != MotionEvent.ACTION_DOWN && this.pulling) {
			return true;
		}

		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			// 记录下按下的位置，但是现在不可以拖动; 需要判断在下一个事件中移动的方向;判断是否可以拖动
			if (canPull()) {
				// The down point is recorded only when an end is ready; pulling stays false until
				// a move shows the direction.
				this.initialY = this.lastY = event.getY();
				this.initialX = event.getX();
				this.pulling = false;
			}

			break;
		}

		case MotionEvent.ACTION_MOVE: {
			if (canPull()) {
				float currentY = event.getY();

				final float diff = currentY - this.lastY;
				final float absDiff = Math.abs(diff);
				final float absDiffX = Math.abs(event.getX() - this.initialX);

				// A move becomes a pull only when the vertical distance since lastY exceeds the
				// touch slop and is larger than the horizontal distance from the down point, e.g.
				// dy 20 and dx 5 with slop 8.
				if (absDiff > this.touchSlop && absDiff > absDiffX) {
					// 向上（向下）拉动
					if ((this.mode == MODE_PULL_DOWN || this.mode == MODE_BOTH)
							&& diff >= 0.0001F && isReadyToPullDown()) {
						this.lastY = currentY;
						this.pulling = true;

						if (this.mode == MODE_BOTH) {
							this.pullDirection = MODE_PULL_DOWN;
						}
					} else if ((this.mode == MODE_PULL_UP || this.mode == MODE_BOTH)
							&& diff <= 0.0001F && isReadyToPullUp()) {
						this.lastY = currentY;
						this.pulling = true;

						if (this.mode == MODE_BOTH) {
							this.pullDirection = MODE_PULL_UP;
						}
					}
				}
			}
			break;
		}
		}

		return this.pulling;
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event) {
		if (!this.touchEnabled) {
			return false;
		}

		if (isRefreshing() && this.pullEnabled) {
			return true;
		}

		// A down event that touches a screen edge is not handled.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& event.getEdgeFlags() != 0) {
			return false;
		}

		switch (event.getAction()) {
		// 一次触摸周期的最后一步，拖动添加到这里
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			if (this.pulling) {
				// Releasing an armed pull (state 1) with a listener set starts a refresh; any
				// other release just scrolls back to 0.
				this.pulling = false;

				// 是否可以刷新
				if (this.state == 1 && this.refreshListener != null) {
					this.state = 2;
					
					//显示刷新通知
					if (this.headerLayout != null) {
						this.headerLayout.showRefreshingState();
					}
					
					//显示刷新通知
					if (footerLayout != null) {
						footerLayout.showRefreshingState();
					}
					
					// The layout stays scrolled by loadingHeight toward the pulled end, negative
					// for the header, so the refreshing view remains visible until resetState.
					animateScrollTo((this.pullDirection == MODE_PULL_DOWN) ? -loadingHeight
							: loadingHeight);
					
					//调用监听函数
					if (this.pullDirection == MODE_PULL_DOWN) {
						this.refreshListener.onPullDown();
					} else {
						this.refreshListener.onPullUp();
					}
				} else {
					animateScrollTo(0);
				}

				return true;
			}

			break;
		}

		case MotionEvent.ACTION_DOWN: {
			if (canPull()) {
				this.initialY = this.lastY = event.getY();
				// Claims the gesture when an end is ready, so the following move events arrive
				// here.
				return true;
			}

			break;
		}

		case MotionEvent.ACTION_MOVE: {
			if (this.pulling) {
				float yDiff = 0.0F;

				// 确定移动事件的y变化
				float y = event.getY();
				this.lastY = y;
				
				getScrollY();

				// The distance from the down point is clamped to the pull direction and halved, so
				// the layout moves at half the finger speed; e.g. dragging down 130px gives -130,
				// which scrolls to -65.
				yDiff = (this.pullDirection == MODE_PULL_UP) ? Math.max(this.initialY - y, 0.0F)
						: Math.min(this.initialY - y, 0.0F);
				
				final int newScrollValue = Math.round(yDiff / 2.0F);
				
				scrollTo(0, newScrollValue);
				
				if(newScrollValue == 0){
					return true;
				}
				
				// Passing loadingHeight arms the release prompt, e.g. loadingHeight 60 with scroll
				// -65. If no page exists that way, the method returns while state is still 0, and
				// no prompt appears.
				if (this.state == 0 && loadingHeight < Math.abs(newScrollValue)) {
					switch (this.pullDirection) {
					case MODE_PULL_DOWN: // 显示上一页
						if (!hasPrevious) {
							return true;
						}
						headerLayout.showReleaseState();
						break;

					case MODE_PULL_UP: // 显示下一页
						if (!hasNext) {
							return true;
						}
						footerLayout.showReleaseState();
						break;

					default:
						return true;
					}

					this.state = 1;
				} else if (this.state == 1
						&& loadingHeight >= Math.abs(newScrollValue)) {
					// Dragging back within loadingHeight disarms the pull and shows the return
					// prompt.
					this.state = 0;
					
					switch (this.pullDirection) {
					case MODE_PULL_DOWN: // 显示上一页
						if (!hasPrevious) {
							return true;
						}
						headerLayout.showReturnState();
						break;

					case MODE_PULL_UP:
						if (!hasNext) {
							return true;
						}
						// 显示下一页
						footerLayout.showReturnState();
						break;

					default:
						return true;
					}
				}
				return true;
			}

			break;
		}
		}

		return false;
	}

	@Override
	public void setLongClickable(final boolean clickable) {
		// Long-click behaviour is applied to the content view instead of this layout.
		this.contentView.setLongClickable(clickable);
	}

}
