/*
 * Removes a listener from every key in its stored copy while holding the PushCache lock, then
 * drops the copy itself. A sync that is not forced is scheduled only when some key lost its last
 * listener.
 */
package com.wellebex.winner.push;

import com.wellebex.core.packet.FieldId;

import java.util.Iterator;
import java.util.List;

final class UnsubscribeTask implements Runnable
{
  final PushListener listener;

  UnsubscribeTask(PushListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
	  synchronized (PushCache.class) {
		  PushCache.busy = true;
	      if (PushCache.keysByListener.containsKey(this.listener))
	      {
	        List<FieldId> keys = PushCache.keysByListener.get(this.listener);
	        boolean changed = false;
	        if ((keys != null) && (keys.size() != 0)) {
	          Iterator<FieldId> keyIterator = keys.iterator();

	          while (keyIterator.hasNext())
	          {
	            FieldId key = keyIterator.next();
	            // Every key in the copy is released. changed becomes true only when a key leaves
	            // listenersByKey entirely.
	            boolean removed = PushCache.removeListener(key, this.listener);
	            if (!changed)
	              changed = removed;
	          }
	        }
	        // The copy is removed even when it held no keys, so the same listener can subscribe
	        // again later.
	        PushCache.keysByListener.remove(this.listener);
	        if (changed) {
	          PushCache.schedule(false);
	        }
	      }
	      PushCache.busy = false;
	  }
    
  }
}
