/*
 * Runnable that clears the indicator image at one index of HsTabView4NinePatch. The constructor
 * stores a null drawable, so run hides that indicator with GONE and removes its image; the index
 * must be within the indicator list.
 */
package com.wellebex.winner.application.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

final class SelectTabTask
  implements Runnable
{
  final HsTabView4NinePatch patch;
  final int index;
  final Drawable drawable;

  SelectTabTask(HsTabView4NinePatch patch, int index)
  {
    this.patch = patch;
    this.index = index;
    this.drawable = null;
  }

  @Override
  public final void run() {
    ImageView view = this.patch.indicators.get(this.index);
    view.setVisibility(this.drawable == null ? View.GONE : View.VISIBLE);
    view.setImageDrawable(this.drawable);
  }
}
