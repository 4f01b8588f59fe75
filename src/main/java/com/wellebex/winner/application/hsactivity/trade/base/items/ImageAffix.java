/*
 * Draws a four-digit numeric code on a random light background, each digit in its own random
 * darker color, and returns the code from getCode. findCode picks fresh digits and background; the
 * overridden invalidate and postInvalidate call it and clear the drawn flag, so each of those
 * calls yields a new code, while other redraws repaint the cached bitmap.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

import java.util.Random;

public class ImageAffix extends View{
	private String code = null;
	private Random random = new Random();//Random函数，生成要绘制的数字
	private boolean isInvalidated = false;//是否绘制过图片
	private Paint paint = new Paint();//画笔
	private Canvas canvas;//画布
	private char[] chars;
	private Rect clipBounds;
	private int bgColor;
	private Bitmap mBitmap;
	public ImageAffix(Context context,AttributeSet set) {
		super(context,set);

		paint.setAntiAlias(true);
		canvas = new Canvas();
		findCode();
	}
	
	private void findCode(){
		clipBounds = new Rect();
		String s = "";
		chars = new char[4];
		Random rand = new Random();
		// Each channel is 200 to 249, since nextInt(50) gives 0 to 49, so the background stays
		// light.
		bgColor = Color.argb(255, 200 + rand.nextInt(50) , 200 + rand.nextInt(50),200 + rand.nextInt(50));
		for(int i = 0;i < 4;i++){
			// Adding 48 maps 0 to 9 onto the characters '0' to '9'; for example 7 becomes '7'.
			chars[i] =  (char) (random.nextInt(10)+48);
			s = s+chars[i];
		}
		code = s;
	}
	public final String getCode(){
		return code;
	}
	@Override
	public void invalidate(){
 		isInvalidated = false;//让图片重新绘制
		findCode();
 		super.invalidate();
 	}
	@Override
	protected void onDraw(Canvas canvas){
 		super.onDraw(canvas);

		if(!isInvalidated){
			canvas.getClipBounds(clipBounds);
			int width = clipBounds.width();

			int height = clipBounds.height();

			mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			this.canvas.setBitmap(mBitmap);

			this.canvas.drawColor(bgColor);
			paint.setTextSize(getResources().getDimension(R.dimen.affix_textSize)); 
	    	paint.setAntiAlias(true);
	    	paint.setTextAlign(Paint.Align.CENTER);//内容居中
	    	paint.setTypeface(Typeface.create("Times New Roman", Typeface.BOLD));
	    	Paint.FontMetrics fm = paint.getFontMetrics();  
	        float textHeight = fm.bottom - fm.top;  
	        // Centers the text vertically: height 60, text height 30 and bottom 6 give a baseline
	        // at 60 - 15 - 6 = 39.
	        float baseLine = height - (height - textHeight) / 2 - fm.bottom;
			
			for(int i = 0;i < chars.length;i++){
				paint.setColor(Color.argb(255, 20+random.nextInt(110), 20+random.nextInt(110),20+random.nextInt(110)));//随机一个颜色
				// Digit i is centered in the i-th quarter of the width: for width 200, x is 25,
				// 75, 125 and 175.
				this.canvas.drawText(String.valueOf(chars[i]), i*width/4+width/8, baseLine, paint);//内容居中
			}
			isInvalidated = true;
		}
		canvas.drawBitmap(mBitmap, 0, 0, paint);
	}
	@Override
	public void postInvalidate() {
		isInvalidated = false;
		findCode();
		super.postInvalidate();
	}
}
