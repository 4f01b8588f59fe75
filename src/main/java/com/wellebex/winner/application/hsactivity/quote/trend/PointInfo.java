/*
 * Mutable value for one tick of a FenshiView: index, time, volume and price, plus the owning view.
 * DataUpdateTask fills index from the push's trade count and time from its volume.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

public final class PointInfo {

    public PointInfo(FenshiView view) {
        this.view = view;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public int getIndex() {
        return index;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public long getVolume() {
        return volume;
    }

    final FenshiView view;
    private int index;
    private long time;
    private long volume;
    private float price;
}
