/*
 * Runnable that scrolls TDEntrustQueryActivity's list vertically by the stored offset, reaching
 * the activity through the ScrollHandler that created it.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

final class ScrollRunnable
  implements Runnable
{
  final ScrollHandler handler;
  final int offset;

  ScrollRunnable(ScrollHandler paramScrollHandler, int offset)
  {
    this.handler = paramScrollHandler;
    this.offset = offset;
  }

  public final void run()
  {
    this.handler.activity.listView.scrollBy(0, this.offset);
  }
}
