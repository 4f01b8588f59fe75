/*
 * Runnable that, when run, saves ver under the "version" key of the given LocalStore through
 * ConfigManager.saveSetting, passing "" as the last argument.
 */
package com.wellebex.winner.config;

import com.wellebex.winner.util.LocalStore;

final class VersionWriteTask implements Runnable {

    final ConfigManager configManager;
    final LocalStore local;
    final String ver;

    VersionWriteTask(ConfigManager configManager,
                     LocalStore local, String ver) {
        this.configManager = configManager;
        this.local = local;
        this.ver = ver;
    }

    public void run() {
        ConfigManager.saveSetting(this.local, "version", this.ver, "");
    }
}
