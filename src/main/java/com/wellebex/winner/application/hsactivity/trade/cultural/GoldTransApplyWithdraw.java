/*
 * Lists today's type "02" entrusts and cancels the one the user picks. onCreatePacket builds the
 * same single-day query as GoldTransApplyEntrust. onSubmit copies the chosen row's serial_no and
 * init_date into a BuildDateRequest and sends it. handleOtherEvent turns replies with function id
 * 28369, the id getWithdrawFunctionId reports, into a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.text.TextUtils;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.BuildDateRequest;
import com.wellebex.sdk.protocol.packet.message.trade.request.DateRangeRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

public class GoldTransApplyWithdraw extends AbstractEntrustViewBuilder implements PaymentPriceCallback {
	public GoldTransApplyWithdraw(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		return 28369;
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
		if (28369 == event.getFunctionId()) {
			TradeRequest resp = new TradeRequest(event.getMessageBody());
			String msg = null;
			// An empty or "0" error number counts as success; otherwise the server's text is
			// shown, or a generic failure message when that text is empty.
			if (StringUtils.isEmpty(resp.getErrorNo()) || resp.getErrorNo().equals("0")) {
				msg = "撤单委托成功！";
			} else {
				msg = resp.getErrorInfo();
				if (TextUtils.isEmpty(msg)) {
					msg = "撤单失败.";
				}
			}
			StringUtils.showToast(getContext(), msg);
		}
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		return null;
	}

	@Override
	public DatasetPacket onCreatePacket() {
		DateRangeRequest packet = new DateRangeRequest();
		packet.setTransType("02");
		String date = StringUtils.formatDateYyyymmdd(Calendar.getInstance());
		packet.setStartDate(date);
		packet.setEndDate(date);
		return packet;
	}

	@Override
	public void onSubmit(int pos) {
		// Assumes the owning page is a WinnerTradeTablePage whose row at pos holds the entrust to
		// cancel, identified by its serial_no and init_date.
		RecordRequest trade = ((WinnerTradeTablePage) getPage()).getItem(pos);
		String serialNum = trade.getString("serial_no");
		String initDate = trade.getString("init_date");

		BuildDateRequest packet = new BuildDateRequest();
		packet.setSerialNoT(serialNum);
		packet.setBuildDate(initDate);
		TradeRequests.sendRequestWithFlag(packet, getHandler(), false);
	}


}
