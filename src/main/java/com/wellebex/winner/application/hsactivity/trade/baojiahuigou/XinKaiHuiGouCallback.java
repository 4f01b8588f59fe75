/*
 * Response handler for XinKaiHuiGouActivity that dismisses the progress dialog and dispatches each
 * reply by function id. 7700 replies go to an asynchronous product update, 7701 replies are shown
 * on the UI thread, and 7702 replies produce a success toast followed by a refresh. Any other id
 * is dropped once the dialog is closed.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.packet.stock.EntrustPostponeRequest;
import com.wellebex.winner.util.DataResponseHandler;

final class XinKaiHuiGouCallback extends DataResponseHandler
{
  final XinKaiHuiGouActivity activity;

  XinKaiHuiGouCallback(XinKaiHuiGouActivity paramXinKaiHuiGouActivity)
  {
    this.activity = paramXinKaiHuiGouActivity;
  }

  public final void onComplete()
  {
    this.activity.dismissProgressDialog();
  }

  public final void onMessage(Message paramMessage)
  {
    this.activity.dismissProgressDialog();
    // The message object must be a ResponseEvent, because any other type fails this cast.
    ResponseEvent localResponseEvent = (ResponseEvent)paramMessage.obj;
    // 7700 and 7701 carry product data, 7702 the result of an entrust
    if (7700 == localResponseEvent.getFunctionId())
    {
      DatasetPacket localDatasetPacket = new DatasetPacket(localResponseEvent.getMessageBody());
      this.activity.updatePinZhongsAsync(localDatasetPacket);
      return;
    }
    if (7701 == localResponseEvent.getFunctionId())
    {
      DatasetPacket localDatasetPacket = new DatasetPacket(localResponseEvent.getMessageBody());
      this.activity.showDatasetOnUiThread(localDatasetPacket);
      return;
    }
    if (7702 == localResponseEvent.getFunctionId())
    {
      String entrustNo = new EntrustPostponeRequest(localResponseEvent.getMessageBody()).getEntrustNo();
      // A null entrust number still reports success, only without the number line.
      String text = entrustNo != null ? "委托成功！\r\n委托编号：" + entrustNo : "委托成功！\r\n";
      this.activity.showToast(text);
      this.activity.refreshOnUiThread();
    }
  }
}
