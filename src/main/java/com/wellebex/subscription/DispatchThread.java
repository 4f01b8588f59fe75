/*
 * Loops taking packets from the shared queue and hands each one to the TopicSubscriber registered
 * under its resolved source id. Packets that no subscriber accepts are answered with a mode 4
 * reply sent through Transport. Packets with fewer than two ids in field "90", or with non-numeric
 * ids, are skipped silently.
 */
package com.wellebex.subscription;

import com.wellebex.client.transport.MessageQueue;
import com.wellebex.client.transport.Transport;
import com.wellebex.sdk.message.core.packet.message.Message2;
import com.wellebex.sdk.net.client.message.RequestEnvelope;

import java.util.HashMap;

public final class DispatchThread extends Thread
{
  private MessageQueue<Message2> queue = null;
  public boolean running = true;
  public HashMap<Integer, TopicSubscriber> handlers = new HashMap();

  public DispatchThread(MessageQueue<Message2> queue)
  {
    this.queue = queue;
  }

  @Override
  public final void run()
  {
    while (this.running)
    {
      Message2 packet = null;
      try
      {
        packet = this.queue.take();
      }
      catch (InterruptedException e)
      {
      }
      // An interrupt leaves packet null, so the loop checks running again instead of exiting.
      if (packet == null)
        continue;

      long type = packet.getInt("5");

      long isClient = packet.getInt("7");
      long mode = packet.getInt("89");
      String[] os = packet.getStrings("90");
      if ((os == null) || (os.length < 2))
        continue;
      int source;
      int target;
      try
      {
        // Field "7" decides the order. For example, {"10","20"} gives source 20 and target 10, but
        // when "7" equals 1 it gives source 10 and target 20.
        source = Integer.parseInt(os[1]);
        target = Integer.parseInt(os[0]);
        if (isClient == 1L)
        {
          source = Integer.parseInt(os[0]);
          target = Integer.parseInt(os[1]);
        }
      }
      catch (NumberFormatException e)
      {
        continue;
      }
      if (this.handlers.containsKey(Integer.valueOf(source)))
      {
        TopicSubscriber s = this.handlers.get(Integer.valueOf(source));
        // A subscriber accepts any 620705 packet in mode 1 or 2; otherwise it accepts only packets
        // whose ids match its sessionId and serverId.
        if (((type == 620705L) && ((mode == 2L) || (mode == 1L))) || ((source == s.sessionId) && (target == s.serverId)))
        {
          s.onMessage(packet);
          continue;
        }
      }

      // No subscriber accepted the packet: send a 620705 reply with mode 4 back to the peer
      Message2 p = (Message2) new RequestEnvelope();
      p.setInt("5", 620705);
      p.setFlag(1);

      p.setInt("89", 4);
      // Because "7" is set to 1, the rule above reads this pair back with os[0] as source and
      // os[1] as target.
      p.setStrings("90", new String[] { String.valueOf(source), String.valueOf(target) });
      p.setInt("7", 1);
      p.setInt("19", 1);
      p.setString("20", "");
      Transport.send(p);
    }
  }
}
