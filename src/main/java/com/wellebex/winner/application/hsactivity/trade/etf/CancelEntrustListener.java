/*
 * Handles the confirm dialog for cancelling an ETF order. On the positive button it reads the
 * entry number, exchange type and stock code from the activity's current response row and sends an
 * EntrustCancelRequest, whose reply goes to the activity's responseCallback; a blank entry number
 * shows an error toast instead.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.i.trade.EntrustCancelRequest;
import com.wellebex.winner.net.TradeRequests;

final class CancelEntrustListener implements DialogInterface.OnClickListener
{
  final MoneySSCCActivity activity;

  CancelEntrustListener(MoneySSCCActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Any other button does nothing.
    if (which == DialogInterface.BUTTON_POSITIVE)
    {
      // Reads from whatever row the response packet is currently positioned on, so that row must
      // be selected before the dialog is confirmed.
      String entrustNo = this.activity.response.getString("entrust_no");
      if ((entrustNo != null) && (entrustNo.trim().length() > 0))
      {
        this.activity.showProgressDialog();
        String exchangeType = this.activity.response.getString("exchange_type");
        EntrustCancelRequest cancelRequest = new EntrustCancelRequest();
        cancelRequest.setExchangeType(exchangeType);
        cancelRequest.setEntrustNo(entrustNo);
        cancelRequest.setStockCode(this.activity.response.getString("stock_code"));
        // Returns right after sending, so the toast below is reached only when the entry number is
        // null or whitespace such as "  ".
        TradeRequests.sendRequestWithFlag(cancelRequest, this.activity.responseCallback, false);
        return;
      }
      this.activity.showToast("数据错误！缺少委托号");
    }
  }
}
