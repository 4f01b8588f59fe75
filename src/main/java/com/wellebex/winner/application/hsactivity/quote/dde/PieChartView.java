/*
 * Draws a pie chart of InFlowEntry values. setSlices stores each entry's share of the total in the
 * entry itself and asks for a redraw. onDraw draws the slices clockwise from the top, each slice
 * followed by its percentage label.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.util.StringUtils;

import java.util.List;

public class PieChartView extends View {
    private Paint paint;   

	private List<InFlowEntry> slices;

	public PieChartView(Context context) {
		super(context);
		initPaint();
	}

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public PieChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
	}

	/**
	 * Writes share into the given entries, changing the caller's objects. An empty list is stored
	 * but no redraw is asked for.
	 */
	public final void setSlices(List<InFlowEntry> slices) {
		this.slices = slices;
		double sum = 0 ;
		if(slices.size() >0){
			for (int i = 0; i< slices.size(); i++){
				sum = sum + slices.get(i).getValue();
			}
			for (int j = 0; j< slices.size(); j++){
				slices.get(j).share = (float) (slices.get(j).getValue()/sum);
			}
			// postInvalidate can be called from a thread other than the UI thread.
			postInvalidate();
		}
		
	}


    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (slices != null && slices.size()>0) {
        	// The side is the smaller view dimension minus 10, but at least 100. For a 300x200
        	// view: width2 = 190 and rect = (5,5,190,190).
        	int width2 = Math.min(getWidth(), getHeight()) - 10;
        	width2 = width2>100?width2:100;
        	RectF rect = new RectF(5, 5, width2, width2);
            paint.setAntiAlias(true);    
            paint.setStrokeWidth(1);
            paint.setTextSize(16);
            paint.setTextAlign(Paint.Align.CENTER);
            int startAngle = 270;
            int sweepAngle = 0;
            // width2/2 is integer division before widening, so 191 gives big = 95. Labels sit on a
            // circle of radius 2/3 of big around (big, big).
            double big = width2/2;
            double small = 2*big/3;
            for (int i = 0; i<slices.size(); i++){
            	paint.setColor(slices.get(i).getColor());
            	// Rounded to whole degrees: share 0.25 gives 90.5, cast to 90. Rounded slices may
            	// not add up to exactly 360.
            	sweepAngle = (int) (360 * slices.get(i).share +0.5);
                canvas.drawArc(rect, startAngle, sweepAngle, true, paint);
                paint.setColor(Color.WHITE);
                paint.setTextSize(StringUtils.dpToPx(12f));
                // the percentage label sits in the middle of the slice
                double labelAngle = (sweepAngle/2 + startAngle) * (Math.PI / 180);
                double x =  (small) * Math.cos(labelAngle);
                x =  x + big; 
                 
                double y =  small * Math.sin(labelAngle);
                y =  y + big;      
               // Labels are drawn only for slices of at least 5%. The text truncates, so 0.257
               // shows as 25%.
               if(5 <=(slices.get(i).share*100)){
            	   canvas.drawText(String.valueOf((int)(slices.get(i).share*100)) +"%", (float)x , (float)y, paint); 
               }  
                // Wrapping keeps the start angle in 0..359. For example, 270 + 120 becomes 30.
                startAngle = (startAngle + sweepAngle) % 360;
            }
        }
    } 
}
