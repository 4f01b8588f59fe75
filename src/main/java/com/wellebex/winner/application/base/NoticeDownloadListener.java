package com.wellebex.winner.application.base;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 公告页面中的下载链接交给系统打开
 */
final class NoticeDownloadListener implements DownloadListener {
	final HomeNoticeDialog owner;

	NoticeDownloadListener(HomeNoticeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
