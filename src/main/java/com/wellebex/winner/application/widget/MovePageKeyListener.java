/*
 * Key listener that returns false for every key, repeated or not, so the view's normal key
 * handling always runs.
 */
package com.wellebex.winner.application.widget;

import android.view.KeyEvent;
import android.view.View;

final class MovePageKeyListener
  implements View.OnKeyListener
{
  final MovePageListView listView;

  MovePageKeyListener(MovePageListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    if (event.getRepeatCount() != 0) {
      return false;
    }
    if (event.getAction() == KeyEvent.ACTION_UP)
    {
    }
    return false;
  }
}
