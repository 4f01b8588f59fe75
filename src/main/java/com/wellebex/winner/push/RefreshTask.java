/*
 * Reads again the keys of a listener that is already subscribed, while holding the PushCache lock,
 * and schedules a sync that is not forced only if the overall key set changed. A listener that is
 * not subscribed is ignored.
 */
package com.wellebex.winner.push;

final class RefreshTask implements Runnable
{
  final PushListener listener;

  RefreshTask(PushListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    synchronized (PushCache.class) {
      PushCache.busy = true;
      if (PushCache.keysByListener.containsKey(this.listener)) {
        boolean changed = PushCache.syncListener(this.listener);
        if (changed)
        {
          PushCache.schedule(false);
        }
      }
      PushCache.busy = false;
    }
  }
}
