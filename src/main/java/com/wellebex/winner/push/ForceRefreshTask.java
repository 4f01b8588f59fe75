/*
 * Runs a forced key sync while holding the PushCache lock, with busy set for the duration.
 */
package com.wellebex.winner.push;

final class ForceRefreshTask implements Runnable
{
  public final void run()
  {
    synchronized (PushCache.class) {
      PushCache.busy = true;
      PushCache.schedule(true);
      PushCache.busy = false;
    }
  }
}
