/*
 * A ScrollView that intercepts touch events from its children only when both the normal ScrollView
 * logic and a detector driven by ScrollGestureListener agree. It sets touchReleased to true on
 * every up event it sees.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class HomeScrollView extends ScrollView {

	private GestureDetector gestureDetector = new GestureDetector(new ScrollGestureListener(this));
	boolean touchReleased = true;

	public HomeScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		if (ev.getAction() == MotionEvent.ACTION_UP) {
			touchReleased = true;
		}

		// Because && short-circuits, the detector sees only those events the superclass already
		// wants to intercept.
		return super.onInterceptTouchEvent(ev) && (gestureDetector.onTouchEvent(ev));
	}

}
