/*
 * Lists option entrusts through a FundAccountQuery packet and cancels the row the user picks by
 * its entrust number. The page uses no option adapter and no withdraw confirm message.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.os.Handler;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.option.FundAccountQuery;
import com.wellebex.trade.message2.option.OptionOrderCancel;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.net.TradeRequests;

public class OptionWithdraw extends AbstractEntrustViewBuilder implements PaymentPriceCallback {

    public OptionWithdraw(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public DatasetPacket onCreatePacket(){
			return new FundAccountQuery();
	}

	@Override
	public TradeOptionAdapter onCreateOptionAdapter() {
		return null;
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		// The cancel's reply (OptionOrderCancel, 9112) reloads the list.
		return 9112;
	}

	@Override
	public void onSubmit(int position) {
		WinnerTradeTablePage tradePage = (WinnerTradeTablePage)this.getPage();
		String entrustNo = tradePage.getItem(position).getString("entrust_no");
        Handler handler = getHandler();
        OptionOrderCancel ser = new OptionOrderCancel();
		ser.setEntrustNo(entrustNo);
		
		TradeRequests.sendRequestWithFlag(ser, handler, false);
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
		
	}
	
}
