/*
 * Handles the confirm dialog for ETF order actions on the activity's selected response row,
 * choosing the request by actionType: 4 builds an EtfComponentEntrustRequest, 5 an
 * EtfEntrustQuery, and any other value an EtfCancelRequest. Each is filled from that row's fields
 * and sent with the activity's responseCallback. A missing entry number blocks only the cancel
 * branch, which then shows an error toast.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.a.c.a.a.i.trade.EtfCancelRequest;
import com.wellebex.a.c.a.a.i.trade.EtfComponentEntrustRequest;
import com.wellebex.a.c.a.a.i.trade.EtfEntrustQuery;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;

final class SubmitOrderListener
  implements DialogInterface.OnClickListener
{
  final SSCCActivity activity;

  SubmitOrderListener(SSCCActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Other buttons are ignored.
    if (which == DialogInterface.BUTTON_POSITIVE)
    {
      String entrustNo = this.activity.response.getString("entrust_no");
      int actionType = Integer.valueOf(this.activity.actionType);
      // Types 4 and 5 go ahead even with a null or blank entry number and pass it through as is;
      // actionType 7 with entrust_no "" goes to the toast instead.
      if ((actionType == 4) || (actionType == 5) || ((entrustNo != null) && (entrustNo.trim().length() > 0)))
      {
        this.activity.showProgressDialog();
        String exchangeType = this.activity.response.getString("exchange_type");
        DataResponseHandler callback;
        TradeRequest request;
        if (actionType == 4)
        {
          // All three branches use the same callback and the same packet; only the request type
          // and the fields copied differ.
          callback = this.activity.responseCallback;
          DatasetPacket packet = this.activity.response;
          EtfComponentEntrustRequest createRequest = new EtfComponentEntrustRequest();
          request = createRequest;
          createRequest.setExchangeType(exchangeType);
          createRequest.setStockAccount(packet.getString("stock_account"));
          createRequest.setStockCode(packet.getString("stock_code"));
          // The component entrust copies amount, ETF code type, component code and entry date from
          // the current row.
          createRequest.setEntrustAmount(packet.getString("entrust_amount"));
          createRequest.setEtfcodeType(packet.getString("etfcode_type"));
          createRequest.setComponentCode(packet.getString("component_code"));
          createRequest.setEntrustDate(packet.getString("entrust_date"));
          createRequest.setEntrustNo(entrustNo);
        }
        else if (actionType == 5)
        {
          callback = this.activity.responseCallback;
          DatasetPacket packet = this.activity.response;
          EtfEntrustQuery redeemRequest = new EtfEntrustQuery();
          request = redeemRequest;
          redeemRequest.setExchangeType(exchangeType);
          redeemRequest.setStockAccount(packet.getString("stock_account"));
          redeemRequest.setStockCode(packet.getString("stock_code"));
          redeemRequest.setEntrustAmount(packet.getString("entrust_amount"));
          redeemRequest.setEtfcodeType(packet.getString("etfcode_type"));
          redeemRequest.setEntrustDate(packet.getString("entrust_date"));
          // Same fields as the component branch except that no component code is set.
          redeemRequest.setEntrustNo(entrustNo);
        }
        else
        {
          callback = this.activity.responseCallback;
          DatasetPacket packet = this.activity.response;
          EtfCancelRequest cancelRequest = new EtfCancelRequest();
          request = cancelRequest;
          cancelRequest.setExchangeType(exchangeType);
          cancelRequest.setEntrustNo(entrustNo);
          cancelRequest.setEtfcodeType(packet.getString("etfcode_type"));
          // The cancel request needs only exchange type, entry number, ETF code type and stock
          // code.
          cancelRequest.setStockCode(packet.getString("stock_code"));
        }
        TradeRequests.sendRequestWithFlag(request, callback, false);
        return;
      }
      this.activity.showToast("数据错误！缺少委托号");
    }
  }
}
