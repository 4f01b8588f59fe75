package com.wellebex.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.wellebex.hybrid.api.HybridHost;

/**
 * A web page with the native bridge, as a view for layouts: it holds a HybridWebView, hosts its
 * plugins, and follows its activity's resume, pause and destroy.
 */
public class HybridView extends FrameLayout implements HybridHost, ActivityHook {
	private final HybridWebView webView;

	public HybridView(Context context) {
		this(context, null);
	}

	public HybridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.webView = new HybridWebView(this);
		this.webView.setHybridWebViewClient(new HybridWebViewClient(this, this.webView));
		addView(this.webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if (getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).addHook(this);
		}
	}

	public final HybridWebView getWebView() {
		return this.webView;
	}

	@Override
	public final Activity getActivity() {
		Context context = getContext();
		while (!(context instanceof Activity) && context instanceof ContextWrapper) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return (Activity) context;
	}

	@Override
	public final void cancelLoadUrl() {
		this.webView.loadGeneration++;
		this.webView.stopLoading();
	}

	/** Loads the page, on the background colour that the activity's "backgroundColor" extra names. */
	public final void loadUrl(String url) {
		Intent intent = getActivity().getIntent();
		if (intent.hasExtra("backgroundColor")) {
			this.webView.setBackgroundColor(intent.getIntExtra("backgroundColor", Color.BLACK));
		}
		this.webView.loadUrl(url);
	}

	public final void reload() {
		this.webView.reload();
	}

	/** True on the first page, with no page to go back to. */
	public final boolean isAtRoot() {
		return !this.webView.canGoBack();
	}

	@Override
	public CallResult<Boolean> createOptionsMenu(Menu menu) {
		return null;
	}

	@Override
	public CallResult<Boolean> onOptionsItemSelected(MenuItem item) {
		return null;
	}

	@Override
	public CallResult<Boolean> prepareOptionsMenu(Menu menu) {
		return null;
	}

	@Override
	public void onResume() {
		this.webView.onResume();
	}

	@Override
	public void onPause() {
		this.webView.onPause();
	}

	@Override
	public void onDestroy() {
		this.webView.destroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}
}
