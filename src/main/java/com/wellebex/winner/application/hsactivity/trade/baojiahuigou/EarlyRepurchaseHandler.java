/*
 * Handler that passes every message it receives on to TiQianGouHuiActivity.handleOperationMessage
 * after the base Handler processing.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Handler;
import android.os.Message;

final class EarlyRepurchaseHandler extends Handler
{
  final TiQianGouHuiActivity activity;

  EarlyRepurchaseHandler(TiQianGouHuiActivity paramTiQianGouHuiActivity)
  {
    this.activity = paramTiQianGouHuiActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    this.activity.handleOperationMessage(paramMessage);
  }
}
