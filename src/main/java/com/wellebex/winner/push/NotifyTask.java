/*
 * Delivers a push response to subscribed listeners. Only responses with function id 101 are
 * delivered, and only while busy is clear; the check and the delivery both run under the PushCache
 * lock.
 */
package com.wellebex.winner.push;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.PushMessage;

final class NotifyTask  implements Runnable
{
  ResponseEvent message;

  public NotifyTask()
  {
  }

  public NotifyTask(ResponseEvent e)
  {
    this.message = e;
  }

  public final void run()
  {
    if (this.message.getFunctionId() == 101)
    {
      synchronized (PushCache.class) {
        // While busy is set the message is dropped and not queued.
        if (PushCache.busy)
          return;
        PushMessage m = new PushMessage(this.message.getMessageBody());
        // Iterating over keysByListener notifies each listener once, no matter how many keys it
        // watches.
        for (PushListener sub : PushCache.keysByListener.keySet())
        {
          sub.onPush(m);
        }
      }
    }
  }
}
