/*
 * Routes responses while holding Transport.lock. Packets of type 620705 go straight to the shared
 * queue. A packet whose field "11" equals requestId is kept in pendingReply. Other packets of the
 * listed types are queued, and the rest are dropped. Every path except the first ends with
 * notifyAll.
 */
package com.wellebex.client;

import com.wellebex.client.transport.Transport;
import com.wellebex.sdk.message.core.packet.message.Message2;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.net.channel.listener.PushListener;

public final class ReplyHandler extends PushListener
{
  public int requestId = 0;
  public Message2 pendingReply = null;

  public ReplyHandler()
  {
  }

  @Override
  public final void onResponse(ResponseEvent response)
  {
    // Holding Transport.lock is required for the notifyAll below; without it that call throws
    // IllegalMonitorStateException.
    synchronized (Transport.lock)
    {
      Message2 pkt = (Message2)response;
      int type = pkt.getInt("5");
      if (type == 620705)
      {
        Connection.sendQueue.put(pkt);
        return;
      }
      if (this.requestId == pkt.getInt("11"))
      {
        this.pendingReply = pkt;
      }
      else
      {
        long t = type;
        if ((t == 620701L) || (t == 620702L) || (t == 620703L) || (t == 620705L) || (t == 620706L) || (t == 620708L) || (t == 620715L))
          Connection.sendQueue.put(pkt);
      }
      Transport.lock.notifyAll();
    }
  }
}
