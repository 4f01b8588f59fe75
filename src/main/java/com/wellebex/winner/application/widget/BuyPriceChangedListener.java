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
    // Actions 0, 1 and 2 are down, up and move. Down records the start Y. Move and up set swipeUp
    // when the finger is above that start, then clear pulling.
    switch (event.getAction())
    {
    case 0:
      this.listView.touchStartY = ((int)event.getY());
      return false;
    case 2:
      if (event.getY() < this.listView.touchStartY)
        this.listView.swipeUp = true;
      else {
        this.listView.swipeUp = false;
      }
      break;
    case 1:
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

    // Always returns false, so the view's own touch handling still runs.
    return false;
  }
}
