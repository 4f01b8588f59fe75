/*
 * Runnable that clicks the given button through performClick, so whatever click listener that
 * button has runs just as if the user had tapped it.
 */
package com.wellebex.winner.application.widget;

import android.widget.Button;

final class ClickFirstTabTask
  implements Runnable
{
  final HsTabView4NinePatch patch;
  final Button button;

  ClickFirstTabTask(HsTabView4NinePatch patch, Button button)
  {
    this.patch = patch;
    this.button = button;
  }

  @Override
  public final void run() {
    this.button.performClick();
  }
}
