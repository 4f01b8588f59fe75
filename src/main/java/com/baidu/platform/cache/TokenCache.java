/*
 * Lazily created singleton overlay layer of type 16 holding one token string. getInstance builds
 * it on first call and then reuses it. clear drops the token and clears this layer.
 */
package com.baidu.platform.cache;

public final class TokenCache extends OverlayLayer {
    static TokenCache instance = null;
    String token = null;

    private TokenCache() {
        this.layerType = 16;
    }

    public static OverlayLayer getInstance() {
        if (instance == null) {
            instance = new TokenCache();
        }

        return instance;
    }

    @Override
    public final void setData(String token) {
        // Null is skipped, so the previous token stays set.
        if (token != null) {
            this.token = token;
        }

    }

    @Override
    public final void clear() {
        this.token = null;
        CacheManager.getInstance().clearLayer(this.layerId);
    }
}
