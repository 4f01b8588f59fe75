package com.wellebex.winner.util;

import android.os.Build;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * 终端标识：设备号（IMEI，取自配置 phone_imei）和硬件序列号
 */
public final class DeviceInfo {

	public String getDeviceId() {
		return WinnerApplication.getInstance().getPreferences().getPhoneImei();
	}

	public String getDiskSerialId() {
		return Build.SERIAL;
	}
}
