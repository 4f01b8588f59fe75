/*
 * Shows a news body in a centred popup window with font-size and paging controls. Callers set
 * titles, dates, contents (request codes), count and position, and optionally stock and market
 * codes with enableLocalMode, then call show. show draws the window and either requests the body
 * or uses a preset text. InfoContentClickListener changes size or position, InfoContentHandler
 * stores arriving bodies in content, and InfoContentUpdater copies this state into the views. The
 * static textSize is shared by all instances.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.net.TradeRequests;

public final class InfoContentPopup {

    // 最大字体大小
    int maxFontSize = 24;
    // 最小字体大小
    int minFontSize = 12;
    // 以sp为单位的字体大小
    public static int textSize = -1;

    /**
     * When null, InfoContentUpdater anchors the window on contentView. This class never assigns
     * it, so the window anchors there unless another class in the package sets it.
     */
    View anchorView;

    // 上下文
    private Context context;

    /**
     * Root of the layout, inflated without a parent and used as the popup's content.
     */
    ViewGroup contentView;

    // 正文输出文本框
    TextView contentText;

    // 标题输出文本框
    TextView titleText;

    // 时间输出文本框
    TextView dateText;

    // 文章数输出文本框
    TextView countText;

    // 悬浮窗
    PopupWindow popup;

    // 向前翻页按钮
    ImageButton previousButton;

    // 向后翻页按钮
    ImageButton nextButton;

    // 加大字体按钮
    private ImageButton addButton;

    // 缩小字体按钮
    private ImageButton reduceButton;

    // 关闭窗口按钮
    private LinearLayout closeLayout;

    // 底部布局
    RelativeLayout bottomLayout;

    // 所有资讯内容
    String[] contents;

    // 所有标题
    String[] titles;

    // 所有日期
    String[] dates;

    // 所有股票代码
    private String[] stockCodes;

    // 所有资讯所属的市场
    private String[] marketCodes;

    // 所有资讯的总条数
    int count;

    // 某条资讯在所有资讯中的位置
    int position;

    // 资讯正文
    String content;

    // 预设的正文，不为空时直接显示而不发起请求
    private String title;

    // 悬浮窗口的宽度
    int popupWidth;

    // 悬浮窗口的高度
    int popupHeight;

    // 悬浮窗在X轴方向上的偏移值
    float offsetX;

    // 悬浮窗在Y轴方向上的偏移值
    float offsetY;

    // 是否按股票代码和市场请求资讯
    private boolean localMode;

    // 控件上的点击事件
    View.OnClickListener clickListener = new InfoContentClickListener(this);

    // 网络请求结果处理
    Handler handler = new InfoContentHandler(this);

    // 最近的网络请求
    int requestId;

    /**
     * Builds the whole view tree once. It inflates the layout, finds its views, sets up a
     * focusable popup, wires every control to one shared click listener, sizes the window and
     * loads the starting font size.
     */
    public InfoContentPopup(Context context) {
        super();
        this.context = context;
        LayoutInflater layoutInflater =
                (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView =
                (ViewGroup) layoutInflater.inflate(
                        R.layout.info_displaycontent_widget, null);

        // 绑定控件
        contentText = (TextView) contentView.findViewById(R.id.contentid);
        titleText = (TextView) contentView.findViewById(R.id.contentTitle);
        dateText = (TextView) contentView.findViewById(R.id.infoDate);
        countText = (TextView) contentView.findViewById(R.id.contentNum);
        popup = new PopupWindow(this.context);
        popup.setContentView(contentView);
        popup.setOutsideTouchable(false);
        popup.setTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(this.context.getResources().getDrawable(
                R.drawable.transparent));
        popup.setAnimationStyle(R.style.PopupAnimation);
        previousButton = (ImageButton) contentView
                .findViewById(R.id.previous_page);
        nextButton = (ImageButton) contentView.findViewById(R.id.next_page);
        addButton = (ImageButton) contentView.findViewById(R.id.info_content_add);
        reduceButton = (ImageButton) contentView
                .findViewById(R.id.info_content_reduce);
        closeLayout = (LinearLayout) contentView
                .findViewById(R.id.info_content_close);
        // 绑定控件上的点击事件
        addButton.setOnClickListener(clickListener);
        reduceButton.setOnClickListener(clickListener);
        previousButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        closeLayout.setOnClickListener(clickListener);
        bottomLayout = (RelativeLayout) contentView.findViewById(R.id.info_content_bottom_layout);
        int width = this.context.getResources().getDisplayMetrics().widthPixels;
        int height = this.context.getResources().getDisplayMetrics().heightPixels;
        // 为悬浮窗口设置大小和偏移量
        popupWidth = width * 450 / 480;
        popupHeight = height * 660 / 800;
        // The offsets are half the leftover space: (1080 - 1012) / 2 = 34 and (1920 - 1584) / 2 =
        // 168.
        offsetX = (width - popupWidth) / 2;
        offsetY = (height - popupHeight) / 2;
        // The preference holds a string, and "16" is used when it is unset.
        String fontSizeString = PreferenceManager.getDefaultSharedPreferences(this.context)
                .getString("pref_content_text_size_key", "16");
        // Only the first popup since process start reads the preference; later ones keep the
        // static size the buttons left. A non-numeric value makes parseInt throw
        // NumberFormatException.
        if (textSize < 0) {
            textSize = Integer.parseInt(fontSizeString);
        }
        // The button images must match textSize before the window is first shown.
        updateFontButtons();
    }

    /**
     * 请求资讯正文
     *
     * @param requestCode 资讯标识
     * @param handler     处理请求结果的Handler
     */
    final void fetchContent(String requestCode, Handler handler) {
        // In local mode the request also carries the stock and market codes at position, so
        // setStockCodes and setMarketCodes must cover that index. The returned id becomes the only
        // reply InfoContentHandler accepts.
        if (localMode) {
            requestId = TradeRequests.sendTripleRequest(requestCode, stockCodes[position], marketCodes[position], handler);
        } else {
            // Otherwise the body is looked up by the item's code alone.
            requestId = TradeRequests.queryNoticeDetail(requestCode, handler);
        }
    }

    /**
     * 根据当前字体大小调整加大、缩小按钮的状态
     */
    final void updateFontButtons() {
        // The bounds use >= and <=, so a starting size outside 12 to 24, such as 30, still greys
        // the add button while reduce stays active.
        if (textSize >= maxFontSize) {
            addButton.setImageResource(R.drawable.font_add_unselected);
        } else {
            addButton.setImageResource(R.drawable.font_add_selector);
        }
        if (textSize <= minFontSize) {
            reduceButton.setImageResource(R.drawable.font_reduce_unselected);
        } else {
            reduceButton.setImageResource(R.drawable.font_reduce_selector);
        }
    }

    /**
     * 隐藏底部切换文章的布局
     */
    public final void hide() {
        // A later refresh makes the bar visible again whenever count is not 0, so this holds only
        // until then or while count is 0.
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * @param position the position to set
     */
    public final void setPosition(int position) {
        // Must be a valid index into contents, titles and dates, which are read at this position
        // without a range check.
        this.position = position;
    }

    /**
     * @param title the title to set
     */
    public final void setTitle(String title) {
        // A non-null value makes show display it as the body and skip the request.
        this.title = title;
    }

    /**
     * @param titles the titles to set
     */
    public final void setTitles(String[] titles) {
        this.titles = titles;
    }

    /**
     * 显示资讯正文所在的悬浮窗口
     * <p/>
     * 调用此方法之前需设定好标题、日期、位置和内容
     */
    public final void show() {
        // Refreshing before the request shows the frame, title, date and counter at once, and the
        // body follows when the reply arrives.
        updateFontButtons();
        // 刷新窗口
        refresh();
        // 设置悬浮窗口显示的内容
        if (title == null) {
            String requestCode = null;
            // In local mode contents is indexed without a null check, so it must be set.
            if (localMode) {
                requestCode = contents[position];
            } else if (contents != null && contents.length > 0) {
                // Outside local mode, a null or empty contents makes show return with the window
                // open and no body.
                requestCode = contents[position];
            } else {
                return;
            }
            // 请求资讯内容
            fetchContent(requestCode, handler);
        } else {
            // 设置悬浮窗口显示的内容
            content = title;
            // 刷新窗口
            refresh();
        }
    }

    /**
     * @param count the count to set
     */
    public final void setCount(int count) {
        // Drives the counter and paging bounds, and 0 hides the bottom bar on refresh.
        this.count = count;
    }

    /**
     * @param dates the dates to set
     */
    public final void setDates(String[] dates) {
        this.dates = dates;
    }

    /**
     * 刷新悬浮窗口的显示内容
     */
    public final void refresh() {
        // On the main thread the update runs at once, so views change before returning; in every
        // case a copy is also posted to handler.
        Runnable runnable = new InfoContentUpdater(this);
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            runnable.run();
        }
        handler.post(runnable);
    }

    /**
     * @param contents the contents to set
     */
    public final void setContents(String[] contents) {
        // Holds request codes, not text: show and paging pass contents[position] to fetchContent.
        this.contents = contents;
    }

    /**
     * 关闭悬浮窗口
     */
    public final void dismiss() {
        // Setting requestId to -1 makes InfoContentHandler drop replies to any request still in
        // flight.
        if (popup != null) {
            popup.dismiss();
        }
        requestId = -1;
    }

    public final void setStockCodes(String[] stockCodes) {
        this.stockCodes = stockCodes;
    }

    /**
     * No method here switches local mode back off, and once on it needs stock and market codes for
     * each position.
     */
    public final void enableLocalMode() {
        localMode = true;
    }

    public final void setMarketCodes(String[] marketCodes) {
        this.marketCodes = marketCodes;
    }
}
