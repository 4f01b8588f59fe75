/*
 * Lazily created singleton overlay layer of type 18 holding one key string. getInstance builds it
 * on first use. clear nulls the key, then has the cache manager clear this layer's id.
 */
package com.baidu.platform.cache;

public final class NameCache extends OverlayLayer {
    static NameCache instance = null;
    String key = null;
    int size = 0;
    int count = 0;

    private NameCache() {
        this.layerType = 18;
    }

    public static OverlayLayer getInstance() {
        if (instance == null) {
            instance = new NameCache();
        }

        return instance;
    }

    @Override
    public final void setData(String key) {
        // No null check here, so passing null empties the key.
        this.key = key;
    }

    @Override
    public final void clear() {
        this.key = null;
        CacheManager.getInstance().clearLayer(this.layerId);
    }
}
