/*
 * Receives each ping result and writes the latency into the matching candidate. When the last
 * pending ping has answered, it sorts the candidates fastest first, sets allResponded and cancels
 * the timeout task.
 */
package com.wellebex.winner.util;

import com.wellebex.net.ServerAddress;
import com.wellebex.sdk.core.event.listener.PingListener;

import java.util.Collections;

final class SiteProbeListener implements PingListener {
    final SiteManager owner;

    SiteProbeListener(SiteManager manager) {
        this.owner = manager;
    }

    @Override
    public final void onPingResult(ServerAddress site, long latency,
            boolean error) {
        // Candidates are matched by path; a result for an unknown path is ignored and does not
        // decrement pendingCount.
        int resultIndex = -1;
        for (int i = 0; i < owner.candidates.size(); i++) {
            if (owner.candidates.get(i).site.getPath().equals(site.getPath())) {
                resultIndex = i;
                break;
            }
        }

        if (resultIndex == -1)
            return;

        if (error) {
            // A failed ping gets the largest latency, so it sorts last.
            owner.candidates.get(resultIndex).setLatency(Integer.MAX_VALUE);
        } else {
            owner.candidates.get(resultIndex).setLatency(latency);
        }

        owner.pendingCount--;

        if (owner.pendingCount == 0) {
            Collections.sort(owner.candidates);
            owner.allResponded = true;
            owner.mainHandler.removeCallbacks(owner.timeoutTask);
        }
    }
}
