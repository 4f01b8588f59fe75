/*
 * Casts each pushed response to Message2 and puts it on Connection's shared queue, unless its
 * function id is one of three listed values; nothing is queued while the queue is null.
 */
package com.wellebex.client;

import com.wellebex.sdk.message.core.packet.message.Message2;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.net.channel.listener.PushListener;

public final class PushHandler extends PushListener
{
  @Override
  public final void onResponse(ResponseEvent response)
  {
    long type = response.getFunctionId();
    // The empty statement after the condition drops packets with those three ids.
    if ((type == 620704L) || (type == 620711L) || (type == 620716L));
    else if (Connection.sendQueue != null)
      Connection.sendQueue.put((Message2)response);
  }
}
