package com.baidu.platform.cache;

import com.baidu.platform.comjni.task.Link;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps layers by id and attaches each registered layer to the shared config.
 */
public final class Registry extends Link {
    Map<Integer, OverlayLayer> handlers = new HashMap<>();
    CacheConfig context = null;

    public Registry(CacheConfig context) {
        this.context = context;
    }

    public final void register(int id, OverlayLayer layer) {
        // A repeated id replaces the map entry, and the new layer is still attached under that id.
        this.handlers.put(id, layer);
        layer.attach(id, this.context);
    }
}
