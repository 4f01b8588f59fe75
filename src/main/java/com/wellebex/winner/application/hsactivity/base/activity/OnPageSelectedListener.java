/*
 * Callback with one int; SinglePageTabClickListener calls it with the field id of the clicked
 * column.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

public interface OnPageSelectedListener {
    void onPageSelected(int position);
}
