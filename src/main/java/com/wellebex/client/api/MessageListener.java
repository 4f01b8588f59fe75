/*
 * Callback that receives one Message2 per onMessage call.
 */
package com.wellebex.client.api;

import com.wellebex.sdk.message.core.packet.message.Message2;

public abstract interface MessageListener
{
  public abstract void onMessage(Message2 oMessage);
}
