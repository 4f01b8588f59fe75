/*
 * Lazily created singleton overlay layer of type 14 that holds one label string. The first
 * getInstance call builds it, and later calls return the same object. clear drops the label and
 * asks the cache manager to clear this layer's id.
 */
package com.baidu.platform.cache;

public final class CounterCache extends OverlayLayer {
    static CounterCache instance = null;
    String label = null;
    int hits = 0;
    int misses = 0;
    int errors = 0;
    int total = 0;

    private CounterCache() {
        this.layerType = 14;
    }

    public static OverlayLayer getInstance() {
        if (instance == null) {
            instance = new CounterCache();
        }

        return instance;
    }

    @Override
    public final void setData(String label) {
        // Null is ignored, so an earlier label survives a null update.
        if (label != null) {
            this.label = label;
        }

    }

    @Override
    public final void clear() {
        this.label = null;
        CacheManager.getInstance().clearLayer(this.layerId);
    }
}
