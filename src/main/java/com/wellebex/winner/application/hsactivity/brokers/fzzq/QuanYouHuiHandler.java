/*
 * Routes messages for the fund page: what 1 shows the finance tab at once, while any other message
 * is read as a response event that is handed to the bank fund cache and followed by the finance
 * tab only when its function id is 303.
 */
package com.wellebex.winner.application.hsactivity.brokers.fzzq;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.settings.BankFundCache;

final class QuanYouHuiHandler extends Handler
{
  final QuanYouHuiActivity activity;

  QuanYouHuiHandler(QuanYouHuiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message) {
    if (message.what == 1) {
      this.activity.showViewPage();
      return;
    }
    ResponseEvent responseEvent = (ResponseEvent)message.obj;
    if (responseEvent.getFunctionId() != 303)
      return;
    BankFundCache.getInstance().handleResponse(responseEvent);
    this.activity.showViewPage();
  }
}
