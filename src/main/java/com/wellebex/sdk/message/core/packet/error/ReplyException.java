/*
 * Passes a pattern and its varargs arguments unchanged to MessageException's constructor.
 */
package com.wellebex.sdk.message.core.packet.error;

public final class ReplyException extends MessageException
{
  public ReplyException(String pattern, Object... arguments)
  {
    super(pattern, arguments);
  }
}
