package com.baidu.platform.cache;

/**
 * 图面所覆盖的地理范围
 */
public final class GeoRect {
    public int left;
    public int top;
    public int right;
    public int bottom;
    final MapStatus owner;

    public GeoRect(final MapStatus owner) {
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GeoRect)) {
            return false;
        }
        GeoRect rect = (GeoRect) other;
        return left == rect.left && top == rect.top && right == rect.right && bottom == rect.bottom;
    }

    @Override
    public final int hashCode() {
        int result = 31 + left;
        result = result * 31 + top;
        result = result * 31 + right;
        return result * 31 + bottom;
    }
}
