/*
 * Mutable record of one request: its ids, a target address, a sent flag, a SubscribeRequest
 * callback, and lists of packets and keys. Every field is public and starts as zero, null, false
 * or an empty list.
 */
package com.wellebex.subscription;

import com.wellebex.sdk.message.core.packet.message.Message2;

import java.util.ArrayList;
import java.util.List;

public final class PendingRequest
{
  public int requestId = 0;
  public int sessionId = 0;
  public String address = null;
  public boolean sent = false;
  public SubscribeRequest callback = null;
  public List<Message2> packets = new ArrayList();
  public List<String> keys = new ArrayList();

  public PendingRequest()
  {
  }
}
