/*
 * Drives a redemption table page. onCreatePacket hands the base builder a fresh
 * ProdEnableAmountRequest. onSubmit takes the row the user acted on, reads four of its fields and
 * sends them through TradeRequests.sendIdRequest. The result is matched by function id 10414,
 * which is the same id getWithdrawFunctionId reports, and is confirmed with a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.product.ProdEnableAmountRequest;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class BankEarmarkRedeem extends AbstractEntrustViewBuilder implements
		PaymentPriceCallback {

	public BankEarmarkRedeem(AbstractTradePage page) {
		super(page);
	}
	@Override
	public void onSubmit(int position) {
		// The cast means this builder works only on a WinnerTradeTablePage. The row's whole
		// enable_amount goes out as the share argument, and the user enters no amount of their
		// own.
		RecordRequest req = ((WinnerTradeTablePage)getPage()).getItem(position);
		String code = req.getString("prod_code");
		String prodta = req.getString("prodta_no");
		String allotNo = req.getString("allot_no");
		String share = req.getString("enable_amount");
		
		TradeRequests.sendIdRequest(code, prodta, allotNo, share, getHandler());

	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
		// Only function id 10414 produces the toast. Every other id reaching this handler is
		// ignored.
		if (10414 == event.getFunctionId()) {
			StringUtils.showToast(getContext(), "赎回委托成功！");
		}
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		return 10414;
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		TradeOptionAdapter optionAdapter = new TradeOptionAdapter(getContext());
		// The row action sits at column index 0, and its default text is the same redeem label the
		// page shows.
		optionAdapter.setColumnIndex(0);
		optionAdapter.setDefaultText("赎回");
		return optionAdapter;
	
	}

	@Override
	public DatasetPacket onCreatePacket() {
		return new ProdEnableAmountRequest();
	}

}
