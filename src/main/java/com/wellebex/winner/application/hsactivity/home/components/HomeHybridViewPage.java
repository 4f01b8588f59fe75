/*
 * Builds the pages of a grid-style pager as HybridViews, one per comma-separated URL, and loads
 * each page only when it is first needed. createPages takes local HTML files under the app's files
 * directory when StringUtils.isCpscFileAvailable reports true. Otherwise it uses the URL list from
 * the "web_url_home" setting as it stands. The urls list is kept index-aligned with the pages so
 * onPageSelected can find a page's URL by its position. A "true" tag marks a page whose URL has
 * already been loaded.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.hybrid.HybridView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.widget.HsGridView;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeHybridViewPage extends HsGridView {
	private ArrayList<String> urls;
	private boolean localMode = false;

	public HomeHybridViewPage(Context context) {
		super(context);
	}

	public HomeHybridViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final List<View> createPages() {

		String url;
		localMode = StringUtils.isCpscFileAvailable();
		if (localMode) {
			String basePath = "file:///" + this.getContext().getFilesDir().getPath() + "/src";
			String newProductConfig = WinnerApplication.getInstance().getConfigManager().getValue("web_url_home");
			if (TextUtils.isEmpty(newProductConfig)) {
				// With no configured file names, three fixed pages index01 to index03 are used.
				url = basePath + "/index01.html," + basePath + "/index02.html," + basePath + "/index03.html";
			} else {
				String[] urlIndexs = newProductConfig.split(",");
				StringBuffer sb = new StringBuffer();
				// Each configured name gets the base path as a prefix. For example,
				// "a.html,b.html" becomes basePath + "/a.html," + basePath + "/b.html" once the
				// trailing comma is removed below.
				for (int i = 0; i < urlIndexs.length; i++) {
					String urlIndex = urlIndexs[i];
					sb.append(basePath + "/" + urlIndex);
					sb.append(",");
				}
				if (sb.length() > 1) {
					sb.deleteCharAt(sb.length() - 1);
				}
				url = sb.toString();
			}
		} else {
			url = WinnerApplication.getInstance().getConfigManager().getValue("web_url_home");
		}
		LinearLayout.LayoutParams attr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		String[] urls = url.split(",");
		List<View> pages = new ArrayList<View>();
		this.urls = new ArrayList<String>();
		for (int i = 0; i < urls.length; i++) {
			HybridView view = new HybridView(this.getContext());
			view.setLayoutParams(attr);
			this.urls.add(urls[i]);
			pages.add(view);
		}
		// Only the first page loads up front, and its tag keeps onPageSelected from loading it a
		// second time.
		if (this.urls.size() > 0) {
			HybridView mainHomeView = (HybridView) pages.get(0);
			mainHomeView.loadUrl(urls[0]);
			mainHomeView.setTag("true");
		}
		return pages;
	}

	@Override
	protected final void onPageSelected(int position) {
		HybridView hybridView = (HybridView) this.getPages().get(position);
		// An untagged page loads its URL on first selection and is then tagged, so returning to it
		// does not reload.
		if (hybridView.getTag() == null || !hybridView.getTag().equals("true")) {
			String url = urls.get(position);
			hybridView.loadUrl(url);
			hybridView.setTag("true");
		}
	}
}
