/*
 * Lays out a single image view that fills the layout and shows the given drawable resource id.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ImageLinearLayout extends LinearLayout{

	ImageView imageView;

	public ImageLinearLayout(Context context,int res) {
		super(context);
		imageView=new ImageView(context);
		imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		addView(imageView);
		// The drawable is set as the background, not the image source, so it is stretched to the
		// view's size.
		imageView.setBackgroundResource(res);
	
	}

}
