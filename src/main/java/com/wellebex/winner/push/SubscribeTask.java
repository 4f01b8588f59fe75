/*
 * Registers a listener under the PushCache lock. It stores a copy of the listener's keys and adds
 * the listener to each key's list in listenersByKey. A sync that is not forced is scheduled only
 * when at least one key had no listener before. A listener that is already registered is left
 * unchanged, so changed keys must come in through a refresh.
 */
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
      if (!PushCache.keysByListener.containsKey(this.listener))
      {
        // The copy is null when getKeys returns null or an empty list; the listener is still
        // stored, with no keys.
        List keys = (List<FieldId>) PushCache.copyList(this.listener.getKeys());
        PushCache.keysByListener.put(this.listener, keys);
        boolean keySetGrew = false;
        LinkedList<PushListener> listeners;
        if (keys != null)
        {
          Iterator<FieldId> keyIterator = keys.iterator();

          while (keyIterator.hasNext())
          {
            FieldId key = keyIterator.next();
            if (key == null)
              continue;
            listeners = PushCache.listenersByKey.get(key);
            if (listeners != null)
            {
              // A listener that is already on this key is not added a second time.
              if (listeners.contains(this.listener)) continue;
              listeners.add(this.listener); continue;
            }
            // Only a key with no earlier listener makes the set grow, and only then is a new
            // request needed.
            keySetGrew = true;
            
            listeners = new LinkedList<PushListener>();
            listeners.add(this.listener);
            PushCache.listenersByKey.put(key, listeners);
          }
        }

        if (keySetGrew) {
          PushCache.schedule(false);
        }
      }
      PushCache.busy = false;
    }
  }
}
