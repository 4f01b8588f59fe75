/*
 * Runnable that shows the notification icon on the indicator at one index of HsTabView4NinePatch;
 * resId is set to that drawable in the constructor, so run makes the indicator visible with that
 * image.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.ImageView;

import com.wellebex.stockwinner.hbtjs.R;

final class ShowIndicatorTask
  implements Runnable
{
  final HsTabView4NinePatch patch;
  final int index;
  final int resId;

  ShowIndicatorTask(HsTabView4NinePatch patch, int index)
  {
    this.patch = patch;
    this.index = index;
    this.resId = R.drawable.xy_notification_icon;
  }

  @Override
  public final void run() {
    ImageView view = this.patch.indicators.get(this.index);
    view.setVisibility(this.resId == -1 ? View.GONE : View.VISIBLE);
    view.setImageResource(this.resId);
  }
}
