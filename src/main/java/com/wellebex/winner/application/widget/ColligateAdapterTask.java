package com.wellebex.winner.application.widget;

/**
 * 设置综合资讯适配器线程
 */
final class ColligateAdapterTask implements Runnable {

	final HomeInfoListView listView;

	ColligateAdapterTask(final HomeInfoListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		listView.setAdapter(listView.colligateAdapter);
	}
}
