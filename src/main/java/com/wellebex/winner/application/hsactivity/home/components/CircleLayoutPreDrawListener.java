/*
 * Pre-draw callback that sizes CircleComponent's circle layout on the first frame in which the
 * upper layout has a measured height.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * 上部布局测量完成后，按其高度减去广告高度设置圆形布局的高度（只设置一次）
 * 
 */
final class CircleLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final CircleComponent owner;

	CircleLayoutPreDrawListener(CircleComponent homeComponent) {
		owner = homeComponent;
	}

	@Override
	public final boolean onPreDraw() {
		int marginLeft = owner.advertiseHeight;
		// A zero height means upLayout is not measured yet. layoutApplied keeps later frames from
		// setting the height again.
		if (owner.activity.upLayout.getMeasuredHeight() > 0
				&& !owner.layoutApplied) {
			// Example: a measured height of 900 and an advertiseHeight of 200 give a circle layout
			// 700 px tall.
			RelativeLayout.LayoutParams tempLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, owner.activity.upLayout
							.getMeasuredHeight()
							- marginLeft);
			owner.circleLayout.setLayoutParams(tempLayoutParams);
			owner.layoutApplied = true;
		}
		// Returning true lets the current frame go on drawing.
		return true;
	}
}
