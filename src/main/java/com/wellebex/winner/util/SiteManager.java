/*
 * Reads configured server addresses under three keys, pings them and joins them into one
 * comma-separated list. Each setting is looked up in the config manager, then SettingsStore, then
 * LocalStore, then the bundled winner_config properties, stopping at the first non-null value.
 * buildSiteList fills candidates, starts SitePinger with SiteProbeListener and posts
 * SiteTimeoutTask, which only sets timedOut. The listener records latencies and sorts the list
 * once every ping has answered. The remaining methods store or clear the connection's session id
 * under the site_current preference, with saveDisabled blocking later saves.
 */
package com.wellebex.winner.util;

import android.os.Handler;
import android.os.Looper;

import com.wellebex.net.NetworkManager;
import com.wellebex.net.ServerAddress;
import com.wellebex.sdk.core.net.ping.SitePinger;
import com.wellebex.sdk.core.event.listener.PingListener;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.settings.SettingsStore;
import com.wellebex.winner.net.ConnectionManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Properties;
import java.util.Random;

/**
 * 选址处理：读取配置的站点，测速后排序并拼接成站点列表
 */
public final class SiteManager {
    /**
     * Created on the first getInstance call and kept for the process.
     */
    private static SiteManager instance;

    private Properties configProps;

    private LocalStore remoteSource;

    private SettingsStore fallbackSource;

    /**
     * Shared with SiteProbeListener, which sets latencies and sorts it; buildSiteList removes
     * every entry while building its result.
     */
    LinkedList<SiteEntry> candidates = new LinkedList<SiteEntry>();

    private boolean saveDisabled;

    private boolean siteCleared;

    ArrayList<ServerAddress> sites;

    /**
     * allResponded, pendingCount and timedOut are written by buildSiteList, the probe listener and
     * the timeout task.
     */
    boolean allResponded;

    /**
     * Counts pings still outstanding; the listener sorts candidates when this reaches 0.
     */
    int pendingCount = 0;

    private String sessionId = null;

    Handler mainHandler = new Handler(Looper.getMainLooper());

    Runnable timeoutTask;

    boolean timedOut;

    private PingListener probeListener;

    private SiteManager() {
        siteCleared = false;
        timeoutTask = new SiteTimeoutTask(this);
        probeListener = new SiteProbeListener(this);
    }

    public static SiteManager getInstance() {
        if (instance == null) {
            instance = new SiteManager();
        }
        return instance;
    }

    /**
     * Appends one entry per comma-separated address; an address whose ServerAddress constructor
     * throws is skipped, and a key with no value adds nothing.
     */
    private void loadSites(String key) {
        String value = readSetting(key);

        if (value != null) {
            String[] sites = value.split(",");
            for (String siteUrl : sites) {
                try {
                    ServerAddress address = new ServerAddress(siteUrl);
                    SiteEntry entry = new SiteEntry(this, address);
                    candidates.add(entry);
                } catch (Exception e) {
                    continue;
                }
            }
        }
    }

    /**
     * Each store is created only when the earlier sources had no value, and the properties file is
     * loaded at most once: if loading fails, configProps stays empty and is not reloaded for later
     * keys.
     */
    private String readSetting(String key) {
        WinnerApplication application = WinnerApplication.getInstance();
        String value = application.getConfigManager().getValue(key);

        if (value == null) {
            if (fallbackSource == null) {
                fallbackSource = SettingsStore.getInstance(application);
            }
            value = fallbackSource.getValue(key);
        }

        if (value == null) {
            if (remoteSource == null) {
                remoteSource = LocalStore.getInstance(application);
            }

            value = remoteSource.getValue(key);
        }

        if (value == null) {
            if (configProps == null) {
                configProps = new Properties();
                InputStream is = null;
                try {
                    is = ResourceUtils.openRawResource(application, R.raw.winner_config);
                    configProps.load(is);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            value = configProps.getProperty(key);
            if (value != null) {
                try {
                    // Properties.load reads the stream as ISO-8859-1, so the bytes are decoded
                    // again as UTF-8; if that throws, the raw value is kept.
                    value = new String(value.getBytes("ISO8859-1"), "UTF-8");
                } catch (Exception ignore) {
                }
            }
        }

        if (value == null) {
            return null;
        }

        return value;
    }

    public final String buildSiteList() {
        // The host read here is written back unchanged near the end of the method.
        sessionId = NetworkManager.getInstance().getServerHost();

        loadSites("site_cm");
        loadSites("site_ct");
        loadSites("site_un");

        // With a single candidate, no ping is sent and the timeout is cancelled.
        if (candidates.size() == 1) {
            mainHandler.removeCallbacks(timeoutTask);
            allResponded = true;
        } else {
            sites = new ArrayList<ServerAddress>();
            for (SiteEntry entry : candidates) {
                sites.add(entry.getSite());
            }

            // pendingCount is set before pinging so that the listener can count down to 0.
            pendingCount = sites.size();
            SitePinger.pingAll(sites, probeListener);
        }

        // The timeout runs on the main looper 5000 ms later; the check below reads timedOut as it
        // stands at this point.
        timedOut = false;
        allResponded = false;
        mainHandler.postDelayed(timeoutTask, 5000);

        if (timedOut) {
            Collections.sort(candidates);
        }

        NetworkManager.getInstance().setServerHost(sessionId);

        StringBuilder resultBuilder = new StringBuilder();
        // When the list is not empty, the first candidate, which is the fastest when the list has
        // been sorted, leads the result; the rest follow in random order.
        SiteEntry siteAddress = candidates.poll();
        if (siteAddress != null) {
            resultBuilder.append(siteAddress.getSite().getAddress() + ",");
            Random rand = new Random();

            // Each pass removes index x, drawn from 0 to i-2, or 0 when one entry is left. Example
            // with A, B and C remaining: i=3 picks index 0 or 1, then i=2 and i=1 both pick index
            // 0.
            for (int i = candidates.size(), x = 0; i > 0; i--) {
                if (i > 1) {
                    x = rand.nextInt(i - 1);
                } else {
                    x = 0;
                }
                if (x >= 0 && x < candidates.size()) {
                    resultBuilder.append(candidates.get(x).getSite()
                            .getAddress()
                            + ",");
                    candidates.remove(x);
                }
            }
        }

        if (resultBuilder.length() > 0) {
            // Drops the trailing comma, so A,B, becomes A,B.
            return resultBuilder.substring(0, resultBuilder.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * Stores the connection's session id as site_current, unless saving was disabled or there is
     * no id.
     */
    public final void saveCurrentSite() {
        if (saveDisabled) {
            return;
        }
        String site = ConnectionManager.getSessionId();
        if (site == null) {
            return;
        }
        WinnerApplication.getInstance().getPreferences()
                .putValue("site_current", site);
    }

    public final void disableSave() {
        saveDisabled = true;
    }

    /**
     * This also disables later saves, so the cleared value stays cleared for this instance.
     */
    public final void clearSavedSite() {
        saveDisabled = true;
        siteCleared = true;
        WinnerApplication.getInstance().getPreferences()
                .putValue("site_current", null);
    }

    public final boolean isSiteCleared() {
        return siteCleared;
    }
}
