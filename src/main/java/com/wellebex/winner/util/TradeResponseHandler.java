/*
 * Receives trade server replies during account setup and stores their contents in the trade
 * session, or in the account info held by AccountUtils. A reply whose error number is not "0" only
 * shows its error text as a toast. A successful reply with a body is parsed by function id, and
 * then listeners are told the account data changed. Both onMessage and onComplete call
 * onResponseArrived first and onResponseFinished last.
 */
package com.wellebex.winner.util;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message.AgreementStatusQuery;
import com.wellebex.trade.message.LoginRequest;
import com.wellebex.trade.message2.option.AssetInfo;
import com.wellebex.trade.message2.option.OptionSeatInfo;
import com.wellebex.trade.request.FuturesPositionRequest;
import com.wellebex.a.c.a.a.i.futures.FuturesAccountStatusRequest;
import com.wellebex.a.c.a.a.i.stocktrade.SeatAccountRequest;
import com.wellebex.trade.request4.ClientInfoResult;
import com.wellebex.trade.message.StockAccountQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication;

final class TradeResponseHandler extends DataResponseHandler {
    TradeResponseHandler() {
    }

    @Override
    public final void onComplete() {
        // A completion without a message still makes the same arrived and finished pair of calls
        // as onMessage.
        AccountUtils.onResponseArrived();
        AccountUtils.onResponseFinished();
    }

    @Override
    public final void onMessage(Message message) {
        AccountUtils.onResponseArrived();
        ResponseEvent event = (ResponseEvent) message.obj;
        if (!"0".equals(event.getErrorNo())) {
            StringUtils.showToast(event.getErrorInfo());
        } else {
            // A successful reply with no body skips both parsing and the update notice, but still
            // reaches onResponseFinished.
            byte[] data = event.getMessageBody();
            if (data != null) {
                int functionId = event.getFunctionId();
                // The level is read for every reply, but it only decides how a 415 reply is parsed
                // below.
                int infoType = WinnerApplication.getInstance().getCacheManager().getTradeSession().getLevelInfo().getLevel();
                // A 407 reply is parsed with a different message class for the primary, tertiary
                // and secondary levels. At any other level the body is ignored, but listeners are
                // still notified.
                if (functionId == 407) {
                    if (WinnerApplication.getInstance().getCacheManager().getTradeSession().isPrimaryLevel()) {
                        StockAccountQueryRequest stockAccountQuery = new StockAccountQueryRequest(data);
                        WinnerApplication.getInstance().getCacheManager().getTradeSession().loadAccountsFromTable(stockAccountQuery);
                        // With the accounts in, checkAndLoad asks the client's information (415) next.
                        AccountUtils.checkAndLoad(null);
                    } else if (WinnerApplication.getInstance().getCacheManager().getTradeSession().isTertiaryLevel()) {
                        AgreementStatusQuery agreementStatusQuery = new AgreementStatusQuery(data);
                        WinnerApplication.getInstance().getCacheManager().getTradeSession().loadAccounts(agreementStatusQuery);
                    } else if (WinnerApplication.getInstance().getCacheManager().getTradeSession().isSecondaryLevel()) {
                        FuturesPositionRequest futuresPositionRequest = new FuturesPositionRequest(data);
                        WinnerApplication.getInstance().getCacheManager().getTradeSession().loadAccountsFromRecords(futuresPositionRequest);
                    }
                } else if (functionId == 13016) {
                    // Replies 13016 and 28511 load accounts whatever the session level is.
                    SeatAccountRequest seatAccountRequest = new SeatAccountRequest(data);
                    WinnerApplication.getInstance().getCacheManager().getTradeSession().loadAccountsFromReply(seatAccountRequest);
                } else if (1 == infoType && functionId == 415) {
                    // At level 1 the client reply is parsed as ClientInfoResult.
                    ClientInfoResult clientInfoResult = new ClientInfoResult(data);
                    WinnerApplication.getInstance().getCacheManager().getTradeSession().setClientContext(clientInfoResult);
                } else if (1 != infoType && functionId == 415) {
                    // other levels take the login-based client context
                    LoginRequest loginRequest = new LoginRequest(data);
                    WinnerApplication.getInstance().getCacheManager().getTradeSession().setClientContext(loginRequest);
                } else if (28511 == functionId) {
                    OptionSeatInfo fundInfoQuery = new OptionSeatInfo(data);
                    WinnerApplication.getInstance().getCacheManager().getTradeSession().loadAccountsFromCursor(fundInfoQuery);
                } else if (602 == functionId) {
                    AssetInfo fundAccountQuery = new AssetInfo(data);
                    fundAccountQuery.clearRecords();
                    while (fundAccountQuery.moveNext()) {
                        // Only records whose main flag is "1" are used. Asset property "0" fills
                        // fund_account_comm and "B" fills fund_account_opt, and each matching
                        // record calls setAttribute again for its key.
                        if (fundAccountQuery.getMainFlag().equals("1")) {
                            if (fundAccountQuery.getAssetProp().equals("0")) {
                                AccountUtils.getAccountInfo().setAttribute("fund_account_comm", fundAccountQuery.getFundAccount());
                            } else if (fundAccountQuery.getAssetProp().equals("B")) {
                                AccountUtils.getAccountInfo().setAttribute("fund_account_opt", fundAccountQuery.getFundAccount());
                            }
                        }
                    }
                } else if (1500 == functionId) {
                    FuturesAccountStatusRequest futuresAccountQuery = new FuturesAccountStatusRequest(data);
                    futuresAccountQuery.clearRecords();
                    while (futuresAccountQuery.moveNext()) {
                        // setAttribute is called for each record with status "0", always under the
                        // same futu_account_comm key.
                        if (futuresAccountQuery.getFutuaccountStatus().equals("0")) {
                            AccountUtils.getAccountInfo().setAttribute("futu_account_comm", futuresAccountQuery.getFuturesAccount());
                        }
                    }
                }
                // Reached for every successful reply with a body, including function ids that none
                // of the branches handle.
                AccountUtils.notifyAccountUpdated();
            }
        }
        // Runs after both the error toast and the parse path, closing the onResponseArrived call
        // made at the top.
        AccountUtils.onResponseFinished();
    }
}
