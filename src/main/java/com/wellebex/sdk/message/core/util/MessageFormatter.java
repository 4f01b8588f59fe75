/*
 * Joins the template, one space and each argument's text with no separator, so format("id", 1, 2)
 * yields "id 12".
 */
package com.wellebex.sdk.message.core.util;

public final class MessageFormatter {
  public static String format(String messageTemplate, Object... argArray) {
    StringBuilder sb = new StringBuilder(messageTemplate + " ");
    for (Object arg : argArray)
      sb.append(arg);
    return new String(sb);
  }
}
