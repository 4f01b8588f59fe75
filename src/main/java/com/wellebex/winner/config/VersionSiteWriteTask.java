/*
 * Runnable that, when run, saves siteVer under the "version_site" key of the given LocalStore
 * through ConfigManager.saveSetting, passing "" as the last argument.
 */
package com.wellebex.winner.config;

import com.wellebex.winner.util.LocalStore;

final class VersionSiteWriteTask implements Runnable {

    final ConfigManager configManager;
    final LocalStore local;
    final String siteVer;

    VersionSiteWriteTask(ConfigManager configManager,
                         LocalStore local, String siteVer) {
        this.configManager = configManager;
        this.local = local;
        this.siteVer = siteVer;
    }

    public void run() {
        ConfigManager.saveSetting(this.local, "version_site", this.siteVer, "");
    }
}
