/*
 * Runs an entrust form whose list is loaded with a ShortSellStockQuery. Clicking a list row copies
 * that record's compact_id and compact_balance into the code and amount fields. onSubmit sends a
 * ReturnEntrustRequest built from those two fields. The reply with function id 9016 becomes a
 * success or failure toast.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.query.ShortSellStockQuery;
import com.wellebex.core.comm.message.packet.trade.convention.ReturnEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionReturnEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;

public class ConventionReturnActivity extends WinnerTradeEntrustPage {

	@Override
	protected TradeEntrustMainView onCreateEntrustMain() {
		return new ConventionReturnEntrustView(this);
	}

	@Override
	protected void handleEvent(ResponseEvent responseEvent) {
		super.handleEvent(responseEvent);
		// 委托应答
		if (responseEvent.getFunctionId() == 9016) {
			ReturnEntrustRequest req = new ReturnEntrustRequest(responseEvent.getMessageBody());
			// A reply counts as failed only when its error number is non-empty and not "0". For
			// example, "-1" shows the error info, while "" or "0" shows the serial number.
			if (!StringUtils.isEmpty(req.getErrorNo()) && !"0".equals(req.getErrorNo())) {
				StringUtils.showToast(this, "委托失败。" + req.getErrorInfo());
			} else {
				StringUtils.showToast(this, "委托成功，申请编号：" + req.getSerialNo());
			}
		}
	}

	@Override
	protected String getEntrustConfirmMsg() {
		return "确认进行委托？";
	}

	@Override
	public DatasetPacket onListQuery() {
		return new ShortSellStockQuery();
	}

	@Override
	protected void onListClicked(String row) {
		// The row argument is not used. The compact_id column, not cashcompact_id, fills the code
		// field, and both values are read through getListTradeQuery().
		setValue(TradeColumn.code, getListTradeQuery().getString("compact_id"));
		setValue(TradeColumn.amount, getListTradeQuery().getString("compact_balance"));
	}

	@Override
	protected void onSubmit() {
		// Only the code and amount fields are sent, so what the user last typed or clicked is what
		// gets submitted.
		ReturnEntrustRequest req = new ReturnEntrustRequest();
		req.setCode(getValue(TradeColumn.code));
		req.setAmount(getValue(TradeColumn.amount));
		TradeRequests.sendRequestWithFlag(req, mHandler, false);
	}

}
