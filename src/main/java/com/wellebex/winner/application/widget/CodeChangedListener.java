/*
 * Callback contract reporting a switch from a previous market type to a current one, both as ints.
 */
package com.wellebex.winner.application.widget;

public abstract interface CodeChangedListener
{
  public abstract void onChanged(int prvMarketType, int curMarketType);
}
