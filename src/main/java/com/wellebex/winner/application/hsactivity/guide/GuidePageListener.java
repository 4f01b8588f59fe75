/*
 * Mirrors the page the ViewPager selects into the guide activity's currentPage and dot indicator;
 * scroll callbacks are ignored.
 */
package com.wellebex.winner.application.hsactivity.guide;

import android.support.v4.view.ViewPager;

final class GuidePageListener
  implements ViewPager.OnPageChangeListener
{
  final GuideActivity activity;

  GuidePageListener(GuideActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public final void onPageSelected(int position)
  {
    // onTouch reads this value to tell whether the last page is showing.
    activity.currentPage = position;
    activity.dotIndicator.setSelected(position);
  }
}
