/*
 * Runs on the handler thread. It gathers the union of watched keys and, when forced or when
 * hasChanged finds a difference, formats PushCache.keys and sends it as a query whose responses go
 * to pushHandler.
 */
package com.wellebex.winner.push;

import com.wellebex.core.packet.FieldId;
import com.wellebex.market.code.MarketCode;
import com.wellebex.winner.net.ConnectionManager;

final class SyncKeysTask implements Runnable
{
  final boolean forceSync;

  SyncKeysTask(boolean forceSync)
  {
    this.forceSync = forceSync;
  }

  public final void run()
  {
    FieldId[] keys = PushCache.listenersByKey.keySet().toArray(new FieldId[0]);
    if ((this.forceSync) || (PushCache.hasChanged(keys))) {
      // The stored array is formatted; hasChanged has just replaced it when it returned true.
      String key = MarketCode.formatArray(PushCache.keys);
      ConnectionManager.sendQuery(PushCache.pushHandler, key,PushCache.handler);
    }
  }
}
