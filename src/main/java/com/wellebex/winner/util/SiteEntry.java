/*
 * Pairs a server address with its measured latency so that candidates can be sorted fastest first;
 * latency starts at Integer.MAX_VALUE until a ping result sets it.
 */
package com.wellebex.winner.util;

import com.wellebex.net.ServerAddress;

final class SiteEntry implements Comparable {
    ServerAddress site;

    private long latency;

    final SiteManager owner;

    public SiteEntry(SiteManager siteManager, ServerAddress site) {
        this.owner = siteManager;
        latency = Integer.MAX_VALUE;
        this.site = site;
    }

    public final ServerAddress getSite() {
        return site;
    }

    public final void setLatency(long latency) {
        this.latency = latency;
    }

    @Override
    public final int compareTo(Object object) {
        // Orders entries by ascending latency, using the difference cast to int.
        return (int) (latency - ((SiteEntry) object).latency);
    }
}
