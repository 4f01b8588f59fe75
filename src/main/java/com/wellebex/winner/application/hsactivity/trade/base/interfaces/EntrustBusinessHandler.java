package com.wellebex.winner.application.hsactivity.trade.base.interfaces;

import android.view.View;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;

/**
 * The business of an entrust page (WinnerTradeEntrustPage): it builds the entrust views, the list
 * query and the submit request, and handles the replies.
 */
public interface EntrustBusinessHandler {

	boolean checkEtcContract();

	String getEntrustConfirmMsg();

	String getListParam();

	void handleEvent(ResponseEvent event);

	TradeEntrustMainView onCreateEntrustMain();

	View onCreateEntrustViews();

	void onEntrustViewAction(EntrustAction action);

	DatasetPacket onListQuery();

	void onSubmit();
}
