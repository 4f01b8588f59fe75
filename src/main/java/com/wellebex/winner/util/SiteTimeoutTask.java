/*
 * Posted by SiteManager with a 5000 ms delay; when run, it only sets timedOut on its owner.
 */
package com.wellebex.winner.util;

final class SiteTimeoutTask implements Runnable {
    final SiteManager owner;

    SiteTimeoutTask(SiteManager siteManager) {
        this.owner = siteManager;
    }

    @Override
    public final void run() {
        owner.timedOut = true;
    }
}
