/*
 * Adds a read-only quota field to the normal entrust form and fills the available amount from a
 * query. After the base class applies product info, request 28525 is sent with the exchange type
 * and stock account. onPacketReceived lets the base class handle every reply first, then takes
 * enable_amount from a 28525 reply and posts EnableAmountTask. reset also clears the quota field.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class TradeNewStockRationEntrustView extends TradeNormalEntrustView {
	TextView marketQuotaEdit;// 市值额度

	public TradeNewStockRationEntrustView(Context context) {
		super(context);
	}

	public TradeNewStockRationEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TradeNewStockRationEntrustView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected final void applyProductInfo() {
		super.applyProductInfo();
		String accountCode = getStockAccount();
		// The product code is what gets sent as exchange_type.
		String exchangeType = productCode;
		// 112 when the current session is tertiary level, otherwise 103.
		int functionId = WinnerApplication.getInstance().getTradeManager().getCurrentSession().isTertiaryLevel() ? 112
				: 103;
		RecordRequest request = new RecordRequest(functionId,
				28525);
		// Empty values are left out of the request rather than sent blank.
		if (!StringUtils.isEmpty(exchangeType)) {
			request.putString("exchange_type", exchangeType);
		}
		if (!StringUtils.isEmpty(accountCode)) {
			request.putString("stock_account", accountCode);
		}
		TradeRequests.sendRequestWithFlag(request, queryCallback, false);
	}

	@Override
	protected final void initView(Context context) {
		inflate(context, R.layout.trade_newstock_ration_entrust_view, this);
		initViews();
	}

	@Override
	protected final void onPacketReceived(ResponseEvent event) {
		super.onPacketReceived(event);
		int functionId = event.getFunctionId();
		if (functionId == 28525) {
			DatasetPacket content = new DatasetPacket(event.getMessageBody());
			String enableAmount = content.getString("enable_amount");
			// View.post hands the value to the UI thread before any widget is touched.
			post(new EnableAmountTask(this, enableAmount));
		}
	}

	@Override
	public final void reset(boolean clearCode) {
		super.reset(clearCode);
		// Clears the quota after the base reset has run.
		clearText(marketQuotaEdit);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// Runs after super.initViews, so base fields are looked up first.
		marketQuotaEdit = (TextView) findViewById(R.id.market_quota_et);
	}

}
