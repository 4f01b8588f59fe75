/*
 * Drives a table page that lists records from an ActionClientQuery with action code "1" and
 * withdraws a chosen row. It uses the same request type that the order-back screen sends for an
 * early buy-back. onSubmit copies the row into an EntrustDateQuery and sends it, and
 * handleOtherEvent shows the result of reply 28518, the id getWithdrawFunctionId reports.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.query.ActionClientQuery;
import com.wellebex.trade.query.EntrustDateQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class SZBjhgWithdrawBusiness extends AbstractEntrustViewBuilder
        implements PaymentPriceCallback {
    public SZBjhgWithdrawBusiness(AbstractTradePage page) {
        super(page);
    }

    @Override
    public String getWithdrawConfirmMsg() {
        return null;
    }

    @Override
    public int getWithdrawFunctionId() {
        return 28518;
    }

    @Override
    public void handleOtherEvent(ResponseEvent event) {
        if (28518 == event.getFunctionId()) {
            EntrustDateQuery response = new EntrustDateQuery(event.getMessageBody());
            // An empty or "0" error number counts as success; any other value shows the server's
            // error info.
            if ((StringUtils.isEmpty(response.getErrorNo()))
                    || ("0".equals(response.getErrorNo()))) {
                // Success shows a fixed message, with no serial or entrust number.
                StringUtils.showToast(getContext(), "撤单委托成功！");
            } else {
                StringUtils.showToast(getContext(), "撤单委托失败。" + response.getErrorInfo());
            }
        }
    }

    @Override
    public TradeOptionAdapter onCreateOptionAdapter() {
        // No option adapter is supplied here, unlike the other cancel screens in this package.
        return null;
    }

    @Override
    public DatasetPacket onCreatePacket() {
        ActionClientQuery query = new ActionClientQuery();
        query.setActionIn("1");
        return query;
    }

    @Override
    public void onSubmit(int position) {
        RecordRequest record = ((WinnerTradeTablePage) getPage()).getItem(position);
        // The row's entrust_no goes into the serial number field and its entrust_balance into the
        // amount; the exchange type and entrust date are copied as they are.
        EntrustDateQuery request = new EntrustDateQuery();
        request.setExchangeType(record.getString("exchange_type"));
        request.setSerialNo(record.getString("entrust_no"));
        request.setEntrustDate(record.getString("entrust_date"));
        request.setEntrustBalance(record.getString("entrust_balance"));
        TradeRequests.sendRequestWithFlag(request, getHandler(), false);
    }

}
