/*
 * Opens the page for a tapped style entry. An entry without a url only shows a toast. The entry
 * titled R.string.zong_he_zi_xun opens page "1-18" with a fixed site and title, and every other
 * entry opens page "1-24" with its url.
 */
package com.wellebex.winner.application.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.util.StringUtils;

final class AEStyleItemClickListener implements AdapterView.OnItemClickListener {

	final AEStyle style;

	AEStyleItemClickListener(AEStyle style) {
		this.style = style;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		StyleItem item = (StyleItem) parent.getItemAtPosition(position);
		String url = item.url;
		// A null, empty or whitespace-only url counts as not yet available, so nothing is
		// launched.
		if (url == null || url.trim().length() == 0) {
			StringUtils.showToast(style.getContext(), "暂未开通");
			return;
		}
		Intent intent = new Intent();
		// The branch is chosen by comparing title resource ids, and only the last branch also
		// passes the title text as an extra.
		if (item.titleRes == R.string.zong_he_zi_xun) {
			intent.putExtra("info_site", "HA");
			intent.putExtra("activity_title_key", "综合资讯");
			ActivityNavigator.startPageWithIntent(style.getContext(), "1-18", intent);
		} else if (item.titleRes == R.string.cai_jing_wei_bo) {
			intent.putExtra("web_url", url);
			ActivityNavigator.startPageWithIntent(style.getContext(), "1-24", intent);
		} else {
			intent.putExtra("web_url", url);
			intent.putExtra("title", style.getResources().getString(item.titleRes));
			ActivityNavigator.startPageWithIntent(style.getContext(), "1-24", intent);
		}

	}

}
