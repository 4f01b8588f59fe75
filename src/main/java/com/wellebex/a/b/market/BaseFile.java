/*
 * Base for quote packets holding a parsed QuotePacket snapshot and a list of price-volume items;
 * subclass constructors fill these fields and callers read them through the getters.
 */
package com.wellebex.a.b.market;

import com.wellebex.core.packet.BasePacket;
import com.wellebex.quote.message.QuotePacket;

import java.util.List;

/**
 * 报价基类
 */
public abstract class BaseFile
        extends BasePacket {

    protected QuotePacket snapshot;
    // 价量记录集合
    protected List<PriceVolItem> items = null;
    protected boolean compressed = false;

    /**
     * @return List<PriceVolItem> 价量记录集合
     */
    public final List<PriceVolItem> getItems() {
        return items;
    }

    public final QuotePacket getSnapshot() {
        return snapshot;
    }
}
