/*
 * Confirms cancelling an entrust from TDEntrustQueryActivity: it closes the dialog, builds an
 * EntrustCancelRequest from the response's current record, shows a progress dialog and sends the
 * request, with the reply going to the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.wellebex.trade.packet.stock.EntrustCancelRequest;
import com.wellebex.winner.net.TradeRequests;

final class CancelEntrustListener
  implements DialogInterface.OnClickListener
{
  final TDEntrustQueryActivity activity;

  CancelEntrustListener(TDEntrustQueryActivity paramTDEntrustQueryActivity)
  {
    this.activity = paramTDEntrustQueryActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    // Every field comes from whichever record the response cursor points at, so the row must have
    // been selected through setIndex before this runs.
    EntrustCancelRequest localEntrustCancelRequest = new EntrustCancelRequest();
    localEntrustCancelRequest.setExchangeType(this.activity.response.getString("exchange_type"));
    localEntrustCancelRequest.setStockAccount(this.activity.response.getString("stock_account"));
    String serialNo = this.activity.response.getString("serial_no");
    // fall back to the entrust number when there is no serial number
    if (TextUtils.isEmpty(serialNo))
      serialNo = this.activity.response.getString("entrust_no");
    // For example, a record with an empty serial_no and entrust_no "123" sends "123" as the
    // entrust number.
    localEntrustCancelRequest.setEntrustNo(serialNo);
    this.activity.showProgressDialog();
    TradeRequests.sendRequestWithFlag(localEntrustCancelRequest, this.activity.handler, false);
  }
}
