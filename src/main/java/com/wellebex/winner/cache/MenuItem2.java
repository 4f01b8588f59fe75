/*
 * Describes one menu entry. Its title is either literal text or a string resource. It also holds
 * an icon, a page number kept in text, optional child entries and an enabled flag that can only be
 * switched off. The constructors fill different subsets of fields, so fields a constructor leaves
 * untouched keep their defaults of 0 or null. getTitle resolves whichever form of title is
 * present.
 */
package com.wellebex.winner.cache;

import android.content.Context;

import com.wellebex.stockwinner.hbtjs.R;

import java.util.ArrayList;
import java.util.List;

public final class MenuItem2 {
	public int titleRes;
	public String title;
	public int iconRes;
	public int actionId;
	private MenuItem2[] children;
	private String text;
	private String subtitle;
	public Object tag = null;
	private boolean enabled = true;

	public MenuItem2() {
	}

	public MenuItem2(int title, int icon, String pageNo) {
		this.titleRes = title;
		this.iconRes = icon;
		// actionId is the title resource id, so two items with the same title share an action.
		this.actionId = title;
		this.text = pageNo;
	}

	public MenuItem2(int title, String itemName, int icon) {
		this.title = itemName;
		this.iconRes = 0;
		// In this form the icon id goes into tag (boxed as an Integer) and iconRes is 0, so code
		// that reads iconRes finds no icon.
		this.tag = icon;
		this.titleRes = title;
		this.actionId = title;
	}

	public MenuItem2(String titleText, int icon, String pageNo) {
		this.title = titleText;
		this.iconRes = icon;
		this.text = pageNo;
		this.children = null;
		this.subtitle = null;
	}

	public MenuItem2(MenuItem2[] children) {
		// A fixed title and icon are used, so this form only builds a parent that carries
		// children.
		this.titleRes = R.string.mt_MaiMai;
		this.iconRes = R.drawable.mi_btn_jiaoyi;
		this.children = children;
	}

	public MenuItem2(int title, int icon, String pageNo, MenuItem2[] children,
			String subtitle) {
		this.titleRes = title;
		this.iconRes = icon;
		this.text = pageNo;
		this.children = children;
		this.subtitle = subtitle;
	}

	public final CharSequence getTitle(Context context) {
		// Literal text wins; the resource lookup is used only when title is null, and it fails if
		// titleRes is 0.
		if (this.title != null) {
			return this.title;
		}
		return context.getResources().getString(this.titleRes);
	}

	public final void disable() {
		this.enabled = false;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final MenuItem2[] getChildren() {
		return this.children;
	}

	public final List<MenuItem2> getChildList() {
		// A new list each call: it is empty for null children, and changing it does not touch the
		// array.
		List<MenuItem2> childList = new ArrayList<MenuItem2>();
		if (this.children != null) {
			for (int i = 0; i < this.children.length; i++) {
				childList.add(this.children[i]);
			}
		}
		return childList;

	}

	public final String getText() {
		return this.text;
	}

	@Override
	public final String toString() {
		// For example, titleRes 5 prints "5 menu"; items built from title text print "0 menu".
		return this.titleRes + " menu";
	}
}
