/*
 * Records the server time for QuotationActivity. A reply with function id 203 is parsed as a
 * TimeStamp, and its decimal value becomes the application's start time. Other messages are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.TimeStamp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.DataResponseHandler;

final class QuotationMessageHandler extends DataResponseHandler
{
  final QuotationActivity activity;

  QuotationMessageHandler(QuotationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onComplete()
  {
  }

  @Override
  public final void onMessage(Message message)
  {
    // Empty messages and payloads that are not a ResponseEvent are skipped.
    if (message.obj == null)
      return;
    if (message.obj instanceof ResponseEvent)
    {
      ResponseEvent event = (ResponseEvent)message.obj;
      // function 203 carries the server time
      if (event.getFunctionId() == 203)
      {
        // Long.valueOf requires the timestamp text to be a decimal number, so "1700" becomes
        // 1700L. Any other text throws NumberFormatException.
        String timeStamp = new TimeStamp(event.getMessageBody()).getTimeStamp();
        WinnerApplication.getInstance();
        WinnerApplication.setStartTime(Long.valueOf(timeStamp).longValue());
      }
    }
  }
}
