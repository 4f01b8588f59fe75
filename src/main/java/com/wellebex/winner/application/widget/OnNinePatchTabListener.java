/*
 * Callback contract with one method that takes the position of a selected tab.
 */
package com.wellebex.winner.application.widget;

public abstract interface OnNinePatchTabListener
{
  public abstract void onTabSelected(int position);
}
