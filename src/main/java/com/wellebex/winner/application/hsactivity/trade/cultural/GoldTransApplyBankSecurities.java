/*
 * Transfers an amount using the session's fund account and the entered fund password, and shows
 * the available balance first. A QUERY_AVAILABLE_FUNDS action sends an asset-balance query whose
 * reply fills the available_funds column. onSubmit builds a BankTransferRequest2 with money type
 * "2" and direction "2" from the balance and fundpassword columns. The transfer reply shows a
 * success or error message and calls onSubmitEx on both the success and failure paths.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.text.TextUtils;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request4.AssetBalanceRequest;
import com.wellebex.trade.request4.BankTransferRequest2;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.CulturalGoldTransBankView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.cache.UserSession;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class GoldTransApplyBankSecurities extends EntrustBusiness implements EntrustBusinessHandler {

	public GoldTransApplyBankSecurities(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}
	
	@Override
	public boolean checkEtcContract() {
		return false;
	}
	
	@Override
	public String getEntrustConfirmMsg() {
		// Shows the available funds beside the balance to transfer so the two can be compared
		// before sending.
		return getEntrustPage().getEntrustConfirmMsg(new TradeColumn[] { TradeColumn.available_funds, TradeColumn.balance });
	}
	
	@Override
	public String getListParam() {
		return null;
	}
	@Override
	public void handleEvent(ResponseEvent event) {
		
		getEntrustPage().getValue(TradeColumn.fundpassword);

        final UserSession session = WinnerApplication.getInstance()
                .getCacheManager().getCurrentSession();
        if (405 == event.getFunctionId()) {
            AssetBalanceRequest rec = new AssetBalanceRequest(event.getMessageBody());
            // Only a reply with at least one record updates available_funds; an empty one keeps
            // the previous value.
            if(rec.getRecordCount()>0){
            	getEntrustPage().setValue(TradeColumn.available_funds, rec.getEnableBalance());
            }
        }else if (500 == event.getFunctionId()) {
            String err_no, err_info;
            session.getPassword();
                BankTransferRequest2 rep = new BankTransferRequest2(
                        event.getMessageBody());
                err_no = rep.getErrorNo();
                // Only exactly "0" counts as success; otherwise the server's error text is used,
                // or a generic failure message when that text is empty.
                if (err_no.equals("0")) {
                    err_info = "转账委托成功，请查询流水！";
                } else {
                    err_info = rep.getErrorInfo();
                    if (TextUtils.isEmpty(err_info)) {
                        err_info = "转账委托失败！";
                    }
                }
            StringUtils.showToast(getContext(), err_info);
            // Runs after the toast whether the transfer succeeded or failed.
            getEntrustPage().onSubmitEx();
        } 
	}
	
	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new CulturalGoldTransBankView(getEntrustPage());
	}
	
	@Override
	public void onEntrustViewAction(
			EntrustAction event) {
		switch (event) {
		// This is the only action that sends a request; every other action is ignored, and the
		// query uses money type "2", the same code onSubmit transfers in.
		case QUERY_AVAILABLE_FUNDS:
			AssetBalanceRequest query = new AssetBalanceRequest();
			query.setMoneyType("2");
			TradeRequests.sendRequestWithFlag(query, getHandler(), false);
			break;
		default:
			break;
		}
	}
	@Override
	public DatasetPacket onListQuery() {
		return null;
	}
	@Override
	public void onSubmit() {
		String passWord = getEntrustPage().getValue(TradeColumn.fundpassword);
		String amount = getEntrustPage().getValue(TradeColumn.balance);
		
		BankTransferRequest2 bankTransferRequest2 = new BankTransferRequest2();
		bankTransferRequest2.setFundPassword(passWord);
		bankTransferRequest2.setMoneyType("2");
		UserSession session = WinnerApplication.getInstance().getCacheManager().getCurrentSession();
		// The fund account comes from the current session rather than the form, so a logged-in
		// session is needed.
		bankTransferRequest2.setFundAccount(session.getFundAccount());
		bankTransferRequest2.setTransferDirection("2");
		bankTransferRequest2.setOccurBalance(amount);					
		// handleEvent handles the reply in the branch that parses a BankTransferRequest2.
		TradeRequests.sendRequestWithFlag(bankTransferRequest2, getHandler(), false);
	}

}
