package com.wellebex.winner.application.widget;

/**
 * 列表被下拉（到顶后继续下拉）或上拉（到底后继续上拉）时的回调
 */
public interface PullListener {
	void onPullDown();

	void onPullUp();
}
