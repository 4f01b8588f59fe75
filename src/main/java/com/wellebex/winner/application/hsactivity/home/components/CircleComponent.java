/*
 * Home-screen variant that arranges function buttons in a CircleLayout instead of the inherited
 * linear container. createView inflates the layout and hooks a pre-draw listener that sizes the
 * circle once the upper layout is measured. It then adds one button per "desktop_function" config
 * entry, built by the inherited buttonForFunction with this class's item layout.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.widget.CircleLayout;

import java.util.ArrayList;

/**
 * 首页界面
 * 
 * 
 */


public final class CircleComponent extends FunctionButtonsComponent {

	public CircleComponent(AbstractActivity activity, Handler handler) {
		super(activity, handler);
		context = activity;
		// Read here so that CircleLayoutPreDrawListener can subtract it from the upper layout's
		// measured height.
		advertiseHeight = context.getResources().getDimensionPixelSize(
				R.dimen.advertise_height);
	}

	private Context context;
	int advertiseHeight;
	private ImageView logoImage;
	CircleLayout circleLayout;
	boolean layoutApplied = false;
	private ViewTreeObserver treeObserver;
	private ArrayList<Button> buttons;

	@Override
	public final void createView(ViewGroup parent) {

		// 获取主布局属性,绑定设置所要传递的参数
		ViewGroup contentView = null;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = (ViewGroup) inflater.inflate(R.layout.home_circle_layout,
				parent);
		circleLayout = (CircleLayout) contentView
				.findViewById(R.id.circle_layout);
		
		treeObserver = activity
				.upLayout.getViewTreeObserver();
		// The circle's height depends on upLayout's measured height, which is only known once
		// drawing starts.
		treeObserver.addOnPreDrawListener(
				new CircleLayoutPreDrawListener(this));

		logoImage = (ImageView) contentView.findViewById(R.id.logon_image);
		// A right padding of half the screen width keeps the logo image in the left part of its
		// view.
		logoImage.setPadding(0, 0, SplashActivity.screenWidth / 2, 0);
		
		buttons = new ArrayList<Button>();
		String deskString = WinnerApplication.getInstance().getConfigManager()
				.getString("desktop_function");
		// Entries look like code:name, separated by commas. Blank entries, entries without a
		// colon, and codes that buttonForFunction does not map are all skipped.
		String[] config = deskString.split(",");
		for (int i = 0; i < config.length; i++) {
			String tempString = config[i];
			if (tempString != null && tempString.length() > 0) {
				String[] node = tempString.split(":");
				if (node.length >= 2) {
					Button b = buttonForFunction(node[0], node[1]);
					if (b != null) {
						b.setCompoundDrawablePadding(10);
						circleLayout.addView(b);
					}
				}
			}
		}
	}

	@Override
	protected final int getItemLayoutId() {
		return R.layout.home_ninecase_button_item;
	}
	
}
