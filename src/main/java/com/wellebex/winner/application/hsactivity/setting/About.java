package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.fund.PingRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.DataResponseHandler;

public class About extends AbstractActivity {

	private String clientVersion;
    private String copyRight;
    private String aboutContent;
    private String productVersion;
    private TextView productVersionText;

	private TextView clientVersionText;
    private TextView copyRightText;
    private TextView aboutText;
    TextView quoteSiteVersionText;
    TextView tradeSiteVersionText;
    /**
     * Static and empty at start, so a first screen shows only the label prefix; onWellebexCreate
     * reads these once, when it fills the labels.
     */
    static String quoteSiteInfo = "";
    static String tradeSiteInfo = "";
    
    /**
     * Both states start at -1, so calling updateVersionCheckState before either changes clears the
     * pending flag at once.
     */
    int tradeSiteState = -1;
    int quoteSiteState = -1;
    /**
     * Static: once updateVersionCheckState sets it false, every later About screen in the same
     * process skips the ping.
     */
    static boolean pendingVersionCheck = true;

	// No further version request once both site states are back to -1
	void updateVersionCheckState() {
		if (tradeSiteState == -1 && quoteSiteState == -1) {
			pendingVersionCheck = false;
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "关于";
	}

	/**
	 * Created with the instance, before onWellebexCreate passes it to sendAsync.
	 */
	DataResponseHandler versionListener = new AboutMessageHandler(this);
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		setContentView(R.layout.about);

		productVersionText = (TextView) findViewById(R.id.help_product_version_tx);
		tradeSiteVersionText = (TextView) findViewById(R.id.help_server_app_version_tx);
		quoteSiteVersionText = (TextView) findViewById(R.id.help_server_version_tx);
		
		ConfigManager manager = WinnerApplication.getInstance().getConfigManager();
		// Hiding uses GONE, so a hidden label takes no space; its text is still set further down.
		if (!manager.getBoolean("setting_tradesite_show"))
			tradeSiteVersionText.setVisibility(View.GONE);
		if (!manager.getBoolean("setting_quotesite_show"))
			quoteSiteVersionText.setVisibility(View.GONE);
		
		clientVersionText = (TextView) findViewById(R.id.help_client_version_tx);
		copyRightText = (TextView) findViewById(R.id.help_all_rights_reserved_tx);
		aboutText = (TextView) findViewById(R.id.help_about_tx);

		clientVersion = "1.1.1.9";

		productVersion = getWinnerApplication()
		.getConfigManager().getValue("version_client");

		copyRight = getWinnerApplication().getConfigManager().getValue(
				"copy_right");

		aboutContent = getWinnerApplication().getConfigManager().getValue(
				"about");

		if (pendingVersionCheck) {
			ConnectionManager.sendAsync(new PingRequest(), versionListener);
		}	
		productVersionText.setText("产品版本号：" + productVersion);
		quoteSiteVersionText.setText("当前行情站点信息：" + quoteSiteInfo);
		tradeSiteVersionText.setText("当前交易站点信息：" + tradeSiteInfo);
		clientVersionText.setText("客户端版本号: " + clientVersion);
		copyRightText.setText("版权所有: " + copyRight);
		aboutText.setText(aboutContent);
	}

}
