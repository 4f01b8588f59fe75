package com.wellebex.winner.push;

import com.wellebex.core.packet.FieldId;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

final class SubscribeTask implements Runnable
{
  final PushListener listener;

  SubscribeTask(PushListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    synchronized (PushCache.class) {
      PushCache.busy = true;
      // A listener already known is ignored; key changes go through refresh instead.
      if (!PushCache.keysByListener.containsKey(this.listener))
      {
        List key = (List<FieldId>) PushCache.copyList(this.listener.getKeys());
        // The snapshot is stored even when it is null, which marks the listener as subscribed.
        PushCache.keysByListener.put(this.listener, key);
        boolean flag = false;
        LinkedList<PushListener> listeners;
        if (key != null)
        {
          Iterator<FieldId> key1 = key.iterator();

          while (key1.hasNext())
          {
            FieldId key2 = key1.next();
            if (key2 == null)
              continue;
            listeners = PushCache.listenersByKey.get(key2);
            if (listeners != null)
            {
              // Skips a repeat of this listener under the same key.
              if (listeners.contains(this.listener)) continue;
              listeners.add(this.listener); continue;
            }
            // A key new to the map means the sent key set grew, so a send is scheduled.
            flag = true;
            
            listeners = new LinkedList<PushListener>();
            listeners.add(this.listener);
            PushCache.listenersByKey.put(key2, listeners);
          }
        }

        if (flag) {
          PushCache.schedule(false);
        }
      }
      PushCache.busy = false;
    }
  }
}
