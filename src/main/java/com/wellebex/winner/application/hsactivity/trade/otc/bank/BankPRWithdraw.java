/*
 * Cancels entries from a table page. onCreatePacket supplies the FundAccountRequest the page is
 * given. onSubmit copies the product code, prodta_no and allot_no of the chosen row into a
 * ProdAllotCancelRequest and sends it. A response with function id 10012, the id
 * getWithdrawFunctionId reports, shows a cancel-success toast. No confirmation text or option
 * adapter is supplied.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.os.Handler;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.product.FundAccountRequest;
import com.wellebex.a.c.a.a.i.product.ProdAllotCancelRequest;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class BankPRWithdraw extends AbstractEntrustViewBuilder implements
		PaymentPriceCallback {

	public BankPRWithdraw(AbstractTradePage page) {
		super(page);
	}


	@Override
	public void onSubmit(int position) {
		// The cast requires the page to be a WinnerTradeTablePage. position selects the row whose
		// three fields are copied, and no amount is read.
		RecordRequest req = ((WinnerTradeTablePage) getPage()).getItem(position);
		String code = req.getString("prod_code");
		String prodNo = req.getString("prodta_no");
		String allotNo = req.getString("allot_no");

		Handler handler = getHandler();
		// The packet is built here and sent with the flag false, whereas BankEarmarkRedeem goes
		// through sendIdRequest instead.
		ProdAllotCancelRequest request = new ProdAllotCancelRequest();
		request.setProdtaNo(prodNo);
		request.setProdCode(code);
		request.setAllotNo(allotNo);
		TradeRequests.sendRequestWithFlag(request, handler, false);
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
		// Only id 10012 triggers the toast, and other ids pass without effect.
		if (10012 == event.getFunctionId()) {
			StringUtils.showToast(getContext(), "撤单委托成功！");
		}
	}

	@Override
	public DatasetPacket onCreatePacket() {

		return new FundAccountRequest();
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		return 10012;
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		return null;
	}


}
