/*
 * A layout whose visibility drives an AnnouncementComponent. Becoming visible builds the component
 * into this view and loads its data. Any other visibility calls onHide, removes the child views
 * and drops the component.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.home.components.AnnouncementComponent;

public class MarqueeView extends LinearLayout {
	private Handler handler = new MarqueeHandler(this);
	AnnouncementComponent controller;
	private AbstractActivity activity;

	public MarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setActivity(AbstractActivity activity){
		this.activity = activity;
	}

	@Override
	public void setVisibility(int visibility) {
		if (visibility == VISIBLE) {
			// Nothing is built unless setActivity ran first. An existing component is reused, so
			// repeated VISIBLE calls load data only once.
			if (controller == null && activity != null) {
				controller = new AnnouncementComponent(
						activity, handler);
				controller.createView(this);
				controller.loadData();
			}
		} else {
			if (controller != null) {
				controller.onHide();
				removeAllViews();
				controller = null;
			}
		}
		super.setVisibility(visibility);
	}

	public MarqueeView(Context context) {
		super(context);
	}
}
