/*
 * Shows a TimeSharingReport on a ColligateFenshiView inside a dialog with prev and next buttons.
 * The dialog requests nothing itself: requestTrend, called by show with 0 and by the buttons with
 * -1 or 1, posts message 9996 to a Handler set by the owner. updateData takes a report, records
 * its time, posts a HistoryTrendTimeUpdater to that Handler and redraws the chart. setHandler and
 * setTrendStock need to run before show and updateData.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellebex.chart.indicator.TimeSharingReport;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateFenshiView;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.StringUtils;

public final class HistoryTrendDialog extends Dialog {
	private SecurityQuote trendStock;
	
	ColligateFenshiView fenshiView;
	TextView dateText;
	private Handler handler;

	
	public HistoryTrendDialog(Context context) {
		super(context, R.style.menuDialog);
		View view = getLayoutInflater().inflate(R.layout.quote_histroy_trend_view, null);
		setContentView(view);
		// 设置功能事件
		view.findViewById(R.id.histroy_trend_prev).setOnClickListener(clickListener);
		view.findViewById(R.id.histroy_trend_next).setOnClickListener(clickListener);
		dateText = (TextView)view.findViewById(R.id.date_tv);
		fenshiView = (ColligateFenshiView)view.findViewById(R.id.fenshi_view);
		fenshiView.disablePriceLabels();
		setCanceledOnTouchOutside(true);
		// 定义布局参数
		int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		int height = getWindow().getWindowManager().getDefaultDisplay().getHeight();
		Window window = getWindow();
		WindowManager.LayoutParams lParams = window.getAttributes();
		lParams.x = 0;
        lParams.y = 0;
        int padding = StringUtils.dpToPx(10.0F);
        // The height follows the shorter screen side less 60dp and then 10dp of padding, while the
        // width is the full width less 10dp. For example, 1080×1920px at 3px per dp gives
        // 1080−180−30 = 870 high and 1050 wide.
        int length = width > height ? height - StringUtils.dpToPx(60.0F)  : width - StringUtils.dpToPx(60.0F); 
        lParams.height = length - padding;
        lParams.width = width - padding;
        lParams.gravity = Gravity.CENTER;
        window.setAttributes(lParams);
	}

	private View.OnClickListener clickListener = new HistoryTrendClickListener(this);
	/**
	 * Stays -1 until a report with a positive time arrives; zero or negative times never overwrite
	 * it.
	 */
	long lastTime = -1L;
	public final long getLastTime() {
		return lastTime;
	}
	/**
	 * Does nothing without a handler. Removing pending 9996 messages first means a tap made before
	 * the previous one was handled replaces it rather than queueing behind it.
	 */
	public final void requestTrend(int index) {
		if(null == handler) return;
		handler.removeMessages(9996);
		Message msg = new Message();
		msg.what = 9996;
		msg.arg1 = index;
		handler.sendMessage(msg);
	}
	
	private boolean isSuspended = false;
	public final void setLastTime(long aTime){
		lastTime = aTime;
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	public final void updateData(TimeSharingReport report) {
		long time = report.getTime();
		// Futures reports are drawn with isSuspended set; any other type clears it.
		if(StringUtils.isFuturesMarket(report.getSecurityInfo().getType()))
			isSuspended = true;
		else
			isSuspended = false;
		if(time > 0) {
			lastTime = time; 
		}
		// The time updater is posted even for a report with no positive time, but the chart is
		// only updated for positive times.
		if(null != handler) {
			handler.post(new HistoryTrendTimeUpdater(this, time));
		}
		if(time <= 0) return;
		// 每次更新行情时更新分时数据
		trendStock.setPrevClose(report.getPreClose());
		
		// trendStock comes from setTrendStock and must exist before a report with a positive time
		// arrives.
		fenshiView.setTrendData(report, trendStock.getSecurity(), isSuspended);
		// 通知重绘
		fenshiView.postInvalidate();
	}
	
	public final void setTrendStock(SecurityQuote stockInfo) {
		if(fenshiView == null)
			return;
		// A separate quote holding only security and previous close, so later previous-close
		// updates never touch the caller's quote.
		trendStock = new SecurityQuote();
		trendStock.setSecurity(stockInfo.getSecurity());
		trendStock.setPrevClose(stockInfo.getPrevClose());
		fenshiView.updateStock(trendStock);
	}
	
    @Override
	public final void show() {
		// Asks for step 0, the current selection, before the dialog appears, so data can start
		// arriving as it opens.
		requestTrend(0);
		super.show();
	}
}
