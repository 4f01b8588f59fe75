/*
 * Contract for a trade detail list: lifecycle through clear, hasData and recycle, setup from a
 * FieldId, an item count, and values for the selected item.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;

public interface TradeDetailSource {
    public abstract void clear();

    public abstract boolean hasData();

    public abstract boolean updatePacket(FieldId fieldId);

    public abstract int getItemCount();

    public abstract float getVolumeRatio();

    public abstract long getAmount();

    public abstract float getHighPrice();

    public abstract float getLowPrice();

    public abstract short getBsFlag();

    public abstract void recycle();
}
