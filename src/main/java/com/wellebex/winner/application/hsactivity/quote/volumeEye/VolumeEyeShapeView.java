/*
 * Draws a VolumeBoardResponse as a bar chart. The chart is a grid with a left label margin, a
 * price scale taken from the rows, and price and time labels. Each visible row gets a bar colored
 * by LengthC and, for KindB 1 or 2, a marker colored by LengthB. setData sets startIndex to -1 so
 * that onDraw picks the first visible row.
 */
package com.wellebex.winner.application.hsactivity.quote.volumeEye;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.chart.indicator.VolumeBoardResponse;
import com.wellebex.holding.msg.Metrics;
import com.wellebex.winner.util.ColorUtils;
import com.wellebex.winner.util.StringUtils;

import java.text.DecimalFormat;

public class VolumeEyeShapeView extends View{

	private Context context;
	private Paint paint = new Paint();
	private VolumeBoardResponse dataSet;
	private boolean mirror = false;
	private int startIndex = 0;
	private int padding = 0;

	public VolumeEyeShapeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public VolumeEyeShapeView(Context context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * 设置数据
	 * 
	 * @param dataSet 行情数据集
	 */
	public void setData(VolumeBoardResponse dataSet) {
		// Null or empty data is ignored and the previous data set stays drawn.
		if (dataSet == null || dataSet.getItemCount() <= 0)
			return;

		this.dataSet = dataSet;
		this.startIndex = -1;
		postInvalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);		
		if (dataSet == null)
			return;
		
		final int START_INDEX = this.startIndex;
		final int INDEX_COUNT = this.dataSet.getItemCount();
		int width = this.getWidth();
		int height = this.getHeight();
		Paint paint = this.paint;
		
		if (canvas == null || dataSet == null)
			return;
		
		int left = 0;
		int top = 0;
		
		if (!mirror) {
			left += 0;
			top += 0;
			// The margin is the sample label's width plus 2 px, taken off width and added to left.
			float textwidth = paint.measureText("00000.00");
			width -= (int) (textwidth + 2);
			height -= 0;
			left += (int) (textwidth + 2);
			top += 0;
			height -= 0;
		}
		
		Paint.FontMetrics fm = paint.getFontMetrics();
		// One text height is kept under the plot for the time labels.
		int fontheight = (int) Math.abs(fm.descent - fm.top) + 2;
		int textheight = fontheight;
		height -= textheight;
		int right = left + width;
		int bottom = top + height;
		
		paint.setColor(ColorUtils.gridColor);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(0);
		paint.setAntiAlias(false);
		canvas.drawRect(left, top, right - 1, bottom - 1, paint);
		
		paint.setPathEffect(new DashPathEffect(new float[] { 2, 2 }, 1));
		// Dashed lines sit at quarter heights; with top 0 and height 200 they fall at y 50, 100
		// and 150.
		for (int i = 1; i < 4; i++) {
			int y = top + (bottom - top) * i / 4;
			canvas.drawLine(left, y, right, y, paint);
		}
		
		paint.setPathEffect(null); 

		if (dataSet.getItemCount() > 0) {

			DecimalFormat df1 = StockInfoMessage
					.formatFor(dataSet.getRecord());

			StockInfoMessage.getInstance();

			float deviation = StockInfoMessage
					.infoById(dataSet.getRecord().getType()).scale;

			float min, max;
			
			// The bar width lives in data2's version byte. While it exceeds a fifteenth of the
			// view width it drops by 2 on each draw, and the change stays in the data set: width
			// 300 and version 24 give 22, then 20.
			if (this.dataSet.getData2().getVersion() > getWidth() / 15){
				this.dataSet.getData2().setVersion((byte) (this.dataSet.getData2().getVersion() - 2));
			}

			// Bars per screen, each barWidth plus a 1 px gap: plot width 240 with barWidth 7 gives
			// 30.
			final int RECORD_COUNT = width / (this.dataSet.getData2().getVersion() + 1);
			byte barWidth = this.dataSet.getData2().getVersion();

			// With fewer items than the width holds, the bars start at the first item.
			if (START_INDEX < 0)
				this.startIndex = Math.max(0, INDEX_COUNT - RECORD_COUNT - 1);

			this.dataSet.selectRow(this.startIndex);

			// The loop leaves min as the largest Low and max as the smallest Close over every row
			// from startIndex to the end; min is mapped to the top of the plot and max to the
			// bottom.
			min = this.dataSet.getCurrentItem().getLow() / deviation;
			max = this.dataSet.getCurrentItem().getClose() / deviation;

			for (int i = this.startIndex; i < this.dataSet.getItemCount(); i++) {
				this.dataSet.selectRow(i);

				float max1 = this.dataSet.getCurrentItem().getLow()
						/ deviation;
				if (max1 > min) {
					min = max1;
				}
				float min1 = this.dataSet.getCurrentItem().getClose()
						/ deviation;
				if (max > min1) {
					max = min1;
				}
			}

			Rect bounds = new Rect();
			paint.getTextBounds("1234", 0, 4, bounds);
			int textWidth = bounds.height();

			if (df1 != null) {
				paint.setColor(ColorUtils.textColor);
				paint.setAntiAlias(true);

				int x;
				if (mirror) {
					paint.setTextAlign(Align.LEFT);
					x = left + 1;
				} else {
					paint.setTextAlign(Align.RIGHT);
					x = left - 1;
				}

				canvas.drawText(
						df1.format(min), x, top + textWidth, paint);

				// The middle label is drawn only when the plot is taller than three text heights.
				if (height > 3 * textWidth) {
					canvas.drawText(df1.format((min - max) / 2 + max)
							, x, top + height / 2 + textWidth / 2,
							paint);

				}
				canvas.drawText(df1.format(max)
						, x , top + height, paint);
			}

			this.dataSet.selectRow(this.startIndex);

			// Time labels keep the last eight decimal digits of Open, so 1234567890 gives
			// 34567890. The right label comes from the row just past the visible range, or from
			// the last row.
			String time1 = String.valueOf(this.dataSet.getCurrentItem()
					.getOpen() % 100000000);
			
			if ((this.startIndex + RECORD_COUNT) < this.dataSet.getItemCount())
				this.dataSet.selectRow(this.startIndex + RECORD_COUNT);
			else
				this.dataSet.selectRow(this.dataSet.getItemCount() - 1);

			String time2 = String.valueOf(this.dataSet.getCurrentItem()
					.getOpen() % 100000000);

			paint.setTextAlign(Align.LEFT);
			canvas.drawText(time1, left, top + height + textWidth, paint);

			paint.setTextAlign(Align.RIGHT);
			canvas.drawText(time2, left + width, top + height + textWidth,
					paint);

			paint.setStyle(Style.FILL);
			paint.setStrokeWidth(0);
			paint.setAntiAlias(false);
			
			for (int i = this.startIndex; i < this.startIndex + RECORD_COUNT
					&& i < this.dataSet.getItemCount(); i++) {

				int yHigh;
				int yOne;
				int yLow;
				this.dataSet.selectRow(i);
				Metrics info = this.dataSet.getCurrentItem();
				float high = info.getHigh() / deviation;
				float open = info.getAmount()
						/ deviation;
				float low = info.getLow() / deviation;
				float close = info.getClose() / deviation;

				int x = left + (i - this.startIndex) * (barWidth + 1)
						+ (barWidth + 1) / 2;

				int height1 = (int) ((open > high) ? (height * (open - high) / (min - max))
						: (height * (high - open) / (min - max)));

				yHigh = (int) (top + (open > high ? height * (min - open)
						/ (min - max) : height
						* (min - high) / (min - max)));

				// A value v maps to top + height*(min - v)/(min - max); with min 20, max 10 and
				// height 100, v 15 lands at top + 50.
				yOne = (int) (top + height * (min - low) / (min - max));
				yLow = (int) (top + height * (min - close) / (min - max));

				// With barWidth 7 the body runs from x - 3 to x + 4 around the centre x.
				int left1 = x - (barWidth - 1) / 2;

				paint.setColor(0xff000000 | info.getLengthC());
				// When open is within StringUtils.isZero of high, only a line from the Low y to
				// the Close y and a flat tick are drawn. Otherwise two line segments frame a
				// filled body.
				if (!(open > high) && StringUtils.isZero(open - high)) {
					canvas.drawLine(x, yOne, x, yLow, paint);
					canvas.drawLine(left1, yHigh, left1 + barWidth, yHigh,
							paint);
				} else {
					canvas.drawLine(x, yOne, x, yHigh, paint);
					canvas.drawLine(x, yHigh + height1, x, yLow, paint);
					canvas.drawRect(left1, yHigh, left1 + barWidth, yHigh
							+ height1, paint);
				}

				paint.setColor(0xff000000 | info.getLengthB());

				// KindB 1 draws a circle of radius 2.5 bar widths on the body's middle, and KindB
				// 2 repaints the body; other values add no marker.
				if (info.getKindB() == 1) {
					canvas.drawCircle(x, yHigh + height1 / 2, barWidth * 2.5f,
							paint);
				} else if (info.getKindB() == 2) {
					canvas.drawRect(left1, yHigh, left1 + barWidth, yHigh
							+ height1, paint);
				}
				
			}
		}
	}
}
