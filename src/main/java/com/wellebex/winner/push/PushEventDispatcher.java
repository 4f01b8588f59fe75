/*
 * Receives push responses and queues each one as a NotifyTask on the PushCache executor. After
 * shutdown, responses are dropped.
 */
package com.wellebex.winner.push;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;

final class PushEventDispatcher  extends com.wellebex.sdk.net.channel.listener.PushListener
{
  @Override
  public final void onResponse(ResponseEvent e)
  {
    if (PushCache.executor.isShutdown()) {
      return;
    }
    PushCache.executor.execute(new NotifyTask(e));
  }
}
