/*
 * Shows the contract details of the current security. On each resume it shows a progress dialog,
 * sends two requests whose replies go to ContractMessageHandler, and subscribes to pushes. It
 * unsubscribes on pause. The handler fills contractList with name/value rows and updates fields of
 * currentStock. Pushes that carry the current security are applied on the UI thread by
 * ContractUpdateTask. Touches on the list are passed to the gesture detector through
 * ContractTouchListener.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;

import java.util.ArrayList;
import java.util.List;

public class ContractActivity extends AbstractStockActivity implements PushListener {


	ListView contractList;

	/**
	 * Built with the no-argument Handler constructor while the activity is constructed, so it uses
	 * the looper of that thread. Both requests in onResume name it as their reply target.
	 */
	public Handler messageHandler = new ContractMessageHandler(this);
	
	@Override
	public final void onPush(PushMessage quotePush) {
		// Pushes for other securities are dropped here. A matching push is applied through
		// runOnUiThread, so currentStock is only changed on the UI thread, the same thread the
		// handler uses.
		if (quotePush.hasRecord(this.currentStock.getSecurity())) {
			runOnUiThread(new ContractUpdateTask(this, quotePush));
		}
	}

	@Override
	protected final void loadPreviousStock(SecurityQuote stock) {
		this.currentStock = stock;
		this.setCustomeTitle(stock.getSecurityName());
	}

	@Override
	protected final void loadNextStock(SecurityQuote stock) {
		this.currentStock = stock;
		this.setCustomeTitle(stock.getSecurityName());
	}

	@Override
	protected final boolean isSwitchEnabled() {
		return false;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "合约详情";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		this.setContentView(R.layout.quote_contract_activity);
		contractList = (ListView) findViewById(R.id.contractlist);
		contractList.setOnTouchListener(new ContractTouchListener(this));
		// ContractTouchListener reads activity.gestureDetector on every touch, so the detector
		// must exist before the first touch reaches the list.
		this.initGestureDetector();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PushCache.refresh(this);
	}

	@Override
	protected void onPause() {
		// Unsubscribing here pairs with the subscribe at the end of onResume, so pushes only
		// arrive while the screen is in the foreground.
		PushCache.unsubscribe(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The handler dismisses this dialog on every ResponseEvent it receives, so the first reply
		// to arrive, success or error, closes it.
		this.showProgressDialog();

		// 获取品种信息
		FieldId stockKey = this.currentStock.getSecurity();
		Handler hander = this.messageHandler;
		HoldingMessage varietyRequest = new HoldingMessage();
		varietyRequest.appendSecurity(stockKey);
		varietyRequest.appendByte((byte) 2);
		varietyRequest.appendByte((byte) 77);
		// 1510 is the function id that ContractMessageHandler matches to fill the list, keyed by
		// the contract code taken from the security's name.
		DatasetPacket contractRequest = new DatasetPacket(111, 1510);
		contractRequest.putString("contract_code", stockKey.getName());
		ConnectionManager.sendRequestWithFlag(contractRequest, hander, true);
		ConnectionManager.sendAsync(varietyRequest, hander);

		// Subscribed after both requests are sent. getKeys below returns the single security this
		// listener covers.
		PushCache.subscribe(this);

	}

	@Override
	public final List<FieldId> getKeys() {
		ArrayList<FieldId> keys = new ArrayList<FieldId>();
		keys.add(this.currentStock.getSecurity());
		return keys;
	}
}
