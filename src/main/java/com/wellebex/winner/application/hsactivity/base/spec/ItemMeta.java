/*
 * Describes a list item by its title, layout resource id and item type.
 */
package com.wellebex.winner.application.hsactivity.base.spec;

public interface ItemMeta {
	String getTitle();
	int getLayoutId();
	int getItemType();
}
