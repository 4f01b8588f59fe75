/*
 * Builds a three-tab help screen: a customer center tab with dial buttons and help text, a
 * disclaimer tab filled from configuration, and a shortcut tab. Each dial button carries its
 * number as a tag that the shared CallClickListener reads when clicked. Simple, lite and basic
 * editions hide the extra tabs.
 */
package com.wellebex.winner.application.hsactivity.help;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.home.components.ThemeFactory;
import com.wellebex.winner.application.hsactivity.home.components.ThemeStyle;
import com.wellebex.winner.application.widget.HsTabView;

public class HelpActivity extends AbstractActivity {

	@Override
	public CharSequence getCustomeTitle() {
		return "帮助";
	}

	/**
	 * Bundled asset page loaded into helpWebView at the end of onWellebexCreate.
	 */
	private static String SHORTCUT_KEY_URL = "file:///android_asset/shortcut_key.html";

	private View.OnClickListener callClickListener = new CallClickListener(this);

	View shortcutView;
	View customerCenterView;
	View disclaimerView;

	ThemeFactory helpComponentFactory;
	ThemeStyle helpComponent;
	LinearLayout callButtonLayout;
	private TextView customerCenterTextView;

	private TextView disclaimerTextView;
	private WebView helpWebView;
	private String disclaimerText;
	private String helpText;
	private String servicePhones;

	/**
	 * 客服热线以逗号分隔，每个号码生成一个拨号按钮
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.helpnew);

		shortcutView = findViewById(R.id.help_shortcut);
		customerCenterView = findViewById(R.id.help_customer_center);
		disclaimerView = findViewById(R.id.help_disclaimer);
		disclaimerTextView = (TextView) findViewById(R.id.disclaimer_content_tx);
		helpWebView = (WebView) findViewById(R.id.helpWebView);
		customerCenterTextView = (TextView) findViewById(R.id.help_customer_center_tx);
		callButtonLayout = (LinearLayout) findViewById(R.id.help_callbtn_LinearLayout);
		helpComponentFactory = new ThemeFactory(this);
		helpComponent = helpComponentFactory.createTheme();
		HsTabView tabview = (HsTabView) findViewById(R.id.tabview);
		// Each tab is tied to a layout id, and tab 0, the customer center, is selected first.
		tabview.addTab("客服中心", R.id.help_customer_center);
		tabview.addTab("免责声明", R.id.help_disclaimer);
		tabview.addTab("快捷键", R.id.help_shortcut);
		tabview.selectTab(0);
		tabview.setTabHeight(32);
		if (getWinnerApplication().getTaskManager().isSimpleVersion()||getWinnerApplication().getTaskManager().isLiteVersion()||WinnerApplication.getInstance().getTaskManager().isBasicVersion())
			tabview.hideExtraTabs();
		servicePhones = getWinnerApplication().getConfigManager().getString(
				"sercices_telephone");

		this.helpText = getWinnerApplication().getConfigManager().getString(
				"serveices_help");
		
		// split drops trailing empty strings but keeps inner ones, so "a,,b" yields three buttons,
		// the middle one tagged with an empty string that CallClickListener answers with a toast.
		String[] phonesArray= servicePhones.split(",");
		// Each button takes the full width and only the height its label needs.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		for (String phone : phonesArray) {
			Button callBtn = new Button(this);
			callBtn.setLayoutParams(lp);
			callBtn.setText("客服热线：" + phone);
			callBtn.setTag(phone);
			callBtn.setOnClickListener(callClickListener);
			callButtonLayout.addView(callBtn);
		}
		customerCenterTextView.setText(helpText);
		this.disclaimerText = getWinnerApplication().getConfigManager().getString(
				"disclaimer");
		disclaimerTextView.setText(disclaimerText);
		helpWebView.getSettings().setSupportZoom(true);
		// Zoom support is turned on just before the asset page loads.
		helpWebView.loadUrl(SHORTCUT_KEY_URL);
	}

	
}
