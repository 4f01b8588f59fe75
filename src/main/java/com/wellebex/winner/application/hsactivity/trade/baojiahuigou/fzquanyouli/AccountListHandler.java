/*
 * Handles query responses for the owning entrust view. A response with function id 7700 is parsed
 * as a record set, and the code column of each record is collected into a list. That list becomes
 * a new dropdown adapter, which is stored on the owner and attached to its code input.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.packet.stock.StockInfoRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

final
class AccountListHandler extends DataResponseHandler
{
    final BjhgAgencyEntrustView owner;

    AccountListHandler(BjhgAgencyEntrustView view)
    {
        owner = view;
    }

    @Override
    public final
    void onComplete()
    {}

    @Override
    public final
    void onMessage(Message message)
    {
        // Messages with no payload and payloads that are not ResponseEvent objects are ignored.
        if (message.obj == null)
        { return; }
        // 查询结果处理
        if (message.obj instanceof ResponseEvent)
        {
            ResponseEvent res = (ResponseEvent) message.obj;
            // Any other function id is ignored, so the owner keeps the adapter it already has.
            if (res.getFunctionId() == 7700)
            {
                StockInfoRequest packet = new StockInfoRequest(res.getMessageBody());
                List<String> accountList = new ArrayList<String>();
                int recordCount = packet.getRecordCount();
                for (int i = 0; i < recordCount; i++)
                {
                    packet.setIndex(i);
                    // Records with an empty code are skipped, so three records with an empty
                    // second code give a two-entry list.
                    if (!StringUtils.isEmpty(packet.getStockCode()))
                    { accountList.add(packet.getStockCode()); }
                }

                // 配置adapter
                owner.adapter = new ArrayAdapter(owner.getContext(), R.layout.trade_login_account_dropdown_item, accountList);
                // The adapter is stored on the owner because AccountInputWatcher attaches
                // owner.adapter again whenever the input is not six characters long.
                owner.codeInput.setAdapter(owner.adapter);
            }
        }
    }
}
