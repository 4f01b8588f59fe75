/*
 * Drives a table page that lists fund-account records and cancels one chosen row. The page gets
 * its rows from the packet onCreatePacket builds and its row button from onCreateOptionAdapter.
 * onSubmit turns the picked row into a balance action request sent through the shared handler. The
 * reply arrives as function id 28513, the same id getWithdrawFunctionId reports, and
 * handleOtherEvent shows its result as a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.query.BalanceActionRequest;
import com.wellebex.trade.query.FundAccountQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.PaymentPriceCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.BalanceCancelOptionAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class SZBjhgCashCancelBusiness extends AbstractEntrustViewBuilder
        implements PaymentPriceCallback {

    public SZBjhgCashCancelBusiness(AbstractTradePage page) {
        super(page);
    }

    @Override
    public String getWithdrawConfirmMsg() {
        return null;
    }

    @Override
    public int getWithdrawFunctionId() {
        return 28513;
    }

    @Override
    public void handleOtherEvent(ResponseEvent event) {
        if (28513 == event.getFunctionId()) {
            BalanceActionRequest response = new BalanceActionRequest(event.getMessageBody());
            // An empty or "0" error number counts as success and shows the serial number; any
            // other value shows the server's error info instead.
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
        BalanceCancelOptionAdapter adapter = new BalanceCancelOptionAdapter(getContext());
        // The row button is labelled 撤销.
        adapter.setDefaultText("撤销");
        return adapter;
    }

    @Override
    public DatasetPacket onCreatePacket() {
        return new FundAccountQuery();
    }

    @Override
    public void onSubmit(int position) {
        // The row's occur_balance becomes the amount and action code "2" is set; the cash order
        // screen sends this same request type with "1".
        RecordRequest record = ((WinnerTradeTablePage) getPage()).getItem(position);
        BalanceActionRequest request = new BalanceActionRequest();
        request.setEntrustBalance(record.getString("occur_balance"));
        request.setActionIn("2");
        TradeRequests.sendRequestWithFlag(request, getHandler(), false);
    }
}
