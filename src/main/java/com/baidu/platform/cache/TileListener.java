/*
 * Callback contract for tile layer updates: clear, add events or style lists, insert at an index,
 * flush, remove.
 */
package com.baidu.platform.cache;

import com.baidu.platform.map.basic.TileEvent;
import java.util.List;

public interface TileListener {
    void clear();

    void add(int code, TileEvent event);

    void addAll(List<LayerStyle> styles);

    void insertAll(List<LayerStyle> styles, int index);

    void flush();

    void remove(List<LayerStyle> styles);
}
