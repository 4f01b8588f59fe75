/*
 * Read-only screen that fills five text views once, in onWellebexCreate, with the cached user
 * session's reserved message, login date, last IP, last MAC address and last login region; it
 * sends no request.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Bundle;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.cache.UserSession;

/**
 * 上次登录信息界面
 */
public class LastEchoInfoActivity extends AbstractActivity {

	TextView reservedInfoView;

	TextView lastLoginView;

	TextView networkAddrView;

	TextView macAddrView;

	TextView addrView;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.safety_info);
		reservedInfoView = (TextView) findViewById(R.id.reserved_info);
		lastLoginView = (TextView) findViewById(R.id.last_login_time);
		networkAddrView = (TextView) findViewById(R.id.network_addr);
		macAddrView = (TextView) findViewById(R.id.mac_addr);
		addrView = (TextView) findViewById(R.id.addr);

		// Values are read from the session cache as it stands when the screen opens, so changes
		// made later while it is open are not shown.
		UserSession acc = WinnerApplication.getInstance().getCacheManager().getUserSession();
		String reservedInfo = acc.getUserReserveMesg();
		String lastOpIp = acc.getLastOpIp();
		String lastOpMac = acc.getLastMacAddr();
		String lastOpAddr = acc.getLastLoginRegion();
		String lastLogin = acc.getLoginDate();

		reservedInfoView.setText(reservedInfo);
		lastLoginView.setText(lastLogin);
		networkAddrView.setText(lastOpIp);
		macAddrView.setText(lastOpMac);
		addrView.setText(lastOpAddr);
	}
}
