package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.a.c.a.a.i.trade.StockRecord;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class StockCodeHandler extends DataResponseHandler
{
	final OfflineLinkageViewGroup owner;

	@Override
	public final void onComplete()
	{
		// A reply that ended in an error: codeCallback is told that the code was not found.
		OfflineLinkageViewGroup.postCallback(owner, owner.codeCallback);
	}

	@Override
	public final void onMessage(Message msg)
	{
		ResponseEvent event = (ResponseEvent) msg.obj;
		StockRecord holder = new StockRecord(event.getMessageBody());
		// ignore answers to requests other than the current one
		if (owner.requestId != event.getRequestId())
			return;
		if (holder.getRecordCount() > 0)
		{
			String code;
			// Only the first returned row is used; its code and the record go to
			// StockCodeCheckTask, which runs through post().
			holder.setIndex(0);
			code = holder.getStockCode();
			post(new StockCodeCheckTask(this, holder, code));
		}
		else if (holder.getRecordCount() <= 0)
		{
			// An empty result tells codeCallback and the user that the code does
			// not exist.
			OfflineLinkageViewGroup.postCallback(owner, owner.codeCallback);
			StringUtils.showToast("输入的股票代码不存在！");
		}
	}

	StockCodeHandler(OfflineLinkageViewGroup paramOfflineLinkageViewGroup)
	{
		super();
		owner = paramOfflineLinkageViewGroup;
	}
}
