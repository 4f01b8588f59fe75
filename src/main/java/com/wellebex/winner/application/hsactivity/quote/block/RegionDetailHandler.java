/*
 * Receives a board's member list for RegionDetailListActivity. A successful reply of function 206
 * fills stockCodes with this page's stock ids and asks the activity to load their quotes. The
 * request asks for fetchSize + 1 records, so receiving exactly that many marks that another page
 * follows.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.BlockStockQueryRequest;
import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

final class RegionDetailHandler extends Handler
{

    RegionDetailHandler(RegionDetailListActivity regiondetaillistactivity)
    {
        activity = regiondetaillistactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if (message.obj instanceof ResponseEvent)
        {
            ResponseEvent responseevent = (ResponseEvent)message.obj;
            byte abyte0[] = responseevent.getMessageBody();
            // On failure the dialog closes and the server's error text is shown. A success of
            // another function does nothing and leaves the dialog open.
            if (ConnectionManager.isSuccess(responseevent))
            {
                if (responseevent.getFunctionId() == 206)
                {
                    BlockStockQueryRequest blockstockqueryrequest = new BlockStockQueryRequest(abyte0);
                    // An empty or unparsable body closes the progress dialog and shows a fixed
                    // toast.
                    if (blockstockqueryrequest.asObject() != null && blockstockqueryrequest.getRecordCount() != 0)
                    {
                        blockstockqueryrequest.clearRecords();
                        // With fetchSize 20, a reply of 21 records sets hasNextPage and any other
                        // count clears it.
                        if (blockstockqueryrequest.getRecordCount() == activity.fetchSize + 1)
                        {
                            activity.hasNextPage = true;
                            blockstockqueryrequest.seek(activity.fetchSize);
                        } else
                        {
                            activity.hasNextPage = false;
                        }
                        // The existing list is cleared and refilled rather than replaced, so any
                        // holder of that reference sees the new page.
                        if (activity.stockCodes == null)
                            activity.stockCodes = new ArrayList();
                        else
                            activity.stockCodes.clear();
                        for (; blockstockqueryrequest.moveNext(); activity.stockCodes.add(new FieldId(blockstockqueryrequest.getStockCode(), (short)blockstockqueryrequest.getStockType()))) { }
                        // Only a non-empty list leads to requestData. If no ids were read, nothing
                        // else happens and the progress dialog stays open.
                        if (activity.stockCodes != null && activity.stockCodes.size() > 0)
                        {
                            activity.requestData();
                            return;
                        }
                    } else
                    {
                        activity.dismissProgressDialog();
                        StringUtils.showToast("\u6ca1\u6709\u6570\u636e");
                    }
                }
                return;
            }
            activity.dismissProgressDialog();
            StringUtils.showToast(responseevent.getErrorInfo());
        }
    }

    /**
     * The activity whose paging fields and stockCodes this handler fills.
     */
    final RegionDetailListActivity activity;
}
