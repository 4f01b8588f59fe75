/*
 * Lazily created singleton overlay layer of type 12 holding one URL string. getInstance creates it
 * once and returns it. clear nulls the URL and clears this layer.
 */
package com.baidu.platform.cache;

public final class UrlCache extends OverlayLayer {
    static UrlCache instance = null;
    String url = null;

    private UrlCache() {
        this.layerType = 12;
    }

    public static OverlayLayer getInstance() {
        if (instance == null) {
            instance = new UrlCache();
        }

        return instance;
    }

    @Override
    public final void setData(String url) {
        // A null URL is ignored and the stored one kept.
        if (url != null) {
            this.url = url;
        }
    }

    @Override
    public final void clear() {
        this.url = null;
        CacheManager.getInstance().clearLayer(this.layerId);
    }
}
