/*
 * Builds a full-screen vertical page with three stacked slots: a header, a content area holding a
 * newly created HybridView, and a footer. Callers get the header and footer containers to add
 * their own views, and reach the web view through getHybridView.
 */
package com.wellebex.hybrid.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.wellebex.hybrid.HybridView;

public final class HybridPageLayout extends LinearLayout {
	private final LinearLayout header, content, footer;
	private final HybridView hybridView;

	public HybridPageLayout(Context context) {
		super(context);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		setOrientation(VERTICAL);

		header = new LinearLayout(context);
		header.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
		header.setOrientation(VERTICAL);

		content = new LinearLayout(context);
		content.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));

		hybridView = new HybridView(context);
		hybridView.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		content.addView(hybridView);

		footer = new LinearLayout(context);
		footer.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0));
		footer.setOrientation(VERTICAL);

		addView(header);
		addView(content);
		addView(footer);
	}

	public final LinearLayout getHeader() {
		return header;
	}

	public final LinearLayout getFooter() {
		return footer;
	}

	public final HybridView getHybridView() {
		return hybridView;
	}

}
