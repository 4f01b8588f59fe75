/*
 * Runs the cash order entry screen: it shows the fund account and available balance, sends the
 * typed amount as a balance action request, and refreshes the page after success. The constructor
 * asks for the asset balance at once, and each successful order asks again, so enable_balance is
 * refilled from reply 405 each time. Replies come back through handleEvent on the same handler the
 * requests use. Reply 28513 reports the order; on success the page's onSubmitEx runs and listQuery
 * reloads the fund-account list that onListQuery builds.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request4.AssetBalanceRequest;
import com.wellebex.trade.query.BalanceActionRequest;
import com.wellebex.trade.query.FundAccountQuery;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class SZBjhgCashOrderBusiness extends EntrustBusiness implements EntrustBusinessHandler {

    public SZBjhgCashOrderBusiness(WinnerTradeEntrustPage page) {
        super(page);
        // Requests the balance as soon as the business is built, so the available-balance field
        // fills without user action.
        TradeRequests.queryAssetBalance("0", getHandler());
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }

    @Override
    public String getEntrustConfirmMsg() {
        return "确定委托？";
    }

    @Override
    public String getListParam() {
        return null;
    }

    @Override
    public void handleEvent(ResponseEvent event) {
        if (28513 == event.getFunctionId()) {
            BalanceActionRequest response = new BalanceActionRequest(event.getMessageBody());
            // An empty or "0" error number counts as success; any other value shows the server's
            // error info.
            if ((StringUtils.isEmpty(response.getErrorNo()))
                    || ("0".equals(response.getErrorNo()))) {
                StringUtils.showToast(getContext(), "委托成功，流水号：" + response.getSerialNo());
                // After success the balance is queried again, then the page finishes the submit
                // and reloads its list.
                TradeRequests.queryAssetBalance("0", getHandler());
                getEntrustPage().onSubmitEx();
                getEntrustPage().listQuery();
            } else {
                StringUtils.showToast(getContext(), "委托失败。" + response.getErrorInfo());
            }
        } else if (405 == event.getFunctionId()) {
            // Reply 405 is the asset balance answer; only its enable balance is copied into the
            // form.
            AssetBalanceRequest assetResponse = new AssetBalanceRequest(event.getMessageBody());
            getEntrustPage().setValue(TradeColumn.enable_balance, assetResponse.getEnableBalance());
        }
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        return new CashOrderEntrustView(getContext());
    }

    @Override
    public void onEntrustViewAction(EntrustAction action) {
        if (EntrustAction.VIEW_INIT == action) {
            // Fills the fund account from the current session once the entry view has been
            // initialised.
            getEntrustPage().setValue(TradeColumn.fundaccount,
                    WinnerApplication.getInstance().getCacheManager().getCurrentSession().getFundAccount());
        }
    }

    @Override
    public DatasetPacket onListQuery() {
        return new FundAccountQuery();
    }

    @Override
    public void onSubmit() {
        // Sends the balance column as the amount with action code "1"; the cash cancel screen uses
        // "2" for the same request type.
        BalanceActionRequest request = new BalanceActionRequest();
        request.setEntrustBalance(getEntrustPage().getValue(TradeColumn.balance));
        request.setActionIn("1");
        TradeRequests.sendRequestWithFlag(request, getHandler(), false);
    }
}
