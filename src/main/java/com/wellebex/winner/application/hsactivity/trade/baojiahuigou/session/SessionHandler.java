/*
 * Receives the reply to the product query that BjhgSession.register starts. onMessage parses the
 * body into a StockInfoRequest, publishes it to BjhgSession and the trade session cache, then
 * marks the session logged in.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.session;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.packet.stock.StockInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.DataResponseHandler;

final class SessionHandler extends DataResponseHandler 
{

	@Override
	public final void onMessage(Message msg) 
	{
		ResponseEvent data = (ResponseEvent)msg.obj;
		BjhgSession.session = new StockInfoRequest(data.getMessageBody());
		WinnerApplication.getInstance().getCacheManager()
			.getTradeSession().setBjhgInfo(BjhgSession.session);
		// loggedIn is set only after both stores hold the new result.
		BjhgSession.loggedIn = true;
	}
	@Override
	public final void onComplete() 
	{
	}

}
