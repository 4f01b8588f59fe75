/*
 * Drives a table page that lists records and cancels a chosen one with a pre-dated serial request.
 * onCreatePacket fills the list from a status query, and onCreateOptionAdapter supplies the row
 * cancel button. onSubmit builds the request from that row. The reply arrives as function id
 * 28521, matching getWithdrawFunctionId, and handleOtherEvent shows its result as a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.query.DealStatusQuery;
import com.wellebex.trade.query.PreDateSerialQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.CancelOptionAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class SZBjhgOrderCancelBusiness extends AbstractEntrustViewBuilder
        implements PaymentPriceCallback {
    public SZBjhgOrderCancelBusiness(AbstractTradePage page) {
        super(page);
    }

    @Override
    public String getWithdrawConfirmMsg() {
        return null;
    }

    @Override
    public int getWithdrawFunctionId() {
        return 28521;
    }

    @Override
    public void handleOtherEvent(ResponseEvent event) {
        if (28521 == event.getFunctionId()) {
            PreDateSerialQuery response = new PreDateSerialQuery(event.getMessageBody());
            // An empty or "0" error number counts as success and shows the serial number; any
            // other value shows the server's error info.
            if ((StringUtils.isEmpty(response.getErrorNo()))
                    || ("0".equals(response.getErrorNo()))) {
                StringUtils.showToast(getContext(), "撤单委托成功，流水号：" + response.getSerialNo());
            } else {
                StringUtils.showToast(getContext(), "撤单委托失败。" + response.getErrorInfo());
            }

        }
    }

    @Override
    public TradeOptionAdapter onCreateOptionAdapter() {
        CancelOptionAdapter adapter = new CancelOptionAdapter(getContext());
        // The row button is labelled 撤销.
        adapter.setDefaultText("撤销");
        return adapter;
    }

    @Override
    public DatasetPacket onCreatePacket() {
        DealStatusQuery query = new DealStatusQuery();
        // Both the query type and the deal status are sent as "0".
        query.setQueryType("0");
        query.setDealStatus("0");
        return query;
    }

    @Override
    public void onSubmit(int position) {
        RecordRequest record = ((WinnerTradeTablePage) getPage()).getItem(position);
        // The row's entrust_no fills the serial number field and its enable_balance the amount.
        // Pre-type "1" is used here, where the order-back screen sends "0" with the same request
        // type.
        PreDateSerialQuery request = new PreDateSerialQuery();
        request.setSerialNo(record.getString("entrust_no"));
        request.setEntrustDate(record.getString("entrust_date"));
        request.setExchangeType(record.getString("exchange_type"));
        request.setStockAccount(record.getString("stock_account"));
        request.setQrpPreType("1");
        request.setEntrustBalance(record.getString("enable_balance"));
        TradeRequests.sendRequestWithFlag(request, getHandler(), false);
    }
}
