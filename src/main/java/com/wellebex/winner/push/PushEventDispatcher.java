package com.wellebex.winner.push;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.common.protocol.net.listener.ResponseListener;

final class PushEventDispatcher  extends ResponseListener
{
  @Override
  public final void onEvent(ResponseEvent e)
  {
    // Events after shutdown are dropped; others are handled on the worker thread.
    if (PushCache.executor.isShutdown()) {
      return;
    }
    PushCache.executor.execute(new NotifyTask(e));
  }
}
