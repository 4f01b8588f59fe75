/*
 * Shows account balance figures in a layout of amount text views and loads them with a balance
 * query. The constructors inflate the layout and look up the views, then requestData sends a new
 * BalanceQueryReply whose response goes to handler. Display and refresh work is queued on that
 * same handler as tasks. postDisplayText drops a text when stockResult is null or has no records.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.trade.request2.BalanceQueryReply;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;

public class TradeHKZiChanView extends LinearLayout {
	/**
	 * Both constructors set this before initViews, because the inflate call inside it reads this
	 * field.
	 */
	private Context context;

	public TradeHKZiChanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public TradeHKZiChanView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	View totalLayout;// 资产合计 文本
	TextView moneyTotalLabel;
	TextView moneyTotal;// 资产合计金额
	TextView moneyYue;// 资金余额
	TextView moneyAKeyong;// 沪深可用
	TextView moneyHkKeyong;// 港A可用
	TextView moneyHkDongjie;// 港A冻结
	TextView canGet;// 可取金额
	View moneyUnit;// 金额单位

	private void initViews() {
		inflate(context, R.layout.trade_hk_zichan_view, this);
		totalLayout = findViewById(R.id.total_layout);
		// totalClickListener and handler are field initializers, so they are already set when
		// initViews runs from the constructor body.
		totalLayout.setOnClickListener(totalClickListener);
		moneyTotalLabel = (TextView) findViewById(R.id.money_total_label);
		moneyTotal = (TextView) findViewById(R.id.money_total);
		moneyYue = (TextView) findViewById(R.id.money_yue);

		moneyAKeyong = (TextView) findViewById(R.id.money_a_keyong);
		moneyHkKeyong = (TextView) findViewById(R.id.money_hk_keyong);
		moneyHkDongjie = (TextView) findViewById(R.id.money_hk_dongjie);
		canGet = (TextView) findViewById(R.id.can_get);
		// The button is only hidden and is never kept in a field.
		findViewById(R.id.yinzheng_btn).setVisibility(View.GONE);
		moneyUnit = findViewById(R.id.money_unit);

	}

	BalanceQueryReply stockResult;
	int index = 0;
	String[] optionValues;// 选择显示资产值

	// 切换资产值显示
	private OnClickListener totalClickListener = new TotalClickListener(this);

	/**
	 * Receives the balance query reply and also queues the display and refresh tasks.
	 */
	DataResponseHandler handler = new QueryHandler(this);

	// 仅在查询结果有记录时才投递显示任务
	static void postDisplayText(TradeHKZiChanView view, String text) {
		// The null check must come first, or getRecordCount would be called on a missing reply.
		if (view.stockResult != null && view.stockResult.getRecordCount() != 0) {
			view.handler.post(new DisplayTextTask(view, text));
		}
	}

	public final void requestData() {
		// Each call sends a fresh reply object, so no earlier query state is reused.
		TradeRequests.sendRequestWithFlag(new BalanceQueryReply(), handler,
				false);
	}

	public final void refreshDisplay() {
		// The refresh is queued on handler rather than run inline.
		handler.post(new RefreshViewTask(this));
	}

}
