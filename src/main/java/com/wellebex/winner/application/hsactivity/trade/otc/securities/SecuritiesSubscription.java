/*
 * Handles a subscription entrust for an OTC product and serves as the base that SecuritiesPurchase
 * extends. Entering a code of at least six characters sends a product query and clears the TA
 * number, and QUERY_AVAILABLE_FUNDS asks for the money balance. handleEvent dispatches on function
 * id: 10400 fills the product fields when the reply has exactly one record, 405 fills available
 * funds when it has any records, and 10411 confirms the submit. onSubmit reads the code, TA number
 * and amount from the page and sends them as an EntrustRecordMessage.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.protocol.message.DatasetPacket;
import android.os.Handler;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.request4.AssetBalanceRequest;
import com.wellebex.trade.fund.message.EntrustRecordMessage;
import com.wellebex.trade.fund.message.ProdInfoMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class SecuritiesSubscription extends EntrustBusiness implements
        EntrustBusinessHandler {

    public SecuritiesSubscription(WinnerTradeEntrustPage entrustPage) {
        super(entrustPage);
    }

    @Override
    public String getEntrustConfirmMsg() {
        // The confirm text lists these five columns in this order; SecuritiesPurchase inherits
        // this text unchanged.
        return getEntrustPage().getEntrustConfirmMsg(
                new TradeColumn[]{TradeColumn.code, TradeColumn.name,
                        TradeColumn.date, TradeColumn.yield, TradeColumn.amount});
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }

    @Override
    public String getListParam() {
        return "prod_code";
    }

    @Override
    public void onEntrustViewAction(EntrustAction action) {
        switch (action) {
            case QUERY_CODE:
                String code = getEntrustPage().getValue(TradeColumn.code);
                // A null code or one shorter than six characters sends nothing; for example,
                // "00012" is ignored until a sixth character is entered.
                if (code == null || code.length() < 6) {
                    break;
                }
                TradeRequests.sendAndReturnMoney(code, getHandler());
                // The TA number is cleared so that a value from the previous code is not submitted
                // before a 10400 reply sets it again.
                getEntrustPage().setValue(TradeColumn.prodta_no, null);
                break;
            case QUERY_AVAILABLE_FUNDS:
                // The funds field is updated only when a reply with id 405 carries records.
                TradeRequests.queryMoney(getHandler());
                break;

            default:
                break;
        }
    }


    @Override
    public void handleEvent(ResponseEvent event) {
        if (event.getFunctionId() == 10400) {
            ProdInfoMessage request = new ProdInfoMessage(event.getMessageBody());
            // Only a reply with exactly one record fills the fields; zero or several records leave
            // the previous values in place.
            if (request.getRecordCount() == 1) {
                getEntrustPage().setValue(TradeColumn.name,
                        request.getProdName());
                getEntrustPage().setValue(TradeColumn.date,
                        request.getProdEndDate());
                getEntrustPage().setValue(TradeColumn.yield,
                        request.getProdpreRatio());
                getEntrustPage().setValue(TradeColumn.prodta_no,
                        request.getProdtaNo());
                getEntrustPage().setValue(TradeColumn.prodta_no,
                        request.getProdtaNo());
            }
        } else if (event.getFunctionId() == 405) {
            AssetBalanceRequest query = new AssetBalanceRequest(event.getMessageBody());
            // A 405 reply with no records leaves the available-funds field unchanged.
            if (query.getRecordCount() > 0) {
                String money = query.getEnableBalance();
                getEntrustPage().setValue(TradeColumn.available_funds, money);
            }
        } else if (10411 == event.getFunctionId()) {
            EntrustRecordMessage bm = new EntrustRecordMessage(event.getMessageBody());
            StringUtils.showToast(getContext(), "委托成功，委托号：" + bm.getSerialNo());
            // The success toast comes first, and only then is the page told the submit finished,
            // through onSubmitEx.
            getEntrustPage().onSubmitEx();
        }
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        // This is a plain view with default labels; SecuritiesPurchase builds its own with a
        // relabelled amount field.
        return new FundOTCEntrustView(getContext());
    }

    @Override
    public DatasetPacket onListQuery() {
        // A new ProdInfoMessage is returned on every call, so no query state is shared between
        // list queries.
        return new ProdInfoMessage();
    }

    @Override
    public void onSubmit() {
        String prodCode = getEntrustPage().getValue(TradeColumn.code);
        String prodTaNo = getEntrustPage().getValue(TradeColumn.prodta_no);
        String amount = getEntrustPage().getValue(TradeColumn.amount);

        Handler handler = getHandler();
        EntrustRecordMessage packet = new EntrustRecordMessage();
        packet.setProdtaNo(prodTaNo);
        packet.setProdCode(prodCode);
        packet.setEntrustBalance(amount);
        TradeRequests.sendRequestWithFlag(packet, handler, false);
    }
}
