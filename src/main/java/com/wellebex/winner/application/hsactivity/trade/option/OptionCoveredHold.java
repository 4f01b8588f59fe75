/*
 * Builds the query for a covered-position list. onCreatePacket reads the two fund account numbers
 * from the current trade session and returns an OptionCollateralRequest. That request carries both
 * accounts and direction "2", with no stock code set. handleOtherEvent takes no action on other
 * responses.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.option.OptionCollateralRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.cache.UserSession;

/**
 * 期权备兑头寸查询
 * 
 * 
 */
public class OptionCoveredHold extends AbstractEntrustViewBuilder  implements OtherEventHandler {
	
	public OptionCoveredHold(AbstractTradePage tradePage){
		super(tradePage);
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
		
	}

	@Override
	public DatasetPacket onCreatePacket() {
		// A new packet is built on every call, so it uses the accounts of whichever session is
		// current at that moment.
		UserSession userSession = WinnerApplication.getInstance().getTradeManager().getCurrentSession(); 
		String fundAccount_comm = userSession.getAttributes().get("fund_account_comm");
		String fundAccount_opt = userSession.getAttributes().get("fund_account_opt");
		OptionCollateralRequest req = new OptionCollateralRequest();
		req.setFundAccountComm(fundAccount_comm);
		req.setFundAccountOpt(fundAccount_opt);
		// "2" is the value OptionCovered sends when the unlock item is selected in its direction
		// spinner.
		req.setEntrustBs("2");
		return req;
	}

}
