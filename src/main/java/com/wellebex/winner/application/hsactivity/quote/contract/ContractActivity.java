package com.wellebex.winner.application.hsactivity.quote.contract;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.wellebex.sdk.protocol.network.event.NetworkEvent;
import com.wellebex.sdk.comm.packet.business.info.InfoPacket;
import com.wellebex.sdk.comm.packet.business.quote.RealtimePushPacket;
import com.wellebex.sdk.comm.packet.business.quote.field.QuoteFieldPacket;
import com.wellebex.sdk.comm.packet.event.QuoteRequestEvent;
import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.InfoRequester;
import com.wellebex.winner.network.QuoteRequester;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.service.PushManager;
import com.wellebex.winner.tools.StockHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows detail rows for the selected contract and keeps its quote current from realtime pushes,
 * but only between onResume and onPause.
 */
public class ContractActivity extends AbstractStockActivity implements PushListener {


	ListView contractList;
	Stock stockSelection;

	public Handler messageHandler = new ContractMessageHandler(this);
	
	@Override
	public final void onPush(RealtimePushPacket quotePush) {
		// A push can carry several codes, so only pushes that include the selected code schedule
		// an update, which runOnUiThread runs on the UI thread.
		if (quotePush.containsCode(this.stockSelection.getCodeInfo())) {
			runOnUiThread(new ContractUpdateTask(this, quotePush));
		}
	}

	@Override
	protected final void loadPreviousStock(Stock stock) {
		StockHelper.putStock(this, stock);
		this.setCustomeTitle(stock.getStockName());
	}

	@Override
	protected final void loadNextStock(Stock stock) {
		StockHelper.putStock(this, stock);
		this.setCustomeTitle(stock.getStockName());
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
		this.initGestureDetector();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		PushManager.refresh(this);
	}

	@Override
	protected void onPause() {
		// This undoes the subscribe at the end of onResume, so the subscription never outlives the
		// foreground period.
		PushManager.unsubscribe(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The handler dismisses this dialog on the first response of either request, whether it
		// succeeds or fails.
		this.showProgressDialog();

		// 获取品种信息
		FieldId stockKey = this.stockSelection.getCodeInfo();
		Handler hander = this.messageHandler;
		QuoteFieldPacket varietyRequest = new QuoteFieldPacket();
		varietyRequest.addCode(stockKey);
		varietyRequest.addField((byte) 2);
		varietyRequest.addField((byte) 77);
		// The reply is handled under case 1510 in ContractMessageHandler, and the quote field
		// reply under case 1039.
		InfoPacket contractRequest = new InfoPacket(111, 1510);
		contractRequest.setField("contract_code", stockKey.getName());
		InfoRequester.send(contractRequest, hander, true);
		NetworkEvent varietyAction = new QuoteRequestEvent();
		varietyAction.addPacket(varietyRequest);
		QuoteRequester.send(varietyAction, hander);

		// Subscribing comes last, after both requests are sent.
		PushManager.subscribe(this);

	}

	@Override
	public final List<FieldId> getKeys() {
		ArrayList<FieldId> keys = new ArrayList<FieldId>();
		keys.add(this.stockSelection.getCodeInfo());
		return keys;
	}
}
