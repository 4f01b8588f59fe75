/*
 * Handler for TDEntrustQueryActivity that turns message 101 into a delayed list scroll and
 * forwards every other message to handleOperationMessage.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Handler;
import android.os.Message;

final class ScrollHandler extends Handler
{
  final TDEntrustQueryActivity activity;

  ScrollHandler(TDEntrustQueryActivity paramTDEntrustQueryActivity)
  {
    this.activity = paramTDEntrustQueryActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    // message 101 carries a scroll offset in arg1
    if (paramMessage.what == 101)
    {
      int offset = paramMessage.arg1;
      // The scroll runs 100 ms later through ScrollRunnable on the activity's handler; an arg1 of
      // 50 scrolls the list by 50 pixels vertically.
      this.activity.handler.postDelayed(new ScrollRunnable(this, offset), 100L);
      return;
    }
    this.activity.handleOperationMessage(paramMessage);
  }
}
