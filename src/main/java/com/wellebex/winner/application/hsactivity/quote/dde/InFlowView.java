package com.wellebex.winner.application.hsactivity.quote.dde;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The net inflow bar of one order size: a bar from the middle of the view, to the right for a
 * positive ratio and to the left for a negative one, its length the ratio (-1..1) of half the width.
 */
public class InFlowView extends View {
	private final Paint paint = new Paint();
	private float ratio;

	public InFlowView(Context context) {
		super(context);
	}

	public InFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setBarColor(int color) {
		paint.setColor(color);
	}

	public final void setRatio(float ratio) {
		this.ratio = ratio;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float middle = getWidth() / 2f;
		float end = middle + ratio * middle;
		canvas.drawRect(Math.min(middle, end), 0, Math.max(middle, end), getHeight(), paint);
	}
}
