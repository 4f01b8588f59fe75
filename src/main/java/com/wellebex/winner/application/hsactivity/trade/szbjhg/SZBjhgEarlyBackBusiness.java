/*
 * Variant of the order-back screen that only makes early buy-back requests. It keeps the parent's
 * reply handling, date-row listener and form clearing, but builds a view with relabelled fields
 * and no date row. Its list uses action code "1", and submit always sends the early request that
 * the parent sends when its flag box is unchecked.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.view.View;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.query.ActionInQuery;
import com.wellebex.trade.query.EntrustDateQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;

public class SZBjhgEarlyBackBusiness extends SZBjhgOrderBackBusiness {

    public SZBjhgEarlyBackBusiness(WinnerTradeEntrustPage page) {
        super(page);
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        EarlyBackEntrustView earlyBackEntrustView = new EarlyBackEntrustView(getContext());
        // Fields read 可提前购回金额 and 提前购回金额, and the date row is hidden because this request carries
        // no pre-date.
        earlyBackEntrustView.setFieldText(TradeColumn.enable_balance, (CharSequence) "可提前购回金额");
        earlyBackEntrustView.setFieldText(TradeColumn.amount, (CharSequence) "提前购回金额");
        earlyBackEntrustView.getRow(TradeColumn.date).setVisibility(View.GONE);
        return earlyBackEntrustView;
    }

    @Override
    public DatasetPacket onListQuery() {
        // Always uses action code "1", whatever earlyMode holds in the parent.
        ActionInQuery query = new ActionInQuery();
        query.setActionIn("1");
        return query;
    }

    @Override
    public void onSubmit() {
        EntrustDateQuery request = new EntrustDateQuery();
        // The amount comes from the typed field, while entrust date, serial number and exchange
        // type are taken from the list record the page currently holds.
        request.setEntrustBalance(getEntrustPage().getValue(TradeColumn.amount));

        request.setEntrustDate(getEntrustPage().getListTradeQuery().getString("entrust_date"));
        request.setSerialNo(getEntrustPage().getListTradeQuery().getString("serial_no"));
        request.setExchangeType(getEntrustPage().getListTradeQuery().getString("exchange_type"));
        // The reply comes back as function id 28518 and is handled by the parent's handleEvent.
        TradeRequests.sendRequestWithFlag(request, getHandler(), false);
    }
}
