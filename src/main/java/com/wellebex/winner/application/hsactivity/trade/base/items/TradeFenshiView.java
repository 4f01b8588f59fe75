/*
 * Draws a quote panel: a header with the stock name, current price, change and change percent,
 * then a 4 by 4 grid with a blue and a cyan line on one shared vertical scale. Each onDraw
 * rebuilds the paint and paths, recomputes the axis from both series, and falls back to its first
 * drawing area when a later clip is smaller.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.StringUtils;

import java.text.DecimalFormat;

public class TradeFenshiView extends View {
	public static final Typeface titleTypeface = Typeface
			.create(Typeface.SERIF, Typeface.NORMAL);

	public static final Typeface valueTypeface = Typeface
			.create(Typeface.SERIF, Typeface.NORMAL);

	private Path cyanPath;

	private Path bluePath;

	private Paint paint;

	private String stockName;

	/**
	 * Index 0 is the current price, 1 the change and 2 the change percent, matching labels; index
	 * 0 is colored against prevClose.
	 */
	private double[] values = new double[] { 0, 0, 0 };

	private String[] labels = new String[] { "现价", "涨跌", "涨跌幅" };

	private double prevClose;

	/**
	 * With q and its security present, price and change use StringUtils.formatPrice for that
	 * security; otherwise they use two decimals.
	 */
	private SecurityQuote q;

	/**
	 * Five gridline values from max at the top to min at the bottom, rebuilt by computeAxis on
	 * each draw.
	 */
	private double axisValues[];

	private double valuesBlue[] = new double[] { 0, 0 };

	private double valuesCyan[] = new double[] { 0, 0 };

	private Rect clipBounds = new Rect();

	/**
	 * Bounds from the first draw with a nonzero width; a later draw whose clip is narrower or
	 * shorter is drawn into these instead.
	 */
	private int savedLeft;
	private int savedTop;
	private int savedWidth;
	private int savedHeight;

	private int textSize = 13;

	private int rowSpan = 22;

	private DecimalFormat df = new DecimalFormat("0.00");

	private int smallTextSize = 11;

	public TradeFenshiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initObjects();
	}

	public TradeFenshiView(Context context) {
		super(context);
		initObjects();
	}

	/**
	 * Takes min and max over both series together; equal extremes, as with the all-zero defaults,
	 * are widened by 1 each way so the range used as a divisor in onDraw is never zero. For max 10
	 * and min 6, diff is 1 and the axis is 10, 9, 8, 7, 6.
	 */
	private void computeAxis() {
		double min = Double.MAX_VALUE;
		double max = -Double.MAX_VALUE;
		for (int i = 0; i < valuesBlue.length; i++) {
			if(max < valuesBlue[i]){
				max = valuesBlue[i];
			}
			if(min > valuesBlue[i]){
				min = valuesBlue[i];
			}
		}
		for (int i = 0; i < valuesCyan.length; i++) {
			if(max < valuesCyan[i]){
				max = valuesCyan[i];
			}
			if(min > valuesCyan[i]){
				min = valuesCyan[i];
			}
		}
		
		if(max == min){
			max += 1;
			min -= 1;
		}
		double diff = (max - min) / 4.0;
		this.axisValues = new double[5];
		for(int i = 0; i < 4;i++){
			axisValues[i] = max - i * diff;
		}
		axisValues[4] =  min;
	}
	


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// New paths each frame keep lineTo segments from piling up across draws, and no paint
		// setting carries over.
		initObjects();

		canvas.getClipBounds(clipBounds);
		int left = clipBounds.left;
		int top = clipBounds.top;
		int width = clipBounds.width();
		int height = clipBounds.height();
		if (savedWidth == 0) {
			savedWidth = width;
			savedHeight = height;
			savedLeft = left;
			savedTop = top;
		} else {
			if (width < savedWidth || height < savedHeight) {
				width = savedWidth;
				height = savedHeight;
				left = savedLeft;
				top = savedTop;
			}
		}

		paint.setTextSize(smallTextSize);
		paint.setTypeface(titleTypeface);
		paint.setAntiAlias(true);

		paint.setColor(0xFFECECEC);
		paint.setStyle(Paint.Style.FILL);
		RectF rect = new RectF(left, top, left + width, top + height);
		canvas.drawRect(rect, paint);

		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(rect, paint);

		computeAxis();

		int rowHeight = rowSpan;
		int textHeight = 16;

		if (!TextUtils.isEmpty(stockName)) {
			paint.setAntiAlias(true);
			paint.setTextSize(textSize);
			paint.setColor(0xFF0000EE);
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(stockName, left + 5, top + textHeight, paint);
		}
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(Color.BLACK);

		canvas.drawText(labels[0], width / 2 + left, top + textHeight, paint);
		canvas.drawText(labels[1], 5 + left, top + textHeight + rowHeight,
				paint);
		canvas.drawText(labels[2], width / 2 + left, top + textHeight
				+ rowHeight, paint);

		paint.setTextAlign(Paint.Align.LEFT);

		// Red above prevClose, green below, black when equal; prevClose starts at 0.
		if (values[0] > prevClose) {
			paint.setColor(0xFFE50D22);
		} else if (values[0] < prevClose) {
			paint.setColor(0xFF097C25);
		} else {
			paint.setColor(Color.BLACK);
		}
		//这里价格按SecurityQuote来处理
		if(q != null && q.getSecurity() != null){
			canvas.drawText(StringUtils.formatPrice(q
					.getSecurity(), values[0]), left + width * 3 / 4, top + textHeight, paint);
		}else{
			canvas.drawText(df.format(values[0]), left + width * 3 / 4, top + textHeight, paint);
		}
		
		//这里价格按SecurityQuote来处理
		String priceAfterAdjust = "";
		if(q != null && q.getSecurity() != null){
			priceAfterAdjust = StringUtils.formatPrice(q.getSecurity(), values[1]);
		}else{
			priceAfterAdjust = df.format(values[1]);
		}
		canvas.drawText(priceAfterAdjust, left + width / 4, top + textHeight + rowHeight, paint);
		
		canvas.drawText(df.format(values[2]) + "%", left + width * 3 / 4, top
				+ textHeight + rowHeight, paint);

		// 画曲线 准备tuli
		int left0 = left;
		// The chart starts two header rows below the top and fills the remaining height.
		int top0 = top + rowHeight * 2;
		int bottom0 = top + height;
		int right0 = left + width;
		
		int axisWide = 8;
		
		float tuliHeightWithoutXAxis = height - rowHeight * 2;
		float receval = (float) (axisValues[0] - axisValues[4]);

		paint.setColor(0xFF666666);
		paint.setAntiAlias(false);

		// The paint is still in STROKE style from the border, so this outlines the chart area.
		canvas.drawRect(left0, top0, right0, bottom0, paint);

		// 画网格 以边线为基准，画3个横线
		for (int i = 1; i < 4; i++) {
			float y = top0 + i * tuliHeightWithoutXAxis / 4f;
			canvas.drawLine(left0, y, right0, y, paint);
		}
		// 画网格 以边线为基准，画3个竖线
		for (int i = 1; i < 4; i++) {
			float x = left0 + i * (right0 - left0) / 4f;
			canvas.drawLine(x, top0, x, bottom0, paint);
		}

		paint.setColor(Color.BLUE);
		// A value v sits at bottom0 - (v - min) * h / range: with height 200 and rowSpan 22, h is
		// 156, so min lands on bottom0 and max on bottom0 - 156, which is top0.
		bluePath.moveTo(
				left0,
				(float) (bottom0 - (valuesBlue[0] - axisValues[4]) * tuliHeightWithoutXAxis
						/ receval));

		for (int i = 1; i < valuesBlue.length; i++) {
			// Point i is at x = left0 + width * i / 240 (axisWide 8 times 30), so 240 steps span
			// the chart; at width 480 each point moves 2 pixels right.
			bluePath.lineTo(
					left0 + (right0 - left0) * (float) i / axisWide / 30,
					(float) (bottom0 - (valuesBlue[i] - axisValues[4])
							* tuliHeightWithoutXAxis / receval));
		}
		canvas.drawPath(bluePath, paint);

		paint.setColor(0xFF00FFFF);

		cyanPath.moveTo(
				left0,
				(float) (bottom0 - (valuesCyan[0] - axisValues[4])
						* tuliHeightWithoutXAxis / receval));

		for (int i = 1; i < valuesCyan.length; i++) {
			cyanPath.lineTo(
					left0 + (right0 - left0) * (float) i / axisWide / 30,
					(float) (bottom0 - (valuesCyan[i] - axisValues[4])
							* tuliHeightWithoutXAxis / receval));
		}
		canvas.drawPath(cyanPath, paint);
	}

	private void initObjects() {
		cyanPath = new Path();
		clipBounds = new Rect();

		bluePath = new Path();

		paint = new Paint();
	}
}
