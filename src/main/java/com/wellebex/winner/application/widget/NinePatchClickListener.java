/*
 * Click handler for one tab of HsTabView4NinePatch, created with that tab's index. A click on
 * another tab gives the previously selected button its normal text color and background and the
 * clicked button the active color and selected background, each chosen by that button's Integer
 * tag. It then tells the patch's listener, only if the patch is laid out, and records the new
 * selected index.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.Button;

final class NinePatchClickListener
  implements View.OnClickListener
{
  final HsTabView4NinePatch patch;
  private int index;

  public NinePatchClickListener(HsTabView4NinePatch patch, int index)
  {
    this.patch = patch;
    this.index = index;
  }

  @Override
  public final void onClick(View v) {
    // Clicking the tab that is already selected changes nothing and reports nothing.
    if (this.patch.selectedIndex == this.index) {
      return;
    }

    // With no tab selected yet (-1), the first button is treated as the one to restore.
    if (this.patch.selectedIndex == -1) {
      this.patch.selectedIndex = 0;
    }

    // The view's tag must be an Integer; tags other than 0, 1 or 2 leave the background unchanged.
    int tag = ((Integer)v.getTag()).intValue();
    Button activeBtn = this.patch.buttons.get(this.patch.selectedIndex);
    Button b = (Button)v;

    // restore the previously selected button (tag: 0 first, 1 last, 2 middle)
    int activeTag = ((Integer)activeBtn.getTag()).intValue();
    activeBtn.setTextColor(this.patch.textColor);
    if (activeTag == 0) {
      activeBtn.setBackgroundResource(this.patch.firstBgRes);
    }
    else if (activeTag == 1) {
      activeBtn.setBackgroundResource(this.patch.lastBgRes);
    }
    else if (activeTag == 2) {
      activeBtn.setBackgroundResource(this.patch.middleBgRes);
    }

    b.setTextColor(this.patch.activeTextColor);
    if (tag == 0) {
      b.setBackgroundResource(this.patch.firstSelectedBgRes);
    }
    else if (tag == 1) {
      b.setBackgroundResource(this.patch.lastSelectedBgRes);
    }
    else if (tag == 2) {
      b.setBackgroundResource(this.patch.middleSelectedBgRes);
    }

    // laidOut is read before markLaidOut runs, so whether this click is reported depends on the
    // patch's state before the click.
    if ((this.patch.listener != null) && (this.patch.laidOut)) {
      this.patch.listener.onTabSelected(this.index);
    }
    HsTabView4NinePatch.markLaidOut(this.patch);
    this.patch.selectedIndex = this.index;
  }
}
