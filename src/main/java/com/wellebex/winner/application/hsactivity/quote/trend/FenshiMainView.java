/*
 * Overlay above the trend chart that shows the price and average labels and an overlap button for
 * comparing against another security, such as one of two fixed index keys. For qualifying stocks
 * it also places extra buttons into the parent AbsoluteLayout. setStock binds the displayed
 * security, re-evaluates the overlap button on the UI queue, refreshes push keys and schedules a
 * single redraw after one second. Compare requests return to MainViewResponseHandler, which fills
 * the chart and the static index caches shared by all instances. Pushes are routed by key:
 * snapshots for currentKey, trend updates for stock. Subscription follows window visibility.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.market.code.MarketCode;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.StockTimeSharingResponse;
import com.wellebex.chart.indicator.TimeSegmentResponse;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class FenshiMainView extends LinearLayout implements PushListener {

	/**
	 * Opens the compare popup. ShowOverlapRunnable and HideOverlapRunnable toggle it depending on
	 * the stock.
	 */
	Button overlapButton;

	FenshiView fenshiView;
	Button linkButton;

	// 资金流向
	Button fundFlowButton;
	/**
	 * 分时图键的生成按钮方法
	 */
	Button createButton(String title, int id, OnClickListener l) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Button button = (Button) inflater.inflate(R.layout.quote_trend_overlay_button, this, false);
		button.setText(title);
		button.setId(id);
		button.setOnClickListener(l);
		return button;
	}

	/**
	 * Fixed compare keys. Being static, they are shared by every instance and by the response
	 * handler.
	 */
	static FieldId shIndexKey = new FieldId("1A0001", 4352);
	static FieldId szIndexKey = new FieldId("2A01", 4608);

	/**
	 * Static caches written by MainViewResponseHandler when a compare reply matches one of the two
	 * index keys. They persist across view instances.
	 */
	static TimeSegmentResponse shIndexData = null;
	static float shIndexPrice = 0;
	static TimeSegmentResponse szIndexData = null;
	static float szIndexPrice = 0;

	private TextView priceLabel;
	private TextView averagePriceLabel;
	private TextView averageLabel;

	/**
	 * Each setStock cancels the previous timer before creating a new one, so each view has at most
	 * one pending redraw.
	 */
	private Timer refreshTimer;

	/**
	 * Security chosen for comparison, read by the response handler and by push routing. It is null
	 * until assigned.
	 */
	FieldId currentKey = null;

	private FieldId stock = null;

	/**
	 * Created on the first overlap click and reused afterwards.
	 */
	PopupWindow overlapWindow = null;

	public FenshiMainView(Context context) {
		super(context);

	}

	public FenshiMainView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * Receives the replies to requestIndexData and requestCompareData.
	 */
	public Handler handler = new MainViewResponseHandler(this);

	/**
	 * 画叠加的布局按钮
	 */
	public final void layoutButtons(int top) {
		ViewParent parent = getParent();
		// Runs once per stock, because updateOverlapVisibility clears layoutDone and buttons are
		// then re-placed after each stock change.
		if (layoutDone)
			return;

		// Only an AbsoluteLayout parent gets buttons. Otherwise layoutDone stays false and later
		// calls try again.
		if (parent instanceof AbsoluteLayout) {
			final AbsoluteLayout layout = (AbsoluteLayout) parent;
			int buttonWidth = StringUtils.dpToPx(50);
			int width = getWidth();
			// Buttons sit 25 dp below top and are placed right to left from the view's width, one
			// button width each. With a button width of 100 px and a width of 720, the link button
			// lands at x 620 and the fund flow button at 520, or the fund flow button at 620 when
			// the link button is absent.
			int y = top + StringUtils.dpToPx(25);

			// 个股且不属于排除的子市场时显示关联板块按钮
			if (stock.getTypeCategory() == 4096 && stock.getIndex() != 0 && stock.getIndex() != 3
					&& stock.getIndex() != 4 && stock.getIndex() != 8 && stock.getIndex() != 9
					&& stock.getIndex() != 10 && stock.getIndex() != 15)
			{

				width -= buttonWidth;
				AbsoluteLayout.LayoutParams param = new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, width, y);
				// Created once and kept. On later layouts it is removed and re-added with new
				// params, so the parent never holds it twice.
				if (linkButton == null) {
					// 联动
					linkButton = new Button(getContext());
					linkButton.setTextColor(Color.WHITE);
					linkButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
					linkButton.setText("关联板块");
					linkButton.setBackgroundResource(R.drawable.trade_operate_button);
					linkButton.setPadding(5, 1, 5, 1);

					linkButton.setId(0);
					linkButton.setOnClickListener(buttonListener);
				} else
					layout.removeView(linkButton);
				linkButton.setLayoutParams(param);
				layout.addView(linkButton);
			}
			// Placed left of the link button when both appear, and only when the function key is
			// registered.
			if (WinnerApplication.getInstance().getTaskManager().getAddedFunctions().containsKey("1-23-1") && stock.getTypeCategory() == 4096) {
				width -= buttonWidth;
				// 资金流向
				AbsoluteLayout.LayoutParams fundFlowParam = new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, width, y);
				if (fundFlowButton == null) {
					fundFlowButton = new Button(getContext());
					fundFlowButton.setTextColor(Color.WHITE);
					fundFlowButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
					fundFlowButton.setText("资金流");
					fundFlowButton.setBackgroundResource(R.drawable.trade_operate_button);
					fundFlowButton.setPadding(5, 1, 5, 1);

					fundFlowButton.setId(1);
					fundFlowButton.setOnClickListener(buttonListener);
				} else {
					layout.removeView(fundFlowButton);
				}
				fundFlowButton.setLayoutParams(fundFlowParam);
				layout.addView(fundFlowButton);
			}
			// Set only inside the AbsoluteLayout branch.
			layoutDone = true;
		}
	}

	/**
	 * 按钮listener
	 * 
	 */
	private View.OnClickListener buttonListener = new ShareClickListener(this);

	private void updateOverlapVisibility(FieldId key) {
		if (key == null)
			return;

		layoutDone = false;
		Runnable task = null;
		// The overlap button is visible only for type category 4096 with a nonzero index. Any
		// other key hides it.
		if (key.getTypeCategory() == 4096 && key.getIndex() != 0)
			task = new ShowOverlapRunnable(this);
		else
			task = new HideOverlapRunnable(this);
		// Posted, so the visibility change runs from the view's message queue rather than
		// immediately.
		post(task);
	}

	/**
	 * Cleared on each stock change and set once buttons are placed.
	 */
	private volatile boolean layoutDone = false;

	public final void inflateLayout(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.quote_trend_item, this, true);
		priceLabel = (TextView) findViewById(R.id.quote_trend_label_price);
		averagePriceLabel = (TextView) findViewById(R.id.quote_trend_label_average_price);
		averageLabel = (TextView) findViewById(R.id.averageText);

		fenshiView = (FenshiView) findViewById(R.id.fenshi_view);
		// Links the chart back to this view.
		fenshiView.setMainView(this);
		overlapButton = (Button) findViewById(R.id.trend_overlap);

		overlapButton.setOnClickListener(new OverlapClickListener(this));

		// stock is still null when this runs before setStock, and then nothing is posted.
		updateOverlapVisibility(stock);

	}

	public final void setStock(FieldId key) {
		this.stock = key;

		updateOverlapVisibility(key);

		// PushCache.refresh receives this listener, whose getKeys now reports the new stock.
		PushCache.refresh(this);
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
		refreshTimer = new Timer();
		// Fires once after 1000 ms and posts a redraw to the UI thread. It does not repeat.
		refreshTimer.schedule(new RefreshTask(this), 1000L);

	}

	@Override
	public final void onPush(PushMessage p) {
		if (fenshiView == null) {

			return;
		}

		// A push may carry both keys, in which case both the snapshot and the trend are updated.
		if (p.hasRecord(currentKey)) {
			fenshiView.updateSnapshot(p, currentKey);
		}
		if (p.hasRecord(stock))

			fenshiView.updateTrend(p, stock);
	}

	/**
	 * 更新价格与均价显示
	 * 
	 * @param price
	 *            价格
	 * @param average
	 *            均价
	 * @param base
	 *            比较基准价
	 */
	public final void updatePrices(String price, String average, float base) {
		if (priceLabel != null)
			if (price == null || price.equals("--")) {
				priceLabel.setText("--");
				priceLabel.setTextColor(Color.WHITE);
			} else {
				priceLabel.setText(price);
				priceLabel.setTextColor(ColorUtils.getPriceColor(Float.valueOf(price).floatValue(), base));
			}
		if (averagePriceLabel != null)
			if (average == null) {
				averagePriceLabel.setText("--");
				averagePriceLabel.setTextColor(Color.WHITE);
			} else {
				averagePriceLabel.setText(average);
				averagePriceLabel.setTextColor(ColorUtils.getPriceColor(Float.valueOf(average).floatValue(), base));
			}
	}

	/**
	 * 设置显示是均价还是领先
	 */
	public final void setAverageLabel(boolean isExchange) {
		// A true flag selects the lead caption, false the average caption.
		averageLabel.setText(isExchange ? "领先" : "均价");
	}

	public final void requestIndexData() {
		List<FieldId> keyVector = new ArrayList<FieldId>();

		// Without a compare key both indices are requested. With currentKey equal to shIndexKey
		// only szIndexKey is requested, and with any other currentKey only shIndexKey is
		// requested.
		if (currentKey == null) {
			keyVector.add(shIndexKey);
			keyVector.add(szIndexKey);
		} else if (!shIndexKey.matches(currentKey))
			keyVector.add(shIndexKey);
		else if (!szIndexKey.matches(currentKey))
			keyVector.add(szIndexKey);

		// The keys are joined into one string and sent as field "100" of a request with function
		// id 109 and system number 2561.
		String nos = MarketCode.formatList(keyVector);
		ResponseEvent ndpq = new RequestEnvelope();
		ndpq.setFunctionId(109);
		ndpq.setSystemNo(2561);
		ndpq.setString("100", nos);

		ConnectionManager.sendAsync(ndpq, handler);

	}

	/**
	 * 请求叠加品种的实时行情与分时数据
	 */
	void requestCompareData(FieldId key) {
		// Index data is requested first. Then the holding message for key, with two byte fields,
		// and the trend message for key go out together in one combined packet, in the order they
		// are added.
		requestIndexData();
		CombinedPacket combinedPacket = new CombinedPacket();
		HoldingMessage holdingMessage = new HoldingMessage();
		holdingMessage.appendSecurity(key);
		holdingMessage.appendByte((byte) 2);
		holdingMessage.appendByte((byte) 77);
		StockTimeSharingResponse trendPacket = new StockTimeSharingResponse();
		trendPacket.loadSecurity(key);
		combinedPacket.addPacket(holdingMessage);
		combinedPacket.addPacket(trendPacket);
		ResponseEvent event = new RequestEnvelope();
		event.setPacket(combinedPacket);
		ConnectionManager.sendAsync(event, handler);
		// Re-reads getKeys so pushes for the compare key are included.
		PushCache.refresh(this);
	}

	public final void setAverageVisible(boolean visible) {

		// INVISIBLE rather than GONE keeps the labels' space, so neighbouring views do not shift.
		if (visible) {
			averageLabel.setVisibility(VISIBLE);
			averagePriceLabel.setVisibility(VISIBLE);
		} else {
			averageLabel.setVisibility(INVISIBLE);
			averagePriceLabel.setVisibility(INVISIBLE);
		}

	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);

		if (visibility == View.VISIBLE)
		{
			// Unsubscribed whenever the window is not visible.
			PushCache.subscribe(this);
		}
		else
		{
			PushCache.unsubscribe(this);
		}
	}

	@Override
	public final List<FieldId> getKeys() {
		// Returns null only when both keys are null. Otherwise both are added, so the list may
		// contain a null entry.
		if (stock == null && currentKey == null)
			return null;
		ArrayList<FieldId> k = new ArrayList<FieldId>();

		k.add(stock);
		k.add(currentKey);
		return k;
	}

}
