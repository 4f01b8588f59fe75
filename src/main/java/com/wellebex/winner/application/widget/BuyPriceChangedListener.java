/*
 * Touch listener for MovePageListView that tracks the direction of a vertical drag in fields
 * shared with the list: it stores the start Y on down, sets swipeUp on move and up, and clears
 * pulling. It always returns false, so the list still handles every touch itself.
 */
package com.wellebex.winner.application.widget;

import android.view.MotionEvent;
import android.view.View;

final class BuyPriceChangedListener
  implements View.OnTouchListener
{
  final MovePageListView listView;

  BuyPriceChangedListener(MovePageListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // Down records the start Y. Move and up set swipeUp
    // when the finger is above that start, then clear pulling.
    switch (event.getAction())
    {
    // Down returns before the pulling reset at the end, so only move and up clear pulling.
    case MotionEvent.ACTION_DOWN:
      this.listView.touchStartY = ((int)event.getY());
      return false;
    case MotionEvent.ACTION_MOVE:
      // Screen Y grows downward: starting at 300 and moving to 250 gives 250 < 300, so swipeUp
      // becomes true.
      if (event.getY() < this.listView.touchStartY)
        this.listView.swipeUp = true;
      else {
        this.listView.swipeUp = false;
      }
      break;
    case MotionEvent.ACTION_UP:
      if (event.getY() < this.listView.touchStartY)
        this.listView.swipeUp = true;
      else {
        this.listView.swipeUp = false;
      }
      break;
    default:
      return false;
    }
    this.listView.pulling = false;

    return false;
  }
}
