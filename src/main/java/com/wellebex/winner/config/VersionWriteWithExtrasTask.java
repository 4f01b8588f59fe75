/*
 * Runnable that saves ver under the "version" key together with a timestamp, session number,
 * detail version and one more string, using ConfigManager.saveSettingTyped. All values are
 * captured at construction, so run writes what was passed then, whenever the task executes.
 */
package com.wellebex.winner.config;

import com.wellebex.winner.util.LocalStore;

final class VersionWriteWithExtrasTask implements Runnable {
    final int lsTimeStamp;
    final String sessionNo;

    final String detailVer;

    final String extraValue;

    final ConfigManager configManager;
    final LocalStore local;

    final String ver;

    VersionWriteWithExtrasTask(ConfigManager configManager,
                               LocalStore local, String ver, int lsTimeStamp, String sessionNo, String detailVer, String extraValue) {
        this.configManager = configManager;
        this.local = local;
        this.ver = ver;
        this.lsTimeStamp = lsTimeStamp;
        this.sessionNo = sessionNo;
        this.detailVer = detailVer;
        this.extraValue = extraValue;
    }

    public void run() {
        ConfigManager.saveSettingTyped(this.local, "version", this.ver, this.lsTimeStamp, this.sessionNo,
                this.detailVer, this.extraValue);
    }
}
