/*
 * Shows the children of a ViewFlipper that rotate on a timer and can also be swiped by hand.
 * Rotation pauses while a finger is down and resumes on release. The two-argument constructor
 * builds a GestureDetector with this view as its listener, and onTouchEvent passes every event to
 * it, so swipes arrive in onFling. The flippingEnabled flag gates setAutoStart(true),
 * startFlipping and onFling, so there is no timed rotation or swiping until enableFlipping is
 * called. Page changes from showNext and showPrevious go to pageChangeListener, and each touch
 * release goes to flipListener.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.wellebex.stockwinner.hbtjs.R;

public class GestureViewFliper extends ViewFlipper implements GestureDetector.OnGestureListener {
	GestureDetector gestureDetector = null;
	private Context context = null;
	PageChangeListener pageChangeListener = null;
	FlipListener flipListener = null;

	/**
	 * 首页是否允许滑屏
	 */
	private boolean flippingEnabled = false;

	public GestureViewFliper(Context context) {
		super(context);
	}

	public GestureViewFliper(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		gestureDetector = new GestureDetector(context, this);
		this.setLongClickable(true);
		this.setOnTouchListener(new FliperTouchListener(this));
	}

	public final void enableFlipping() {
		flippingEnabled = true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		this.stopFlipping();
		this.setAutoStart(false);
		// Returning true claims the gesture, so the view keeps receiving the move and up events
		// that onFling needs.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (flippingEnabled) {
			// More than 120 pixels of horizontal travel counts as a swipe. For example, a finger
			// moving from x=300 to x=150 gives -150, which shows the next child with right-push
			// animations. A move of 80 pixels returns false and changes no page.
			if (e2.getX() - e1.getX() > 120) {
				this.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_left_out));
				this.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_left_in));
				showPrevious();
			} else if (e2.getX() - e1.getX() < -120) {
				this.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_right_out));
				this.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_right_in));
				showNext();
			} else {
				return false;
			}
			// After a swipe that changed page, rotation restarts, and startFlipping resets the
			// animations to the forward direction.
			this.setAutoStart(true);
			this.startFlipping();
			return true;
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Down and up pause and resume rotation whatever the detector decides, so a plain tap also
		// restarts the timer and fires launchAdvertisement on release.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.stopFlipping();
			this.setAutoStart(false);
			break;
		case MotionEvent.ACTION_UP:
			this.startFlipping();
			this.setAutoStart(true);
			if (flipListener != null) {
				flipListener.launchAdvertisement();
			}
			break;
		}
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void setAutoStart(boolean running) {
		// Requests to turn auto-start on are ignored while flipping is disabled, but turning it
		// off always reaches the superclass.
		if (running && !flippingEnabled) {
			return;
		}
		super.setAutoStart(running);
	}

	@Override
	public void showNext() {
		super.showNext();
		// Reports the index the superclass has just moved to.
		pageChangeListener.onPageChanged(this.getDisplayedChild());
	}

	@Override
	public void showPrevious() {
		super.showPrevious();
		pageChangeListener.onPageChanged(this.getDisplayedChild());
	}

	@Override
	public void startFlipping() {
		if (flippingEnabled) {
			super.startFlipping();
			// The forward right-push animations are put back here because a backward swipe leaves
			// the left-push ones installed.
			this.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_right_in));
			this.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_right_out));
		}
	}
}
