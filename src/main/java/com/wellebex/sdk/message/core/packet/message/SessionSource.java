/*
 * Declares a holder of MessageAccessor sessions that are read back by int index, plus its raw
 * bytes and a size.
 */
package com.wellebex.sdk.message.core.packet.message;

import com.wellebex.sdk.message.core.packet.access.MessageAccessor;

public abstract interface SessionSource
{
  public abstract MessageAccessor getSession(int index);

  public abstract void setSession(MessageAccessor session);

  public abstract byte[] getData();

  public abstract int size();
}
