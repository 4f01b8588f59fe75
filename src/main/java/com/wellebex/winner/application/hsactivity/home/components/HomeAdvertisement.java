/*
 * Builds a home-screen banner from drawables named scene1 to scene3. It puts one full-width image
 * per drawable found into a GestureViewFliper and a row of dot indicators below it. createView
 * inflates the layout into the given container, decodes the bitmaps, and adds the images and dots.
 * It enables timed flipping only when more than one image was found. The fliper gets an
 * AdvertisementHandler as its flip listener and a PageIndicatorListener for page changes.
 * loadData, onMessage, onShow and onHide do nothing.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

import java.util.ArrayList;

public final class HomeAdvertisement extends HomeComponent {

	private Context context = null;
	private LinearLayout rootView = null;
	private LinearLayout indicatorContainer = null;
	/**
	 * Created only when there are at least two images, and stays null otherwise.
	 */
	ImageView[] indicators;

	private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

	/**
	 * Resolved by name at runtime, so a scene with no matching drawable is skipped rather than
	 * failing the build.
	 */
	private String[] sceneNames = new String[] {"scene1", "scene2", "scene3"};

	FlipListener flipListener = new AdvertisementHandler(this);

	public HomeAdvertisement(AbstractActivity activity, Handler handler) {
		super(activity, handler);
		context = activity.getBaseContext();
	}

	@SuppressLint("NewApi")
	@Override
	public final void createView(ViewGroup container) {
		rootView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.common_adv_viewfliper, container);
		rootView.setFocusable(true);
		rootView.setFocusableInTouchMode(true);
		indicatorContainer = (LinearLayout) rootView.findViewById(R.id.page_indicator);
		GestureViewFliper fliper = (GestureViewFliper) rootView.findViewById(R.id.viewfliper);
		int si;
		int resId;
		// Cleared first so that a second createView call does not add the same images twice.
		bitmaps.clear();
		for (si = 0; si < sceneNames.length; si++) {
			// getIdentifier returns 0 when no resource has that name, and the resId > 0 check
			// filters that case out. For example, with only scene1 and scene2 present, two bitmaps
			// are loaded.
			resId = context.getResources().getIdentifier(context.getPackageName() + ":" + "drawable/" + sceneNames[si], null, null);
			if (resId > 0) {
				bitmaps.add(BitmapFactory.decodeResource(context.getResources(), resId));
			}
		}
		for (int index = 0; index < bitmaps.size(); index++) {
			ImageView imageView = new ImageView(context);

			imageView.setImageBitmap(bitmaps.get(index));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			fliper.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			// The dot row is built only for two or more images. The first dot starts in the on
			// state to match child 0, which the fliper shows first.
			if (bitmaps.size() > 1) {

				if (indicators == null) {
					indicators = new ImageView[bitmaps.size()];
				}

				ImageView tempImage = new ImageView(context);
				tempImage.setImageResource((index == 0) ? R.drawable.btn_radio_on_main : R.drawable.btn_radio_off_main);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(6, 0, 0, 0);
				tempImage.setLayoutParams(layoutParams);
				indicators[index] = tempImage;
				indicatorContainer.addView(indicators[index]);
			}
		}

		// At 4000 ms each image stays four seconds. With a single image enableFlipping is never
		// called, so the fliper ignores later requests to start rotating.
		if (bitmaps.size() > 1) {
			fliper.enableFlipping();
			fliper.setFlipInterval(4000);
		}
		fliper.flipListener = flipListener;
		if (fliper.isAutoStart() && fliper.isFlipping()) {
			fliper.startFlipping();
		}
		if (fliper.getDisplayedChild() != 0) {
			fliper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
			fliper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
		}
		// The fliper calls this listener on every showNext and showPrevious.
		fliper.pageChangeListener = new PageIndicatorListener(this);
	}

	@Override
	public final void loadData() {
	}

	@Override
	public final void onMessage(ResponseEvent event) {

	}

	@Override
	public final void onShow() {

	}

	@Override
	public final void onHide() {

	}

}
