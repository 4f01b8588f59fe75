/*
 * Handles the reply to the block member request sent by ExitMarketStockActivity. Only a reply to
 * the latest request id with function 228 is used. Its records become a list of stock ids, which
 * is cached under the current market name. The market is then requested again, so the cached list
 * is paged and quoted.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.BlockStockUpdateRequest;
import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

final class ExitMarketDataCallback extends DataResponseHandler
{

    ExitMarketDataCallback(ExitMarketStockActivity exitmarketstockactivity)
    {
        super();
        activity = exitmarketstockactivity;
    }

    @Override
    public final void onMessage(Message message)
    {
        if (message.obj instanceof ResponseEvent)
        {
            activity.dismissProgressDialog();
            ResponseEvent responseevent = (ResponseEvent)message.obj;
            // A reply to an older request is dropped after the progress dialog closes, so it does
            // not fill the cache for the market now shown.
            if (responseevent.getRequestId() != activity.requestId)
            {
                return;
            }
            // A reply of any other function is ignored without a message.
            if (responseevent.getFunctionId() == 228)
            {
                BlockStockUpdateRequest blockstockupdaterequest = new BlockStockUpdateRequest(responseevent.getMessageBody());
                blockstockupdaterequest.clearRecords();
                ArrayList arraylist = new ArrayList();
                // Each record gives a stock code and a type string parsed as a short. A type that
                // is not numeric throws NumberFormatException.
                for (; blockstockupdaterequest.moveNext(); arraylist.add(new FieldId(blockstockupdaterequest.getStockCode(), Short.parseShort(blockstockupdaterequest.getStockType())))) { }
                activity.marketStockMap.put(activity.currentMarketName, arraylist);
                ExitMarketStockActivity.showMarket(activity, activity.currentMarketName);
            }
        }
    }

    @Override
    public final void onComplete()
    {
        StringUtils.showToast("\u83b7\u53d6\u5931\u8d25");
    }

    /**
     * The activity whose requestId, cache and current market name this callback reads and fills.
     */
    final ExitMarketStockActivity activity;
}
