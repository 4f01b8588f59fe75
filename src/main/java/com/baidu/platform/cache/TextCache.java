/*
 * Lazily created singleton overlay layer of type 12 holding one text string. getInstance builds it
 * once and then returns it. clear empties the text and clears this layer.
 */
package com.baidu.platform.cache;

public final class TextCache extends OverlayLayer {
    static TextCache instance = null;
    String text = null;

    private TextCache() {
        this.layerType = 12;
    }

    public static OverlayLayer getInstance() {
        if (instance == null) {
            instance = new TextCache();
        }

        return instance;
    }

    @Override
    public final void setData(String text) {
        // A null argument leaves the current text unchanged.
        if (text != null) {
            this.text = text;
        }
    }

    @Override
    public final void clear() {
        this.text = null;
        CacheManager.getInstance().clearLayer(this.layerId);
    }
}
